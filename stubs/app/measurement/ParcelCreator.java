// Stand-in for the measurement library's SafeParcel creators: replacement written from its callers.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the fields that UserAttribute.writeToParcel writes (kind 5). */
public final class ParcelCreator implements Parcelable.Creator<UserAttribute> {
    public ParcelCreator(int kind) {
    }

    @Override
    public UserAttribute createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = parcel.readInt() + parcel.dataPosition();
        int type = 0;
        String name = null;
        long timestamp = 0L;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int size = (field >>> 16) == 0xFFFF ? parcel.readInt() : field >>> 16;
            int next = parcel.dataPosition() + size;
            switch (field & 0xFFFF) {
                case 1: type = parcel.readInt(); break;
                case 2: name = parcel.readString(); break;
                case 3: timestamp = parcel.readLong(); break;
                case 4: longValue = parcel.readLong(); break;
                case 5: floatValue = parcel.readFloat(); break;
                case 6: stringValue = parcel.readString(); break;
                case 7: origin = parcel.readString(); break;
                case 8: doubleValue = parcel.readDouble(); break;
                default: break;
            }
            parcel.setDataPosition(next);
        }
        // This stub just jumps to the end; SafeParcelReader throws ParseException when the read
        // position is not exactly there.
        parcel.setDataPosition(end);
        return new UserAttribute(type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public UserAttribute[] newArray(int size) {
        return new UserAttribute[size];
    }
}
