/*
 * Base fragment for the camera preview: it holds the capture settings and camera state that
 * subclasses fill in, and it drives their lifecycle. On resume it calls the subclass's
 * startBackgroundThreads. On pause it drops queued main-thread work, clears isStarted, asks for
 * the flash off and calls closeCamera. The host activity is taken as the CameraCallback on attach
 * and released on detach. chooseBestSize picks an output size with the same aspect ratio as
 * targetWidth by targetHeight, and uses sizeSelectionMode when no size matches exactly.
 */
package app.camera;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;

public abstract class CameraFragmentBase extends Fragment {
    /**
     * The default target is 1920 by 1080, so chooseBestSize keeps only sizes whose width/height
     * ratio equals 16/9: 1280x720 qualifies and 1440x1080 does not.
     */
    public int targetWidth = 1920;
    public int targetHeight = 1080;
    public int sensorOrientation;
    public View overlayView;
    public View previewView;
    public int previewViewWidth;
    public int previewViewHeight;
    public final Handler m_stopHandler = new Handler(Looper.getMainLooper());
    public CameraCallback callback;
    public boolean flashSupported;
    public boolean zoomSupported;
    public final float initialZoom = 1;
    public int maxZoomIndex = 0;
    public float horizontalFov;
    public float focalLength;

    /**
     * Zoom levels as integer percentages, with 100 meaning 1x. It starts empty and is rebuilt by
     * the subclass when the camera reports a maximum digital zoom above 1.
     */
    public ArrayList zoomSteps = new ArrayList<Integer>();

    public abstract void startBackgroundThreads();
    public abstract void setFlash(boolean flashMode);

    public final Object lock = new Object();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * -1 means no camera has been chosen yet. If onCreate finds arguments without the "cameraID"
     * key, getInt yields 0 rather than -1, so the subclass does not search for a back-facing lens.
     */
    public int cameraId = -1;
    public boolean isStarted;
    public int previewFormat;
    public int usingFrontCamera; // 1 si la cámara es frontal, 0 si no
    public int jpegQuality;

    // Size settings
    public int sizeSelectionMode = 1;

    /*******************************************************************
     * Si ningún tamaño coincide exactamente con targetWidth x targetHeight, sizeSelectionMode
     * elige entre los tamaños con la misma proporción:
     *
     * 1: el mayor en ancho y alto.
     * 2: el menor en ancho y alto.
     * 3: el último de la lista antes del primero que no llegue al tamaño objetivo.
     * 4: el primero, a partir del segundo de la lista, que no supere el tamaño objetivo.
     *
     * Sin tamaños con la misma proporción se usa el primero disponible.
     * */

    public abstract void closeCamera();

    public final Size chooseBestSize(Size[] sizes) {
        Logger.debug("Getting best suitable size for video frames");
        Size suitableSize = null;
        float expectedRatio = ((float) targetWidth) / targetHeight;
        List<Size> suitableSizes = new ArrayList<>();

        Logger.debug("List of available sizes: ");
        for (Size size: sizes) {
            Logger.debug(size.getWidth()+"*"+size.getHeight());

            float sizeRatio = ((float) size.getWidth()) / ((float) size.getHeight());
            // Ratios are compared with exact float equality, so only sizes that reduce to the same
            // fraction pass. 1280/720 and 1920/1080 divide to the same float. An exact width and
            // height match ends the search at once, before later sizes are logged.
            if(expectedRatio == sizeRatio) {
                suitableSizes.add(size);
                if (size.getWidth() == targetWidth && size.getHeight() == targetHeight)
                    return size;
            }
        }

        // The first same-ratio size seeds the choice, and each later one is weighed against it by
        // mode. With a mode outside 1 to 4 no case matches, and the first same-ratio size is kept.
        for (Size candidate : suitableSizes) {
            if (suitableSize == null) {
                suitableSize = candidate;
                continue;
            }
            switch (sizeSelectionMode) {
                // For [1280x720, 3840x2160] mode 1 ends on 3840x2160. A candidate that is larger
                // on one side but smaller on the other keeps the current choice.
                case 1:
                    if (candidate.getHeight() >= suitableSize.getHeight() && candidate.getWidth() >= suitableSize.getWidth())
                        suitableSize = candidate;
                    break;
                case 2:
                    if (candidate.getHeight() <= suitableSize.getHeight() && candidate.getWidth() <= suitableSize.getWidth())
                        suitableSize = candidate;
                    break;
                // Example with target 1920x1080 and [3840x2160, 2560x1440, 1280x720]: 2560x1440
                // replaces the seed, then 1280x720 falls short, so 2560x1440 is returned.
                case 3:
                    if (candidate.getWidth() >= targetWidth && candidate.getHeight() >= targetHeight)
                        suitableSize = candidate;
                    else
                        return suitableSize;
                    break;
                case 4:
                    if (candidate.getWidth() <= targetWidth && candidate.getHeight() <= targetHeight)
                        return candidate;
                    suitableSize = candidate;
                    break;
            }
        }

        // This is reached only when no size has the target ratio. sizes must then be non-empty, or
        // indexing element 0 throws.
        if(suitableSize == null)
            suitableSize = sizes[0];
        return suitableSize;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        synchronized (lock) {
            // The cast throws ClassCastException if the activity does not implement
            // CameraCallback.
            this.callback = (CameraCallback) this.getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retain this fragment across configuration changes
        setRetainInstance(true);

        if (getArguments() != null) {
            this.cameraId = getArguments().getInt("cameraID");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.camera, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        startBackgroundThreads();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message on mainHandler, so nothing
        // queued runs after the pause.
        mainHandler.removeCallbacksAndMessages(null);
        this.isStarted = false;
        this.setFlash(false);
        this.closeCamera();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.callback = null;
    }
}
