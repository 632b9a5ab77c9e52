package app.camera2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import camera2.AddressParcel;
import camera2.EmailParcel;
import camera2.PersonNameParcel;
import camera2.PhoneParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeContactParcelTest {
    @Test
    public void contactReadsBackFieldByFieldWithNullEntriesKept() {
        // Mixes set and null fields, and a null array element, so each kind is checked after the
        // round trip.
        ConfigParcel written = new ConfigParcel(new PersonNameParcel("Ada Lovelace", null, null, "Ada", null, "Lovelace", null), "Analytical", null,
                new PhoneParcel[] {new PhoneParcel(2, "+15550100"), null}, new EmailParcel[] {new EmailParcel(1, "ada@example.org", null, null)},
                new String[] {"https://example.org/ada"}, new AddressParcel[] {new AddressParcel(2, new String[] {"12 St James's Square", "London"})});
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Rewinds before reading, since writing leaves the position at the end.
        parcel.setDataPosition(0);
        ConfigParcel read = ConfigParcel.CREATOR.createFromParcel(parcel);
        // Recycled only after reading; the values are already in read.
        parcel.recycle();

        assertEquals("Ada Lovelace", read.info.formattedName);
        assertEquals("Lovelace", read.info.last);
        assertNull(read.info.middle);
        assertEquals("Analytical", read.label);
        assertNull(read.url);
        // The null phone entry still counts toward the array's length.
        assertEquals(2, read.entries.length);
        assertEquals("+15550100", read.entries[0].number);
        assertEquals(2, read.entries[0].type);
        // A null element reads back as null, not as an empty phone.
        assertNull(read.entries[1]);
        assertEquals("ada@example.org", read.items[0].address);
        assertArrayEquals(new String[] {"https://example.org/ada"}, read.tags);
        assertArrayEquals(new String[] {"12 St James's Square", "London"}, read.extras[0].lines);
    }
}
