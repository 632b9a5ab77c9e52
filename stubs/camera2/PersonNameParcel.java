// Stand-in for the barcode-scanning library's PersonName parcel: replacement written from its callers.
package camera2;

import android.os.Parcel;
import android.os.Parcelable;

import app.camera2.ParcelCreator;
import app.common.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PersonNameParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PersonNameParcel> CREATOR = new ParcelCreator(16);

    public final String formattedName;
    public final String pronunciation;
    public final String prefix;
    public final String first;
    public final String middle;
    public final String last;
    public final String suffix;

    public PersonNameParcel(String formattedName, String pronunciation, String prefix, String first, String middle, String last, String suffix) {
        this.formattedName = formattedName;
        this.pronunciation = pronunciation;
        this.prefix = prefix;
        this.first = first;
        this.middle = middle;
        this.last = last;
        this.suffix = suffix;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, formattedName);
        ParcelWriter.writeString(parcel, 2, pronunciation);
        ParcelWriter.writeString(parcel, 3, prefix);
        ParcelWriter.writeString(parcel, 4, first);
        ParcelWriter.writeString(parcel, 5, middle);
        ParcelWriter.writeString(parcel, 6, last);
        ParcelWriter.writeString(parcel, 7, suffix);
        ParcelWriter.finishObject(parcel, start);
    }
}
