// Stand-in for the camera video library's VideoRecordEvent: plain.
package androidx.camera.video;

public class VideoRecordEvent {
}
