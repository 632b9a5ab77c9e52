package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.face.FaceSdkManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** File logging: lines logged between startLogging and stopLogging land in the session's log file, one formatted line each. */
@RunWith(RobolectricTestRunner.class)
public class FileLoggingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loggedLinesGoToTheNamedLogFileUntilStopped() throws Exception {
        FaceSdkManager manager = FaceSdkManager.getInstance();
        manager.baseDir = folder.getRoot().getPath();
        manager.logger.enabled = true;
        manager.startLogging("capture");
        manager.logger.warn("first line");
        // Goes through the router's sink, not the manager's logger, and must still land in the
        // same file.
        LogRouter.instance.sink.info("second line");
        File file = manager.logFile;
        manager.stopLogging();
        // Logged after stopLogging; the pattern ends at the second line, so this line must not
        // reach the file.
        manager.logger.info("after stop");
        // The manager is a shared singleton, so its fields are reset for later tests.
        manager.logger.enabled = false;
        manager.baseDir = null;
        manager.logDir = null;

        assertEquals("face_capture.txt", file.getName());
        assertTrue(file.getParentFile().getName().startsWith("face_log_"));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.matches("(?s)\\d{4}-\\d\\d-\\d\\d [\\d:.]+ WARNING: first line\n\\S+ [\\d:.]+ INFO: second line\n"));
    }
}
