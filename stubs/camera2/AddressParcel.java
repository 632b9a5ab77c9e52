// Stand-in for the barcode-scanning library's Address parcel: replacement written from its callers.
package camera2;

import android.os.Parcel;
import android.os.Parcelable;

import app.camera2.ParcelCreator;
import app.common.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AddressParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AddressParcel> CREATOR = new ParcelCreator(19);

    public final int type;
    public final String[] lines;

    public AddressParcel(int type, String[] lines) {
        this.type = type;
        this.lines = lines;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Long-form field header; SafeParcelWriter.writeInt writes the short form.
        parcel.writeInt(0xFFFF0000 | 1);
        parcel.writeInt(4);
        parcel.writeInt(type);
        ParcelWriter.writeStringArray(parcel, 2, lines);
        ParcelWriter.finishObject(parcel, start);
    }
}
