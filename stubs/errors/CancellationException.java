// Stand-in for the camera library's OperationCanceledException: replacement written from its callers.
package errors;

public final class CancellationException extends Exception
{
    public CancellationException(String message)
    {
        super(message);
    }
}
