// Stand-in for the camera library's compat parameters holding the callback handler: replacement written from its callers.
package app.dispatch;

import android.os.Handler;

public final class CameraCallbackHandler
{
    public final Handler handler;

    public CameraCallbackHandler(Handler handler)
    {
        this.handler = handler;
    }
}
