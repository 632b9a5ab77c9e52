// Stand-in for the printing plugin's print job holder: the platform job and the session it reports to.
package printing;

import android.print.PrintJob;

import com.google.android.gms.internal.measurement.S1_2;

public final class PrintJobHolder {
    public PrintJob job;
    public S1_2 session;
}
