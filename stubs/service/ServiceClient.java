// Stand-in for a play-services client whose service is a ServiceProxy.
package service;

import common.BaseClient;

public class ServiceClient extends BaseClient {
    private final ServiceProxy service;

    public ServiceClient(ServiceProxy service) {
        this.service = service;
    }

    @Override
    public ServiceProxy getService() {
        return service;
    }
}
