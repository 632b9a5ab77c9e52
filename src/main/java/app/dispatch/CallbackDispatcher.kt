/*
 * Defers one callback into a Runnable. run switches on type, casts owner and payload to the types
 * that case expects, and passes value as the int argument. Cases 0 and 1 forward camera session
 * and device errors, and 2 and 3 deliver activity results to a registry. Cases 4 to 7 forward to
 * listener, scroll and capture callbacks, and 8 starts an exposure compensation request. Any other
 * type goes to a SessionHandler. A mismatch between type and the objects passed in surfaces as a
 * ClassCastException only when run executes.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import app.liveness.ReflectiveCoreInvoker
import capture.CaptureResult
import checks.ArgChecks
import control.Camera2Control
import control.ExposureCallback
import control.ExposureControl
import control.SessionHandler
import errors.CancellationException
import exposure.ExposureController
import futures.Completer
import java.io.Serializable
import listeners.ListenerHolder
import registry.ResultRegistry
import scroll.ScrollListener

/** Runs one of several deferred callbacks, selected by [type]. */
class CallbackDispatcher(val owner: Any?, val value: Int, val payload: Any?, val type: Int) :
    Runnable {

    /**
     * Same fields with payload and value given in swapped order; both constructors build identical
     * dispatchers.
     */
    constructor(owner: Any?, payload: Any?, value: Int, type: Int) : this(owner, value, payload, type)

    override fun run() {
        when (type) {
            0 -> {
                ((owner as CaptureHolder).callback as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(
                    payload as CameraCaptureSession,
                    value
                )
            }

            1 -> {
                ((owner as DeviceHolder).callback as CameraDevice.StateCallback).onError(payload as CameraDevice, value)
            }

            2 -> {
                // Delivers the result to its callback, or keeps it until a callback is registered.
                val registry: ActivityResultRegistry = owner as ResultRegistry
                val result = (payload as ReflectiveCoreInvoker).target
                // value is the request code; if no key is mapped to it, the result is dropped. With
                // no registered callback the result waits until one is registered.
                registry.dispatchResult(value, result)
            }

            3 -> {
                val registry: ActivityResultRegistry = owner as ResultRegistry
                val exception = payload as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // A failed IntentSender launch is reported as a cancelled result whose Intent
                // carries the exception, so the caller's result callback sees the failure.
                registry.dispatchResult(value, Activity.RESULT_CANCELED, intent)
            }

            4 -> {
                (owner as ListenerHolder).listener.deliver(value, payload as Serializable)
            }

            5 -> {
                (owner as ScrollListener).onGreatestScrollPercentageIncreased(
                    value,
                    payload as Bundle
                )
            }

            6 -> {
                val result = payload as CaptureResult
                (owner as CameraCaptureCallback).onCaptureCompleted(value, result)
            }

            7 -> {
                val failure = payload as CameraCaptureFailure
                (owner as CameraCaptureCallback).onCaptureFailed(value, failure)
            }

            8 -> {
                val controller = owner as ExposureController
                val active = controller.isActive
                val completer = payload as Completer<Any?>
                // When the camera is inactive, the exposure index is reset to 0 and the request
                // fails with a cancellation instead of reaching the camera.
                if (!active) {
                    (controller.control as ExposureControl).setIndex(0)
                    completer.completeExceptionally(CancellationException("Camera is not active."))
                } else {
                    // Pending work is cancelled first; the two state checks below then require
                    // that no earlier completer or listener is still held.
                    controller.cancelPending()
                    ArgChecks.checkState(
                        "mRunningCompleter should be null when starting set a new exposure compensation value",
                        controller.runningCompleter == null
                    )
                    ArgChecks.checkState(
                        "mRunningCaptureResultListener should be null when starting set a new exposure compensation value",
                        controller.runningListener == null
                    )
                    // value is the requested compensation index. The listener holds it together
                    // with the completer, and both are stored on the controller before the
                    // listener is added and update is called.
                    val listener = ExposureCallback(value, completer)
                    controller.runningListener = listener
                    controller.runningCompleter = completer
                    val cameraControl = controller.cameraControl as Camera2Control
                    cameraControl.addListener(listener)
                    cameraControl.update()
                }
            }

            else -> {
                // Reached for every type outside 0 to 8, not only 9.
                val handler = owner as SessionHandler
                val completer = payload as Completer<Any?>
                handler.handle(value, completer)
            }
        }
    }
}
