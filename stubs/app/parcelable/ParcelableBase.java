// Stand-in for the play-services basement's AbstractSafeParcelable: replacement written from its callers.
package app.parcelable;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
