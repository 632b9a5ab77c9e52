package app.face;

import app.support.LivenessSettings;

import com.ralnevio.facesdk.LivenessCaptureActivity;

/**
 * Pairs a liveness activity with its settings; both fields are stored as given.
 */
public final class LivenessContext {
   public final LivenessCaptureActivity activity;
   public final LivenessSettings settings;

   public LivenessContext(LivenessCaptureActivity activity, LivenessSettings settings) {
      this.activity = activity;
      this.settings = settings;
   }
}
