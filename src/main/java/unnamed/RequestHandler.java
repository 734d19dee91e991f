package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Sends requests built from a component and returns responses asynchronously.
 */
public interface RequestHandler<RequestComponentT, ResponseT> {

  /** Sends a request and returns the response. */
  ListenableFuture<ResponseT> sendRequest(
      RequestContext<RequestComponentT> request, Executor executor);

  /**
   * Returns the request component.
   */
  RequestComponentT getRequestComponent();

}
