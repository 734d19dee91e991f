// Stand-in for Play services' Wrappers (the package manager behind it).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageManagerWrappers {
    public static PackageManager of(Context context) {
        return context.getPackageManager();
    }
}
