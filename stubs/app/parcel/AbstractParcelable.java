// Stand-in for the play-services basement's AbstractSafeParcelable: replacement written from its callers.
package app.parcel;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
