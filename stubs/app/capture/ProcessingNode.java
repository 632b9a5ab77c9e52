// Stand-in for the camera library's ProcessingNode: replacement written from its callers.
package app.capture;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import app.bitmap.BitmapStep;
import app.compat.DeviceQuirkRegistry;
import app.dispatch.TaggedFunction;
import app.jpeg.JpegStep;
import app.packets.PacketStep;
import app.shared.Quirks;
import app.steps.TaggedStep;
import app.yuv.YuvStep;

/** Turns captured images into JPEG bytes on its executor, step by step. */
public final class ProcessingNode
{
    public final Executor executor;
    public final CameraCharacteristics characteristics;
    public final Quirks quirks;
    public CaptureOutput captureInput;
    public PacketStep packetStep;
    public TaggedFunction boundStep;
    public Object requestSender;
    public TaggedStep taggedStep;
    public Object sharedStep;
    public JpegStep jpegStep;
    public BitmapStep bitmapStep;
    public boolean useYuvStep;
    public YuvStep yuvStep;

    public ProcessingNode(Executor executor, CameraCharacteristics characteristics)
    {
        this.executor = executor;
        this.characteristics = characteristics;
        this.quirks = new Quirks(DeviceQuirkRegistry.quirks.quirks);
    }

    /** The image as JPEG bytes: a YUV image is compressed, a JPEG image's bytes are copied. */
    public byte[] process(Image image, Rect cropRect, int quality)
    {
        if (image.getFormat() == ImageFormat.YUV_420_888 && yuvStep != null) {
            return yuvStep.apply(image, cropRect, quality);
        }
        // Crop rectangle and quality are ignored for JPEG, unlike the library's node, which can
        // crop and re-encode.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }
}
