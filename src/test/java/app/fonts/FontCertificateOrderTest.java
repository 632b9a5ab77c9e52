package app.fonts;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FontCertificateOrderTest {

    @Test
    public void certificatesSortShorterFirstThenBySignedBytes() {
        byte[] longer = {1, 2, 3};
        byte[] high = {5, 0};
        byte[] negative = {-1, 9};
        List<byte[]> certificates = new ArrayList<>(Arrays.asList(longer, high, negative));

        // Shorter arrays come first. Arrays of equal length compare byte by byte as signed values,
        // so {-1, 9} precedes {5, 0}.
        certificates.sort(new MultiComparator(0));

        assertArrayEquals(new byte[][]{negative, high, longer}, certificates.toArray(new byte[0][]));
    }
}
