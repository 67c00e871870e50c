/*
 * Contract for a service that reports its ServiceAspect and can be switched on or off.
 */
package com.allevan.core.services.manager;

public interface ServiceHandler {
    ServiceAspect aspect();

    void setEnabled(boolean enabled);
}
