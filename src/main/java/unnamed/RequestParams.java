/*
 * A mutable holder that pairs a request URL with a map of header names to values, stored as given.
 */
package unnamed;

import java.util.Map;

public final class RequestParams {

    public String url;

    public Map<String, String> headers;


    public RequestParams(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }
}
