/*
 * Wraps one liveness capture activity reference in a holder whose field is final, so it cannot be
 * reassigned.
 */
package app.face;

import com.ralnevio.facesdk.LivenessCaptureActivity;

public final class ActivityHolder {
   public final LivenessCaptureActivity activity;

   public ActivityHolder(LivenessCaptureActivity activity) {
      this.activity = activity;
   }
}
