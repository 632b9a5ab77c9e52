// Stand-in for the camera video library's VideoCapabilities: replacement written from its callers.
package app.camera3;

public interface CaptureSessionConfig
{
}
