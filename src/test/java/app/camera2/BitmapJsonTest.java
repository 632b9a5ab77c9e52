package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class BitmapJsonTest {
    @Test
    public void encodedImageDecodesBackFromADataUri() {
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);

        // The encoded text is wrapped in a data URI prefix, which decodeBitmap accepts.
        Bitmap decoded = BitmapJsonKt.decodeBitmap("data:image/jpeg;base64," + BitmapJsonKt.encodeBitmap(image));

        assertEquals(40, decoded.getWidth());
        assertEquals(30, decoded.getHeight());
        // As on a device, bytes that are no image decode to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Flag 2 is Base64.NO_WRAP; bytes that are no image give null rather than throwing.
        assertNull(BitmapJsonKt.decodeBitmap(android.util.Base64.encodeToString("no image".getBytes(), 2)));
    }

    @Test
    public void nestedMapsAndListsBecomeJson() {
        HashMap<String, Object> inner = new HashMap<>();
        inner.put("x", 1);
        ArrayList<Object> list = new ArrayList<>(List.of("a", inner));
        HashMap<String, Object> map = new HashMap<>();
        map.put("items", list);

        // Each map has one key, so the expected string does not depend on key order.
        assertEquals("{\"items\":[\"a\",{\"x\":1}]}", BitmapJsonKt.toJsonObject(map).toString());
    }
}
