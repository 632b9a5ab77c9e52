// Stand-in for the camera video library's EncodeException: replacement written from its callers.
package encoder;

public final class EncodeException extends Exception
{
    public EncodeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
