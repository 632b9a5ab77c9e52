// Stand-in for the camera library's ImageInputConfig options: replacement written from its callers.
package androidx.camera.core.impl;

public final class i0_2
{
    /** The format the camera delivers its images in. */
    public static final e_2 z = new e_2("camerax.core.imageInput.secondaryInputFormat", Integer.class);
}
