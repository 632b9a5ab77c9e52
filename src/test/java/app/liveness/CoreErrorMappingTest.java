package app.liveness;

import static org.junit.Assert.assertEquals;

import codes.ErrorCode;

import org.json.JSONObject;
import org.junit.Test;

public class CoreErrorMappingTest {
    private final BaseCommand command = new BaseCommand() {
        @Override
        public Exception parseError(JSONObject json) {
            return null;
        }
    };

    @Test
    public void coreErrorsMapToTheSdksFiveCodesAndOthersToZero() {
        assertEquals(1, command.mapErrorCode(ErrorCode.FR_FACE_NOT_DETECTED.code));
        assertEquals(2, command.mapErrorCode(ErrorCode.FACER_NO_LICENSE.code));
        assertEquals(3, command.mapErrorCode(ErrorCode.FACER_IS_NOT_INITIALIZED.code));
        assertEquals(4, command.mapErrorCode(ErrorCode.FACER_COMMAND_IS_NOT_SUPPORTED.code));
        assertEquals(5, command.mapErrorCode(ErrorCode.FACER_COMMAND_PARAMS_READ_ERROR.code));
        assertEquals(0, command.mapErrorCode(ErrorCode.UNDEFINED.code));
        assertEquals(0, command.mapErrorCode(99));
    }
}
