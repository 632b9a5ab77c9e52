package app.face.ui;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.ImageReader;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;

import cameradevice.CameraFrameSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The image reader under Robolectric hands out the frames the camera stand-in sent it; and a back
 * camera with what the preview fragment reads of it.
 */
@Implements(ImageReader.class)
public class FrameReaderShadow extends ShadowImageReader {
    /**
     * Robolectric injects the ImageReader this shadow stands behind; frames are looked up by this
     * reader.
     */
    @RealObject private ImageReader reader;

    /**
     * Replaces the framework call, so the screen gets whatever CameraFrameSource.send put on this
     * reader.
     */
    @Implementation
    protected Image acquireNextImage() {
        return CameraFrameSource.acquire(reader);
    }

    /**
     * Registers camera "0" as a back camera whose only output size is previewSize, so the preview
     * has no other size to choose.
     */
    public static void addBackCamera(CameraManager manager, Size previewSize) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = shadowOf(characteristics);
        camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(previewSize).build());
        camera.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        // A range of -6..6 in steps of 1/3 is -2 to +2 EV of exposure compensation.
        camera.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        camera.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 3));
        // With the 5.6 × 4.2 mm sensor below, a 4.2 mm lens gives about 2·atan(2.8 / 4.2) ≈ 67°
        // across the wider side.
        camera.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {4.2f});
        camera.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(5.6f, 4.2f));
        shadowOf(manager).addCamera("0", characteristics);
    }
}
