package face.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import codes.ApiErrorCode;
import codes.ErrorKind;
import codes.FacerErrorCode;
import codes.SessionStatus;
import org.junit.Test;

public class FaceErrorsMappingTest {
    @Test
    public void qualityCodesFallIntoCoarseCategories() {
        // Codes map to category texts, not to their own names.
        assertEquals("No license", new QualityException(ApiErrorCode.NO_LICENSE).getMessage());
        assertEquals("Environment error", new QualityException(ApiErrorCode.TRACK_BREAK).getMessage());
        assertEquals("Subject error", new QualityException(ApiErrorCode.SUNGLASSES_DETECTED).getMessage());
        // WRONG_VIEW falls to the catch-all text.
        assertEquals("Unknown error", new QualityException(ApiErrorCode.WRONG_VIEW).getMessage());
        // a service code outside the known range reads as UNDEFINED
        assertEquals("Undefined", new QualityException(ApiErrorCode.fromCode(9999)).getMessage());
    }

    @Test
    public void facerMessagesUseFixedTextOrTheDetail() {
        // API_CALL_FAILED appends the detail after a fixed prefix; the other codes ignore it.
        assertEquals("Face API Service call failed: timeout",
                new FacerException(FacerErrorCode.API_CALL_FAILED, "timeout").getMessage());
        assertEquals("There is no license.", new FacerException(FacerErrorCode.FACER_NO_LICENSE, "x").getMessage());
        // The message comes from the code; the cause keeps the ErrorCode it was built with.
        CodedException cause = new CodedException(codes.ErrorCode.fromCode(16), "16");
        FacerException e = new FacerException(FacerErrorCode.FACER_COMMAND_IS_NOT_SUPPORTED, "d", cause);
        assertEquals("The command is not supported.", e.getMessage());
        assertEquals(codes.ErrorCode.FACER_COMMAND_IS_NOT_SUPPORTED, e.cause.error);
    }

    @Test
    public void sdkExceptionTextsDependOnMode() {
        assertEquals("FaceSDK Core is not initialized", new FaceSdkException(SessionStatus.NOT_INITIALIZED).getMessage());
        assertEquals("Timeout", new FaceSdkException(SessionStatus.TIMEOUT).getMessage());
        // statuses with no fixed text keep the (absent) constructor message
        assertNull(new FaceSdkException(SessionStatus.SESSION_START_FAILED).getMessage());
        // With an ErrorKind, the given message is used as is.
        assertEquals("Not checked", new FaceSdkException(ErrorKind.LICENSE_CORRUPTED, "Not checked").getMessage());
    }
}
