// Stand-in for the camera library's UseCaseConfig options: replacement written from its callers.
package androidx.camera.core.impl;

public final class V0_2
{
    /** The capture-config unpacker of a use case. */
    public static final e_2 P_3 = new e_2("camerax.core.useCase.captureConfigUnpacker", Object.class);
}
