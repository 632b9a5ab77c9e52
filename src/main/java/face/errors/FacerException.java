/*
 * Checked exception tagged with a Facer error code; getMessage maps several codes to fixed text,
 * prefixes the given message for API call failures, and otherwise returns that message unchanged.
 * The optional CodedException is kept only in the public, reassignable cause field and is never
 * passed to the superclass constructor.
 */
package face.errors;

public final class FacerException extends Exception {
  public final codes.FacerErrorCode error;
  public CodedException cause;

  @Override
  public final String getMessage() {
    final String message;

    // A null error code makes this switch throw NullPointerException.
    switch (this.error) {
      case API_CALL_FAILED: {
        // With the single-argument constructor the superclass message is null, so this reads "Face
        // API Service call failed: null".
        message = "Face API Service call failed: " + super.getMessage();
        break;
      }
      case FR_FACE_NOT_DETECTED: {
        message = "No faces are detected, most probably, the image does not contain faces.";
        break;
      }
      case PROCESSING_FAILED: {
        message = "DetectFaces check failed.";
        break;
      }
      case FACER_NO_LICENSE: {
        message = "There is no license.";
        break;
      }
      case FACER_IS_NOT_INITIALIZED: {
        message = "The library is not initialized.";
        break;
      }
      case FACER_COMMAND_IS_NOT_SUPPORTED: {
        message = "The command is not supported.";
        break;
      }
      case FACER_COMMAND_PARAMS_READ_ERROR: {
        message = "The request is formed incorrectly.";
        break;
      }
      default: {
        message = super.getMessage();
        break;
      }
    }

    return message;
  }

  public FacerException(final codes.FacerErrorCode error) {
    super();
    this.error = error;
  }

  public FacerException(final codes.FacerErrorCode error, final String message) {
    super(message);
    this.error = error;
  }

  public FacerException(final codes.FacerErrorCode error, final String message, final CodedException cause) {
    super(message);
    this.error = error;
    this.cause = cause;
  }
}
