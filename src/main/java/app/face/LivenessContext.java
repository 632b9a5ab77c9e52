/*
 * Bundles a liveness capture activity with its ColorPair settings into one value with final
 * fields.
 */
package app.face;

import common.ColorPair;

import com.ralnevio.facesdk.LivenessCaptureActivity;

public final class LivenessContext {
   public final LivenessCaptureActivity activity;
   public final ColorPair settings;

   public LivenessContext(LivenessCaptureActivity activity, ColorPair settings) {
      this.activity = activity;
      this.settings = settings;
   }
}
