package app.settings

import app.camera.OrientationMode
import app.collect.GuardedCollector
import config.CameraSettingsBuilder
import config.SessionSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import types.LivenessType
import types.ProcessStep
import types.UploadMode

@RunWith(RobolectricTestRunner::class)
class SettingsApplierTest {

    @Test
    fun sessionKeysAreAppliedAndInvalidCountsKept() {
        val settings = SessionSettings()
        val apply = SettingsApplier(2, settings)
        apply("livenessType", "PASSIVE")
        apply("attemptsCount", 3)
        apply("attemptsCount", 0)
        apply("recordingProcess", "NOT_UPLOAD")
        apply("skipStep", JSONArray("[1, 5, 2]"))
        apply("unknownKey", 1)
        assertEquals(LivenessType.PASSIVE, settings.livenessType)
        assertEquals(3, settings.attemptsCount)
        assertEquals(UploadMode.NOT_UPLOAD, settings.recordingProcess)
        assertArrayEquals(arrayOf(ProcessStep.ONBOARDING_STEP, null, ProcessStep.SUCCESS_STEP), settings.skipStep)
    }

    @Test
    fun cameraKeysAreApplied() {
        val settings = CameraSettingsBuilder()
        val apply = SettingsApplier(1, settings)
        apply("timeout", 12)
        apply("screenOrientation", JSONArray("[1]"))
        apply("closeButtonEnabled", true)
        assertEquals(12f, settings.timeout!!, 0f)
        assertArrayEquals(arrayOf(OrientationMode.LANDSCAPE), settings.screenOrientation)
        assertTrue(settings.closeButtonEnabled)
    }

    @Test
    fun emissionsPassOnlyFromTheCollectingContext() = runBlocking {
        val seen = ArrayList<Any?>()
        val collector = GuardedCollector(FlowCollector<Any?> { seen.add(it) }, coroutineContext)
        collector.emit(1)
        val fromChild = async { runCatching { collector.emit(2) }.exceptionOrNull() }.await()
        val fromOtherDispatcher = runCatching { withContext(Dispatchers.IO) { collector.emit(3) } }.exceptionOrNull()
        assertEquals(listOf<Any?>(1), seen)
        assertTrue(fromChild!!.message!!.startsWith("Flow invariant is violated:\n\t\tEmission from another coroutine"))
        assertTrue(fromOtherDispatcher is IllegalStateException)
    }
}
