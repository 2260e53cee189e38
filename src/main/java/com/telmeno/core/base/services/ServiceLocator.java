/*
 * A process-wide map from interface Class to implementation, backed by a ConcurrentHashMap.
 * register overwrites any earlier entry. When nothing is registered, getService builds the
 * interface's nested EmptyService by reflection and stores it with putIfAbsent, so concurrent
 * first lookups agree on one instance. get is an alias of getService.
 */
package com.telmeno.core.base.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 模块服务的登记处: 模块在启动时登记自己实现的服务接口, 其他模块按接口取用
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    /**
     * 登记一个服务的实现
     */
    public static <T> void register(Class<T> serviceClass, T service) {
        // A null service makes ConcurrentHashMap throw NullPointerException.
        SERVICES.put(serviceClass, service);
    }

    /**
     * 取出服务的实现; 没有登记时用接口自带的 EmptyService, 接口没有 EmptyService 时返回null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        Object service = SERVICES.get(serviceClass);
        if (service == null) {
            service = createEmptyService(serviceClass);
            if (service != null) {
                // If another thread stored an instance first, that instance is returned and the
                // new one is discarded.
                Object previous = SERVICES.putIfAbsent(serviceClass, service);
                if (previous != null) {
                    service = previous;
                }
            }
        }
        return (T) service;
    }

    public static <T> T get(Class<T> serviceClass) {
        return getService(serviceClass);
    }

    private static Object createEmptyService(Class<?> serviceClass) {
        for (Class<?> inner : serviceClass.getDeclaredClasses()) {
            // Needs both the exact simple name and assignability to the interface. A constructor
            // with parameters, or one that is not accessible, makes creation fail, and the method
            // returns null.
            if (inner.getSimpleName().equals("EmptyService") && serviceClass.isAssignableFrom(inner)) {
                try {
                    return inner.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
