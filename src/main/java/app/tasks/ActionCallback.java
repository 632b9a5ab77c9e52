/*
 * Runs one of six actions, chosen by a kind fixed at construction, on an untyped target each time
 * a value arrives. The actions are: posting a recording event to a dispatcher, pushing rotation
 * updates to surface edges, storing a URI, settling a closed surface for an encoder session,
 * applying window layout info to a view, or sending it on a channel. Both the value and the target
 * are cast per kind inside accept, so a mismatched pair fails there with ClassCastException rather
 * than at construction.
 */
package app.tasks;

import android.net.Uri;
import android.view.Surface;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.UpdateTransformationTask;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.concurrent.futures.Completer;
import androidx.window.layout.SendChannel;
import androidx.window.layout.WindowLayoutInfo;

import io.flutter.embedding.android.FlutterView;

import java.util.Map;
import java.util.Set;

public final class ActionCallback implements androidx.core.util.Consumer<Object> {
    /**
     * Values 0 to 4 pick their own case; any other value, negative ones included, falls to the
     * default branch, which sends on a channel.
     */
    public final int kind;
    /**
     * Its expected type depends on kind and is checked only by the cast made on each accept call.
     */
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                ((EventRelay) this.target).owner.dispatcher.post(new PostedTask(this.target, 3, (VideoRecordEvent) value));
                return;
            case 1:
                SurfaceRequest.TransformationInfo event = (SurfaceRequest.TransformationInfo) value;
                // Each map entry gets its own update; an empty map schedules nothing.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
                    // This is the offset of event.rotationDegrees from the key's rotationDegrees, negated
                    // when the key's mirroring is set. For example, 90 and 30 give 60, or -60 with mirroring.
                    int delta = event.rotationDegrees - ((SurfaceProcessorNode.OutConfig) entry.getKey()).rotationDegrees;
                    if (((SurfaceProcessorNode.OutConfig) entry.getKey()).mirroring) {
                        delta = -delta;
                    }
                    // The wrapped value lies in 0 to 359, so -60 becomes 300 and 60 stays 60.
                    int adjusted = TransformUtils.within360(delta);
                    SurfaceEdge handler = (SurfaceEdge) entry.getValue();
                    // The update is queued on the main thread, not applied inside accept.
                    Threads.runOnMain(new UpdateTransformationTask(handler, adjusted, -1));
                }
                return;
            case 2:
                ((app.camera3.Recorder) this.target).outputUri = (Uri) value;
                return;
            case 3:
                SurfaceRequest.Result result = (SurfaceRequest.Result) value;
                app.camera3.VideoEncoderSession session = (app.camera3.VideoEncoderSession) this.target;
                Logger.d("VideoEncoderSession", "Surface can be closed: " + result.surface.hashCode());
                // Only the session's current surface is cleared, handed to releasedCompleter and followed by terminateNow().
                // Any other surface is released right here.
                if (result.surface == ((Surface) session.activeSurface)) {
                    // Clearing the field first means a later result for the same surface no longer
                    // matches and takes the release branch instead of completing the completer
                    // again.
                    session.activeSurface = null;
                    ((Completer) session.releasedCompleter).set((Encoder) session.videoEncoder);
                    session.terminateNow();
                    return;
                } else {
                    result.surface.release();
                    return;
                }
            case 4:
                ((FlutterView) this.target).setWindowInfoListenerDisplayFeatures((WindowLayoutInfo) value);
                return;
            default:
                ((SendChannel) this.target).trySend((WindowLayoutInfo) value);
                return;
        }
    }
}
