/*
 * Stand-in for an ads-SDK internal presenter built by ViewPresenterFactory.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class ViewPresenter {
	public ViewPresenter(ConfigSource configSource, Context context, LayoutConfig layoutConfig, ViewGroup parent) {
	}
}
