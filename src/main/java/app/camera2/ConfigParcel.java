/*
 * Immutable parcelable record of a person name, a label, a URL, and arrays of phone, email,
 * string-tag and address entries. writeToParcel writes them as numbered fields 1 to 7 inside a
 * single object header. CREATOR is the creator used to rebuild instances from a parcel.
 */
package app.camera2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import camera2.AddressParcel;
import camera2.EmailParcel;
import camera2.PersonNameParcel;
import camera2.PhoneParcel;

public final class ConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ParcelCreator(15);

    public final PersonNameParcel info;

    public final String label;

    public final String url;

    public final PhoneParcel[] entries;

    public final EmailParcel[] items;

    public final String[] tags;

    public final AddressParcel[] extras;

    public ConfigParcel(PersonNameParcel info, String label, String url, PhoneParcel[] entries, EmailParcel[] items, String[] tags, AddressParcel[] extras) {
        this.info = info;
        this.label = label;
        this.url = url;
        this.entries = entries;
        this.items = items;
        this.tags = tags;
        this.extras = extras;
    }

    @Override // AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start returned here must be passed to finishObject after every field is written.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Field numbers identify each value in the parcel, so they must stay stable and match what
        // the reading side expects.
        ParcelWriter.writeParcelable(parcel, 1, info, flags);
        ParcelWriter.writeString(parcel, 2, label);
        ParcelWriter.writeString(parcel, 3, url);
        ParcelWriter.writeTypedArray(parcel, 4, entries, flags);
        ParcelWriter.writeTypedArray(parcel, 5, items, flags);
        ParcelWriter.writeStringArray(parcel, 6, tags);
        ParcelWriter.writeTypedArray(parcel, 7, extras, flags);
        ParcelWriter.finishObject(parcel, start);
    }
}
