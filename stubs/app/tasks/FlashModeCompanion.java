// Stand-in for the camera plugin's generated companion object of FlashMode: replacement written from its callers.
package app.tasks;

public final class FlashModeCompanion {
}
