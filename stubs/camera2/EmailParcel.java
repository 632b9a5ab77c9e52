// Stand-in for the barcode-scanning library's Email parcel: replacement written from its callers.
package camera2;

import android.os.Parcel;
import android.os.Parcelable;

import app.camera2.ParcelCreator;
import app.common.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class EmailParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmailParcel> CREATOR = new ParcelCreator(18);

    public final int type;
    public final String address;
    public final String subject;
    public final String body;

    public EmailParcel(int type, String address, String subject, String body) {
        this.type = type;
        this.address = address;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Long-form field header with a separate size; SafeParcelWriter.writeInt writes the short
        // form.
        parcel.writeInt(0xFFFF0000 | 1);
        parcel.writeInt(4);
        parcel.writeInt(type);
        ParcelWriter.writeString(parcel, 2, address);
        ParcelWriter.writeString(parcel, 3, subject);
        ParcelWriter.writeString(parcel, 4, body);
        ParcelWriter.finishObject(parcel, start);
    }
}
