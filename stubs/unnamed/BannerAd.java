// Stand-in for the ads SDK's loaded banner ad.
package unnamed;

import android.view.View;

public interface BannerAd {
    void destroy();

    View getView();

    void onShown();

    int getRefreshSeconds();
}
