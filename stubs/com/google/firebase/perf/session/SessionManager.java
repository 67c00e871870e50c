package com.google.firebase.perf.session;

/**
 * Stand-in for Firebase Performance's SessionManager, which no registry serves; used only as a
 * type.
 */
public class SessionManager {
}
