/*
 * Keeps one process-wide ServiceDelegate slot. The singleton is created in a nested holder class.
 * getService returns whatever setService last stored, or null before the first set.
 */
package unnamed;

public class ServiceLocator {
    private static final ServiceLocator INSTANCE = InstanceHolder.INSTANCE;

    public ServiceDelegate service;

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public ServiceDelegate getService() {
        return service;
    }

    public void setService(ServiceDelegate service) {
        this.service = service;
    }

    private static class InstanceHolder {
        private static final ServiceLocator INSTANCE = new ServiceLocator();
    }
}
