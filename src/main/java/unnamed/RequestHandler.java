package unnamed;

import java.util.concurrent.Executor;

/**
 * Sends requests built from a component and returns responses asynchronously.
 */
public interface RequestHandler<RequestComponentT, ResponseT> {

  /** Sends a request and returns the response. */
  JsonObject<ResponseT> sendRequest(
      RequestContext<RequestComponentT> request, Executor executor);

  /**
   * Returns the request component.
   */
  RequestComponentT getRequestComponent();

}
