/*
 * Runs one numbered action against a liveness capture activity when run is called. The actions
 * are: showing failed-result screens or the stored result, restarting processing with the capture
 * views shown, resuming frame handling, and handing the stored result to the manager.
 */
package app.face;

import app.liveness.CaptureLayoutBinding;
import android.view.View;

import com.ralnevio.facesdk.LivenessCaptureActivity;

public final class LivenessActionRunnable implements Runnable {
   public final int action;
   public final LivenessCaptureActivity activity;

   public LivenessActionRunnable(LivenessCaptureActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      LivenessCaptureActivity activity = this.activity;
      switch (this.action) {
      // Actions 0, 2 and 3 differ only in the logged reason; when canRetry() is true the result
      // resource ids are shown, otherwise the stored result is shown.
      case 0: {
         if (activity.canRetry()) {
            FaceSdkManager.getInstance().logger.log("Show result by application inactive");
            activity.showFailedResults(new int[]{2131689557, 2131689559});
         } else {
            activity.notifyResults(activity.lastResult);
         }
         return;
      }
      case 1: {
         // Action 1 resets videoStatus to 0 and restarts processing. It then shows the status and
         // face containers and hides the result container, which keeps its space in the layout
         // because it is made invisible rather than gone.
         activity.videoStatus = 0;
         activity.startProcessing();
         activity.viewHolder.statusContainer.setVisibility(View.VISIBLE);
         activity.viewHolder.faceContainer.setVisibility(View.VISIBLE);
         activity.viewHolder.resultContainer.setVisibility(View.INVISIBLE);
         CaptureLayoutBinding binding = activity.viewHolder;
         // The binding was already dereferenced above, so this null check cannot skip a null binding.
         if (binding != null) {
            binding.animationView.invalidate();
         }
         return;
      }
      case 2: {
         if (activity.canRetry()) {
            FaceSdkManager.getInstance().logger.log("Show result by application inactive");
            activity.showFailedResults(new int[]{2131689557, 2131689559});
         } else {
            activity.notifyResults(activity.lastResult);
         }
         return;
      }
      case 3: {
         if (activity.canRetry()) {
            FaceSdkManager.getInstance().logger.log("Show result by timeout");
            activity.showFailedResults(new int[]{2131689557, 2131689559});
         } else {
            activity.notifyResults(activity.lastResult);
         }
         return;
      }
      case 4: {
         // Action 4 clears ignoreFrames before resuming the session controller, so frames that
         // arrive once it resumes are no longer skipped by that flag.
         activity.ignoreFrames = false;
         activity.sessionController.resume();
         return;
      }
      case 5: {
         // Action 5 skips the activity's own result handling and passes lastResult straight to the
         // manager, which sends it to the stored liveness callback and resets the session.
         FaceSdkManager.getInstance().notifyCompletion(activity.lastResult);
         return;
      }
      // Any other action number delivers the stored result directly, with no canRetry check.
      default:
         activity.notifyResults(activity.lastResult);
         return;
      }
   }
}
