// Stand-in for the camera video library's EncoderFactory: replacement written from its callers.
package components;

import java.util.concurrent.Executor;

import encoder.VideoEncoderSettings;

public interface EncoderFactory
{
    /** A new encoder for the settings, running its callbacks on the executor. */
    Object createEncoder(Executor executor, VideoEncoderSettings settings) throws Exception;
}
