// Stand-in for the play-services BaseGmsClient (the connected service interface it hands out).
package common;

import android.os.IInterface;

public abstract class BaseClient {
    public abstract IInterface getService();
}
