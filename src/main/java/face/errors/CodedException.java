/*
 * Checked exception that carries an error code in a public final field, with an optional message.
 */
package face.errors;

public final class CodedException extends Exception {
  public final codes.ErrorCode error;

  public CodedException(final codes.ErrorCode error) {
    super();
    this.error = error;
  }

  public CodedException(final codes.ErrorCode error, final String message) {
    super(message);
    this.error = error;
  }
}
