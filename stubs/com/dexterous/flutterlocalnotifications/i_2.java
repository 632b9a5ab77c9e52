// Stand-in for the local-notifications plugin's PermissionRequestListener, under the optimiser's names (Q: complete, a0: fail).
package com.dexterous.flutterlocalnotifications;

public interface i_2 {
    void Q(boolean granted);

    void a0();
}
