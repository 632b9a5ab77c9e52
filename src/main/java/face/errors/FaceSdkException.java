/*
 * Checked exception holding either a session status or an error kind, with mode recording which
 * one was stored. The ErrorCode constructor converts by constant name and delegates to the
 * session-status constructor. getMessage replaces the message with fixed text for seven session
 * statuses and otherwise returns whatever message was given.
 */
package face.errors;

import codes.ErrorKind;
import codes.SessionStatus;

import app.status.ErrorCode;

public final class FaceSdkException extends Exception {
  public final Enum<?> error;

  // 0: error is a SessionStatus, 1: error is an ErrorKind
  public final int mode;

  public FaceSdkException(final ErrorKind error, String message) {
    super(message);
    this.mode = 1;
    this.error = error;
  }

  public FaceSdkException(final SessionStatus error) {
    super();
    this.mode = 0;
    this.error = error;
  }

  /** A screen's error under its ErrorCode name, reported as the session status of that name. */
  public FaceSdkException(final ErrorCode error) {
    // valueOf throws IllegalArgumentException when no SessionStatus constant shares the
    // ErrorCode's name.
    this(SessionStatus.valueOf(error.name()));
  }

  @Override
  public String getMessage() {
    String message = super.getMessage();
    switch (mode) {
      case 0: {
        // The cast holds because mode 0 is only set alongside a SessionStatus; unlisted statuses
        // keep the null superclass message.
        switch ((SessionStatus) this.error) {
          case CANCEL:
            message = "Cancelled by user.";
            break;
          case CAMERA_NO_PERMISSION:
            message = "Application does not have camera permission.";
            break;
          case CAMERA_NOT_AVAILABLE:
            message = "Device has no available camera.";
            break;
          case IN_PROGRESS_ALREADY:
            message = "In process already.";
            break;
          case CONTEXT_IS_NULL:
            message = "Context is null.";
            break;
          case TIMEOUT:
            message = "Timeout";
            break;
          case NOT_INITIALIZED:
            message = "FaceSDK Core is not initialized";
            break;
        }
        break;
      }
    }

    return message;
  }
}
