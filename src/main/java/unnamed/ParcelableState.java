/*
 * Implements Parcelable with empty bodies. The Parcel constructor reads nothing, and
 * describeContents reports no special contents such as file descriptors.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A state that travels in a Parcel. It holds no fields yet, so nothing is written or read.
 */
public class ParcelableState implements Parcelable {

	public ParcelableState(Parcel source) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}
}
