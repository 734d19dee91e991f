/*
 * Stand-in for an ads-SDK internal service built by ServiceImplFactory (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

import android.content.Context;

public class ServiceImpl {
	public ServiceImpl(Context context, Config2 config) {
	}
}
