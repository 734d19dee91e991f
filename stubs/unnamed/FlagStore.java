// Stand-in for the ads SDK's flag store.
package unnamed;

public final class FlagStore {
    public <T> T get(Flag<T> flag) {
        return flag.value;
    }
}
