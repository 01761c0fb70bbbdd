/*
 * A static list of listeners that onAllPermissionsGranted calls in order of registration. Nothing
 * is removed, so each listener stays for the life of the process.
 */
package com.seltatra.gaia.os;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered listeners when every permission asked for was granted.
 */
public class PermissionNotifier {

    public interface Listener {
        void onAllPermissionsGranted();
    }

    /**
     * This is a plain ArrayList, so registering the same listener twice makes it run twice.
     */
    private static final List<Listener> listeners = new ArrayList<>();

    public static void register(Listener listener) {
        listeners.add(listener);
    }

    public static void onAllPermissionsGranted() {
        // A listener that registers another one during this loop makes the iteration throw
        // ConcurrentModificationException.
        for (Listener listener : listeners) {
            listener.onAllPermissionsGranted();
        }
    }
}
