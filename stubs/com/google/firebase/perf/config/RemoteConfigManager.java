package com.google.firebase.perf.config;

/**
 * Stand-in for Firebase Performance's RemoteConfigManager, which no registry serves; used only as
 * a type.
 */
public class RemoteConfigManager {
}
