// Stand-in for the printing plugin's print job holder: the platform job and the session it reports to.
package printing;

import android.print.PrintJob;

import androidx.camera.camera2.internal.compat.CameraCompatBaseImpl;

public final class PrintJobHolder {
    public PrintJob job;
    public CameraCompatBaseImpl session;
}
