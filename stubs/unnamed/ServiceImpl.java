/*
 * Stand-in for an ads-SDK internal service built by ServiceImplFactory.
 */
package unnamed;

import android.content.Context;

public class ServiceImpl {
	public ServiceImpl(Context context, RequestComponent component) {
	}
}
