// Stand-in for a play-services request parcel sent over a remote call (a Parcelable).
package common;

import android.os.Parcelable;

public interface RequestParcel extends Parcelable {
}
