// Stand-in for an ads-SDK flag; value is its current setting.
package unnamed;

public final class Flag<T> {
    public T value;

    public Flag(T value) {
        this.value = value;
    }
}
