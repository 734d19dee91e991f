// Stand-in for the ads SDK's signal, which writes itself into a target (Bundle or JSONObject).
package unnamed;

public interface Signal<T> {
    void apply(T target);
}
