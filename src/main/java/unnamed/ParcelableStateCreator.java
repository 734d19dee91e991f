/*
 * Parcelable creator that rebuilds a ParcelableState through its Parcel constructor and allocates
 * arrays of it for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStateCreator implements Parcelable.Creator<ParcelableState> {

	@Override
	public ParcelableState createFromParcel(Parcel source) {
		return new ParcelableState(source);
	}

	@Override
	public ParcelableState[] newArray(int size) {
		// The array slots start as null.
		return new ParcelableState[size];
	}
}
