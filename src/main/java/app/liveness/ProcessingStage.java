/*
 * The two processing stages that LivenessDetector.processFrame compares for each frame to detect a
 * stage change.
 */
package app.liveness;

public enum ProcessingStage {
    eFL_ProcessingStage_Normal,
    eFL_ProcessingStage_Near;

    ProcessingStage() {
    }
}
