package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import transport.Priority;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void mapsEveryPriorityBothWays() {
        // Pinned numbers, so stored values keep their meaning; the loop then checks every constant
        // round-trips.
        assertEquals(0, PriorityMapping.toValue(Priority.DEFAULT));
        assertEquals(1, PriorityMapping.toValue(Priority.VERY_LOW));
        assertEquals(2, PriorityMapping.toValue(Priority.HIGHEST));
        for (Priority p : Priority.values()) {
            assertEquals(p, PriorityMapping.fromValue(PriorityMapping.toValue(p)));
        }
    }

    @Test
    public void rejectsUnknownValue() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(3));
        // A value no Priority maps to throws instead of falling back to a default.
        assertEquals("Unknown Priority for value 3", e.getMessage());
    }
}
