// Bukkit stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;

public class PluginManager {

    public final Map<Listener, Plugin> listeners = new HashMap<>();

    public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

    /**
     * Throws handler errors and ignores priority; Bukkit logs errors and runs handlers by
     * priority.
     */
    public void callEvent(Object event) {
        for (Listener listener : listeners.keySet())
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
    }
}
