/*
 * Checked exception carrying an API error code; getMessage collapses the codes into a few category
 * strings such as environment, subject or unknown error.
 */
package face.errors;

import codes.ApiErrorCode;

public final class QualityException extends Exception {
  public final ApiErrorCode error;

  public QualityException(final ApiErrorCode error) {
    super();
    this.error = error;
  }

  @Override
  public final String getMessage() {
    final String message;

    // A null error code throws NullPointerException here.
    switch (this.error) {
      case UNDEFINED: {
        message = "Undefined";
        break;
      }

      case NO_LICENSE: {
        message = "No license";
        break;
      }

      case LOW_QUALITY:
      case TRACK_BREAK: {
        message = "Environment error";
        break;
      }

      case CLOSED_EYES_DETECTED:
      case FACE_OVER_EMOTIONAL:
      case SUNGLASSES_DETECTED:
      case SMALL_AGE:
      case HEADDRESS_DETECTED:
      case MEDICINE_MASK_DETECTED:
      case OCCLUSION_DETECTED:
      case FOREHEAD_GLASSES_DETECTED:
      case MOUTH_OPENED:
      case ART_MASK_DETECTED:
      case HIGH_ASYMMETRY: {
        message = "Subject error";
        break;
      }

      // These codes share the generic "Unknown error" text rather than a code-specific one.
      case NOT_MATCHED:
      case IMAGES_COUNT_LIMIT_EXCEEDED:
      case ELECTRONIC_DEVICE_DETECTED:
      case WRONG_GEO:
      case WRONG_OF:
      case WRONG_VIEW: {
        message = "Unknown error";
        break;
      }

      default: {
        // The only constructor calls super() with no message, so any code not listed above yields
        // null.
        message = super.getMessage();
        break;
      }
    }

    return message;
  }
}
