// Stand-in for the barcode-scanning library's Phone parcel: replacement written from its callers.
package camera2;

import android.os.Parcel;
import android.os.Parcelable;

import app.camera2.ParcelCreator;
import app.common.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PhoneParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PhoneParcel> CREATOR = new ParcelCreator(17);

    public final int type;
    public final String number;

    public PhoneParcel(int type, String number) {
        this.type = type;
        this.number = number;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Long-form field header; SafeParcelWriter.writeInt writes the short form.
        parcel.writeInt(0xFFFF0000 | 1);
        parcel.writeInt(4);
        parcel.writeInt(type);
        ParcelWriter.writeString(parcel, 2, number);
        ParcelWriter.finishObject(parcel, start);
    }
}
