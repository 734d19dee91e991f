package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Restores ViewPager2 state from a Parcel. A class loader is used only on API 24 and above.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ViewPager2.SavedState> {
    public SavedStateCreator() {
    }

    @Override
    public ViewPager2.SavedState createFromParcel(Parcel source) {
        // With no loader supplied, null is passed on.
        return createFromParcel(source, null);
    }

    @Override
    public ViewPager2.SavedState createFromParcel(Parcel source, ClassLoader loader) {
        if (Build.VERSION.SDK_INT >= 24) {
            return new ViewPager2.SavedState(source, loader);
        }
        // Below API 24 the loader is ignored.
        return new ViewPager2.SavedState(source);
    }

    @Override
    public ViewPager2.SavedState[] newArray(int size) {
        return new ViewPager2.SavedState[size];
    }
}
