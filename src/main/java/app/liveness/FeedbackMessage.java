/*
 * Fixed set of capture guidance messages, from an empty one to positioning, stillness and
 * brightness prompts.
 */
package app.liveness;

public enum FeedbackMessage {
    eFL_Message_Empty,
    eFL_Message_FitFaceIntoOval,
    eFL_Message_LookStraight,
    eFL_Message_MoveCloser,
    eFL_Message_MoveAway,
    eFL_Message_HoldStill,
    eFL_Message_ShowOnlyOneFace,
    eFL_Message_FollowTheArrow,
    eFL_Message_lowBrightness;

    FeedbackMessage() {
    }
}
