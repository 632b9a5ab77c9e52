// Stand-in for the barcode-scanning library's SafeParcel creators: replacement written from its callers.
package app.camera2;

import android.os.Parcel;
import android.os.Parcelable;

import camera2.AddressParcel;
import camera2.EmailParcel;
import camera2.PersonNameParcel;
import camera2.PhoneParcel;

/** Reads back what app.common.ParcelWriter wrote: kind 15 contact, 16 name, 17 phone, 18 email, 19 address. */
@SuppressWarnings("rawtypes")
public final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            // SafeParcelReader throws its ParseException here, not IllegalArgumentException.
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        // Lengths are always read as a separate int here; SafeParcelReader also accepts one packed
        // in the header's high 16 bits.
        int end = parcel.readInt() + parcel.dataPosition();
        Object[] fields = new Object[8];
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt() & 0xFFFF;
            int next = parcel.readInt() + parcel.dataPosition();
            if (id < fields.length) {
                fields[id] = readField(parcel, id);
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        switch (kind) {
            case 15:
                return new ConfigParcel((PersonNameParcel) fields[1], (String) fields[2], (String) fields[3], (PhoneParcel[]) fields[4], (EmailParcel[]) fields[5], (String[]) fields[6], (AddressParcel[]) fields[7]);
            case 16:
                return new PersonNameParcel((String) fields[1], (String) fields[2], (String) fields[3], (String) fields[4], (String) fields[5], (String) fields[6], (String) fields[7]);
            case 17:
                return new PhoneParcel(intOf(fields[1]), (String) fields[2]);
            case 18:
                return new EmailParcel(intOf(fields[1]), (String) fields[2], (String) fields[3], (String) fields[4]);
            default:
                return new AddressParcel(intOf(fields[1]), (String[]) fields[2]);
        }
    }

    private Object readField(Parcel parcel, int id) {
        if (id == 1 && kind != 16) {
            return kind == 15 ? PersonNameParcel.CREATOR.createFromParcel(parcel) : parcel.readInt();
        }
        if (kind == 15 && id >= 4) {
            switch (id) {
                case 4: return readArray(parcel, PhoneParcel.CREATOR, new PhoneParcel[parcel.readInt()]);
                case 5: return readArray(parcel, EmailParcel.CREATOR, new EmailParcel[parcel.readInt()]);
                case 6: return parcel.createStringArray();
                default: return readArray(parcel, AddressParcel.CREATOR, new AddressParcel[parcel.readInt()]);
            }
        }
        return kind == 19 ? parcel.createStringArray() : parcel.readString();
    }

    private static <T> T[] readArray(Parcel parcel, Parcelable.Creator<T> creator, T[] values) {
        for (int i = 0; i < values.length; i++) {
            values[i] = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
        }
        return values;
    }

    private static int intOf(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
