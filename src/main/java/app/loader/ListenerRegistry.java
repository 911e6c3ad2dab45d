/*
 * Keeps listeners in a ConcurrentHashMap-backed set, which a worker may iterate while other
 * threads add or remove listeners. getListeners returns a read-only live view, not a copy.
 */
package app.loader;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ListenerRegistry<ListenerType> {
    public Set<ListenerType> listeners = Collections.newSetFromMap(
            new ConcurrentHashMap<ListenerType, Boolean>(1));

    public Set<ListenerType> getListeners() {
        return Collections.unmodifiableSet(listeners);
    }
}
