// Stand-in for a play-services service's binder proxy.
package service;

import android.os.IBinder;

import camera2.BaseProxy;

public class ServiceProxy extends BaseProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
