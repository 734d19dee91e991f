package unnamed;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public class ProgressHider implements Runnable {

    public final ContentLoadingProgressBar progressBar;

    public ProgressHider(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // Resets both state fields before hiding. GONE also releases the bar's layout space.
        progressBar.b = false;
        progressBar.a = -1L;
        progressBar.setVisibility(View.GONE);
    }

}
