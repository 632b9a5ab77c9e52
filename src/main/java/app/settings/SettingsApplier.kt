/*
 * A two-argument function whose job depends on kind. Kind 0 is one step of a fold over a coroutine
 * context, checking it against the context a guarded collector recorded. Kind 1 writes one
 * key/value pair into a CameraSettingsBuilder, and any other kind writes one pair into
 * SessionSettings. target must hold the collector or builder that matches kind, otherwise the cast
 * throws ClassCastException. The settings kinds are called once per pair, ignore keys they do not
 * know and return Unit.
 */
package app.settings

import util.JsonArrayParser
import util.ValueParser
import config.CameraSettingsBuilder
import config.SessionSettings
import types.LivenessType
import types.UploadMode as RecordingProcess
import types.ProcessStep as SkipStep
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import app.collect.GuardedCollector as SafeCollector
import app.collect.ScopeCoroutine
import org.json.JSONArray

class SettingsApplier(
    private val kind: Int,
    private val target: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any?
    {
        return when(kind){
            0 -> {
                // Counts context elements matching the collector's context; a mismatch yields Int.MIN_VALUE
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key

                // A missing key yields null here, and that null then takes part in the identity
                // checks below.
                val collectedElement = (target as SafeCollector<*>).collectContext[key]

                // Jobs are compared by ancestry rather than by identity, because an emission from
                // inside a scope coroutine still counts as coming from the collecting job.
                if(key === Job){
                    val jobResolved = collectedElement as Job?
                    var job = element as Job?
                    // Walk up through scope coroutines until the collecting job or another job is reached
                    while (job != null && job !== jobResolved && job is ScopeCoroutine<*>){
                        job = job.parentHandle?.parent
                    }
                    // Any job left over that is not the collector's own job means the emission
                    // came from a different coroutine, so error throws IllegalStateException.
                    if(job !== jobResolved){
                        error("Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $job, expected child of $jobResolved.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }

                    // The Job element is counted only when the collector's context has a job. For
                    // example, a context holding a dispatcher and a job, both matching, folds from
                    // 0 to 2.
                    count = if(jobResolved != null){
                        count + 1
                    } else {
                        count
                    }
                } else if(element !== collectedElement){
                    // A non-job element that differs forces the result far below any real count,
                    // so the caller can see the mismatch. Later increments only move it to
                    // MIN_VALUE + 1 and so on.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }

                count
            }
            1 -> {
                val key = p1 as String
                val value = p2

                val builder = target as CameraSettingsBuilder

                when(key){
                    "timeout" -> {
                        builder.timeout = ValueParser.parseDuration(value)
                    }
                    "holdStillDuration" -> {
                        builder.holdStillDuration = ValueParser.parseDuration(value)
                    }
                    "cameraId" -> {
                        builder.cameraId = ValueParser.parseInt(value)
                    }
                    "screenOrientation" -> {
                        val json = value as JSONArray
                        val orientations = JsonArrayParser.parseOrientations(json)
                        // copyOf stores a separate array, so the builder does not share one with
                        // the parsed result.
                        builder.screenOrientation = orientations.copyOf()
                    }
                    "torchButtonEnabled" -> {
                        builder.torchButtonEnabled = value as Boolean
                    }
                    "cameraSwitchEnabled" -> {
                        builder.cameraSwitchEnabled = value as Boolean
                    }
                    "copyright" -> {
                        builder.copyright = value as Boolean
                    }
                    "closeButtonEnabled" -> {
                        builder.closeButtonEnabled = value as Boolean
                    }
                }
                // A value of the wrong type for a key throws ClassCastException before anything is
                // assigned.
                Unit
            }
            else -> {
                val key = p1 as String
                val value = p2

                val builder = target as SessionSettings

                when(key){
                    "livenessType" -> {
                        // valueOf throws IllegalArgumentException for a name that is not an enum
                        // constant.
                        builder.livenessType = LivenessType.valueOf(value as String)
                    }
                    "cameraId" -> {
                        builder.cameraId = ValueParser.parseInt(value)
                    }
                    "tag" -> {
                        builder.tag = value as String
                    }
                    "attemptsCount" -> {
                        val attemptsCount = ValueParser.parseInt(value)
                        // Zero or negative counts are dropped, so attemptsCount keeps its earlier
                        // value. For example, -3 leaves it unchanged.
                        if(attemptsCount > 0){
                            builder.attemptsCount = attemptsCount
                        }
                    }
                    "screenOrientation" -> {
                        val json = value as JSONArray
                        val orientations = JsonArrayParser.parseOrientations(json)
                        builder.screenOrientation = orientations.copyOf()
                    }
                    "torchButtonEnabled" -> {
                        builder.torchButtonEnabled = value as Boolean
                    }
                    "cameraSwitchEnabled" -> {
                        builder.cameraSwitchEnabled = value as Boolean
                    }
                    "recordingProcess" -> {
                        builder.recordingProcess = RecordingProcess.valueOf(value as String)
                    }
                    "locationTrackingEnabled" -> {
                        builder.locationTrackingEnabled = value as Boolean
                    }
                    "copyright" -> {
                        builder.copyright = value as Boolean
                    }
                    "closeButtonEnabled" -> {
                        builder.closeButtonEnabled = value as Boolean
                    }
                    "skipStep" -> {
                        val json = value as JSONArray
                        // The array has the same length as the JSON array, so codes that are not
                        // recognised leave null slots instead of being removed.
                        val steps = arrayOfNulls<SkipStep>(json.length())
                        for(i in 0 until json.length()){
                            // Code 1 maps to ONBOARDING_STEP and code 2 to SUCCESS_STEP. For
                            // example, [1, 5, 2] becomes [ONBOARDING_STEP, null, SUCCESS_STEP].
                            // getInt throws JSONException for an entry that is not numeric.
                            steps[i] = when(json.getInt(i)){
                                1 -> SkipStep.ONBOARDING_STEP
                                2 -> SkipStep.SUCCESS_STEP
                                else -> null
                            }
                        }
                        // The array is copied before it is assigned, the same way as for
                        // screenOrientation.
                        builder.skipStep = steps.copyOf()
                    }
                }
                Unit
            }
        }
    }
}
