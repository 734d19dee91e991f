// Stand-in for the ads SDK's signal source.
package unnamed;

public interface JsonTask<T> {
    JsonObject<T> get();
}
