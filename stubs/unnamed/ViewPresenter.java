/*
 * Stand-in for an ads-SDK internal presenter built by ViewPresenterFactory (ads SDK, not rebuilt: decision 4).
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class ViewPresenter {
	public ViewPresenter(ConfigSource configSource, Context context, LayoutConfig layoutConfig, ViewGroup parent) {
	}
}
