package app.camera2;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class EventEncoderTest {

    @Test
    public void sharedEncodersRefuseEveryValue() {
        assertThrows(ClassCastException.class, () -> ErrorThrowingHandlerA.INSTANCE.handle("value", null));
        assertThrows(ClassCastException.class, () -> ThrowingEventEncoder.INSTANCE.encode(7, null));
    }
}
