/*
 * Builds a fixed JSON envelope from the stored payload and returns it as an already-completed
 * future. The shape is
 * {"request":{"base_url":"","signals":{...}},"response":{"headers":{},"body":"..."},"flags":{}}.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestJsonConverter implements Invoker {

	  public final BodyMapper bodyMapper;
	  public final RequestPayload payload;

	  public RequestJsonConverter(BodyMapper bodyMapper, RequestPayload payload) {
	    this.bodyMapper = bodyMapper;
	    this.payload = payload;
	  }

	  @Override
	  public final ListenableFuture invoke(Object request) throws JSONException {
		  RequestPayload payload = this.payload;
		  // Throws ClassCastException when the request is not a String.
		  String input = (String) request;
		  String body = payload.body;
		  String signals = payload.signals;
		  JSONObject json = new JSONObject();
		  JSONObject requestJson = new JSONObject();
		  JSONObject responseJson = new JSONObject();
		  responseJson.put("headers", new JSONObject());
		  // The body is stored as a raw string and is not parsed as JSON.
		  responseJson.put("body", body);
		  requestJson.put("base_url", "");
		  // The signals text must be a JSON object; otherwise JSONException is thrown from invoke
		  // instead of producing a failed future.
		  requestJson.put("signals", new JSONObject(signals));
		  json.put("request", requestJson);
		  json.put("response", responseJson);
		  json.put("flags", new JSONObject());
		  return FutureUtils.immediate(json);
	  }

	}
