// Stand-in for the ads SDK's listener callback.
package unnamed;

public interface Callback<T> {
    void accept(T listener);
}
