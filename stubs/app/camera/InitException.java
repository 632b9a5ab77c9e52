// Stand-in for the camera library's InitializationException: replacement written from its callers.
package app.camera;

public final class InitException extends Exception
{
    public InitException(Throwable cause)
    {
        super(cause);
    }
}
