/*
 * Stand-in for an ads-SDK internal presenter built by ViewPresenterFactory.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.google.common.util.concurrent.ListeningExecutorService;

public class ViewPresenter {
	public ViewPresenter(ListeningExecutorService executor, Context context, LayoutConfig layoutConfig, ViewGroup parent) {
	}
}
