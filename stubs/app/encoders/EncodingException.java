// Stand-in for the encoders library's EncodingException: replacement written from its callers.
package app.encoders;

public final class EncodingException extends RuntimeException
{
    public EncodingException(String message)
    {
        super(message);
    }
}
