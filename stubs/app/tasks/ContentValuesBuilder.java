// Stand-in for the camera library's CaptureNode: replacement written from its callers.
package app.tasks;

import android.media.Image;

import androidx.camera.core.impl.m0_2;

/** The capture node: its input, readers, request in flight and output. */
public final class ContentValuesBuilder
{
    public Object input;
    public Object reader;
    public Object secondaryReader;
    public Object request;
    public m0_2 isolatedReader;
    public Object output;

    /** The newest image the readers delivered. */
    public Image image;
}
