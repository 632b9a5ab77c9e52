package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAttributeParcelTest {
    @Test
    public void parcelKeepsTheOneValueAndLeavesTheOthersAbsent() {
        UserAttribute written = new UserAttribute(new UserAttributeEvent("app", 1700000000123L, "score", 2.5));
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Rewind first, or createFromParcel would start reading after the written data.
        parcel.setDataPosition(0);
        UserAttribute read = UserAttribute.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // A double value gives type 2; the long and string slots stay null.
        assertEquals(2, read.type);
        assertEquals("score", read.name);
        assertEquals(1700000000123L, read.timestamp);
        assertEquals("app", read.origin);
        assertEquals(2.5, (Double) read.getValue(), 0.0);
        assertNull(read.longValue);
        assertNull(read.stringValue);
    }
}
