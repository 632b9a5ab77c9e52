// Stand-in for the camera library's capture node camera callback: replacement written from its callers.
package app.camera;

import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.z_2;

import app.tasks.ContentValuesBuilder;

/** Kind 1: ends the capture node's request in flight when its capture is cancelled or fails. */
public final class CallbackAdapter extends o_2
{
    public final int kind;
    public final Object owner;

    public CallbackAdapter(int kind, Object owner)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void a(int captureConfigId)
    {
        ((ContentValuesBuilder) owner).request = null;
    }

    @Override
    public void b(int captureConfigId, z_2 failure)
    {
        ((ContentValuesBuilder) owner).request = null;
    }
}
