// Stand-in for the ads SDK's signal, which writes itself into a target (Bundle or JSONObject).
package unnamed;

public interface JsonResult2<T> {
    void apply(T target);
}
