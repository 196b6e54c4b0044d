package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Fabric API's event: listeners in the order registered, called by the host. */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    /**
     * The raw list is handed out here, unlike Fabric API, which calls listeners only through
     * invoker().
     */
    public List<T> listeners() {
        return listeners;
    }
}
