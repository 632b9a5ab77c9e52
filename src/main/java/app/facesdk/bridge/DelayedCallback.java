/*
 * Runs one small deferred action, chosen by kind, driven by a single int value and a target cast
 * to the type that kind expects. The actions are: sending a custom button tag to Flutter, resizing
 * an audio buffer, queuing an encoder input index, reporting system UI visibility, releasing a
 * registered target, cancelling a capture, and closing camera surfaces after a camera service
 * error. UiClickListener posts kind 0 to the main looper.
 */
package app.facesdk.bridge;

import common.IteratorAdapter;
import common.LogWriter;

import support.ControllerHolder;
import support.Checks;

import android.hardware.camera2.CameraDevice;
import android.util.SparseArray;
import android.view.View;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.android.gms.internal.measurement.StringConcat;

import audio.AudioStreamBuffer;

import encoder.MediaEncoder;
import encoder.MediaEncoderCallback;

import io.flutter.plugin.common.MessageReplyHolder;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import keys.EntryKey;

import local.TargetEntry;
import local.TargetRegistry;

import channels.MethodInvoker;

import camera.DeferrableSurfaceHolder;

import request.ResultCallback;

public final class DelayedCallback implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * What value means depends on kind: a button tag, a byte count, an input buffer index, UI
     * visibility flags, a target ID, a capture ID or a camera error code.
     */
    public final int value;

    public DelayedCallback(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // UiClickListener checks this sink for null before posting; it is not checked again
            // here.
            case 0:
                ((ChannelOwner) target).customButtonTappedSink.send(value);
                return;
            case 1: {
                AudioStreamBuffer audioStream = (AudioStreamBuffer) target;
                int previousSize = audioStream.bufferSize;
                if (previousSize != value) {
                    int frameSize = audioStream.bytesPerFrame;
                    // Rounds the requested size down to a whole number of frames. Example: value
                    // 1001 with 4 bytes per frame gives 1000, and value 3 gives 0.
                    audioStream.bufferSize = (value / frameSize) * frameSize;
                    LogWriter.debug("BufferedAudioStream", StringConcat.between(previousSize, "Update buffer size from ", " to ").append(audioStream.bufferSize).toString());
                }
                return;
            }
            case 2: {
                MediaEncoderCallback encoderCallback = (MediaEncoderCallback) target;
                MediaEncoder encoder = encoderCallback.encoder;
                // Once the callback is reset, late input indices are dropped with a warning.
                if (encoderCallback.reset) {
                    LogWriter.warn(encoder.tag, "Receives input frame after codec is reset.");
                    return;
                }
                // State ordinals 1 to 6 queue the index and process input, while 0, 7 and 8 ignore
                // it. Any other ordinal throws.
                switch (encoder.state.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        encoder.inputIndices.offer(Integer.valueOf(value));
                        encoder.processInput();
                        break;
                    default:
                        throw new IllegalStateException("Unknown state: " + encoder.state);
                }
                return;
            }
            case 3: {
                ResultCallback holder = ((io.flutter.plugin.platform.PlatformPlugin) target).platformChannel;
                // A clear SYSTEM_UI_FLAG_FULLSCREEN bit sends true over
                // SystemChrome.systemUIChange and a set bit sends false, with no reply handler.
                if ((value & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    MessageReplyHolder channel = (MessageReplyHolder) holder.target;
                    List list = Arrays.asList(new Boolean[]{Boolean.TRUE});
                    ((MethodInvoker) channel.methodChannel).invoke("SystemChrome.systemUIChange", list, null);
                } else {
                    MessageReplyHolder channel = (MessageReplyHolder) holder.target;
                    List list = Arrays.asList(new Boolean[]{Boolean.FALSE});
                    ((MethodInvoker) channel.methodChannel).invoke("SystemChrome.systemUIChange", list, null);
                }
                return;
            }
            case 4: {
                TargetRegistry registry = (TargetRegistry) target;
                SparseArray targets = registry.targets;
                TargetEntry entry = (TargetEntry) targets.get(value);
                // Fails when no entry exists for the ID. Otherwise each key mapped to the ID is
                // detached before the entry itself is released and its ID removed from both maps.
                Checks.checkArgument("Tried to release nonexistent target: %s", entry != null, value);
                Iterator it = registry.keyIndex.keysFor(value).iterator();
                ControllerHolder controller;
                // controller is read on every pass, before the exit test, so it is assigned for
                // the release call even when there are no keys.
                while (true) {
                    IteratorAdapter iteratorAdapter = (IteratorAdapter) it;
                    boolean hasNext = ((Iterator) iteratorAdapter.source).hasNext();
                    controller = registry.controller;
                    if (!hasNext) {
                        break;
                    }
                    EntryKey key = (EntryKey) iteratorAdapter.next();
                    controller.getDelegate().detach(key);
                }
                controller.getDelegate().release(entry);
                targets.remove(value);
                registry.targetIds.remove(entry.key);
                return;
            }
            case 5:
                ((androidx.camera.core.impl.CameraCaptureCallback) target).onCaptureCancelled(value);
                return;
            default:
                for (DeferrableSurfaceHolder deferrableSurfaceHolder : (LinkedHashSet<DeferrableSurfaceHolder>) target) {
                    // Only ERROR_CAMERA_SERVICE closes surfaces. Each holder is checked under its
                    // own lock, and only an open holder with a surface list closes its surfaces.
                    if (value == CameraDevice.StateCallback.ERROR_CAMERA_SERVICE) {
                        synchronized (deferrableSurfaceHolder.lock) {
                            if (deferrableSurfaceHolder.isOpen() && deferrableSurfaceHolder.surfaces != null) {
                                deferrableSurfaceHolder.debugLog("Close DeferrableSurfaces for CameraDevice error.");
                                Iterator it2 = deferrableSurfaceHolder.surfaces.iterator();
                                while (it2.hasNext()) {
                                    ((DeferrableSurface) it2.next()).close();
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
