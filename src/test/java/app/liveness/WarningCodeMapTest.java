package app.liveness;

import static org.junit.Assert.assertEquals;

import codes.WarningCode;

import org.junit.Test;

public class WarningCodeMapTest {
    @Test
    public void everyWarningHasItsOwnOneBasedIndex() {
        WarningCode[] codes = WarningCode.values();
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i].name(), i + 1, WarningCodeMap.warningCodeMap[codes[i].ordinal()]);
        }
        assertEquals(19, WarningCodeMap.warningCodeMap[WarningCode.WRONG_VIEW.ordinal()]);
    }
}
