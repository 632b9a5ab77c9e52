package app.settings

import config.SessionSettings
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
        // A count of 0 is ignored and the earlier 3 stays.
        apply("attemptsCount", 0)
        apply("recordingProcess", "NOT_UPLOAD")
        // Each number maps to a step; 5 matches none and leaves null in its slot instead of
        // failing the array.
        apply("skipStep", JSONArray("[1, 5, 2]"))
        // An unknown key is ignored without an exception.
        apply("unknownKey", 1)
        assertEquals(LivenessType.PASSIVE, settings.livenessType)
        assertEquals(3, settings.attemptsCount)
        assertEquals(UploadMode.NOT_UPLOAD, settings.recordingProcess)
        assertArrayEquals(arrayOf(ProcessStep.ONBOARDING_STEP, null, ProcessStep.SUCCESS_STEP), settings.skipStep)
    }
}
