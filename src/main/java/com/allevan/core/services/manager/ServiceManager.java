/*
 * Marker type under which the service manager singleton is bound and resolved; it declares no
 * members.
 */
package com.allevan.core.services.manager;

public interface ServiceManager {
}
