// Stand-in for the local-notifications plugin's PermissionRequestListener.
package com.dexterous.flutterlocalnotifications;

public interface PermissionRequestListener {
    void complete(boolean granted);

    void fail();
}
