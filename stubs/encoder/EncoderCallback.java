// Stand-in for the camera video library's EncoderCallback: replacement written from its callers.
package encoder;

public interface EncoderCallback
{
    void onError(EncodeException e);
}
