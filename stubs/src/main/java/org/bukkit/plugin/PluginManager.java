// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (var method : listener.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class)) continue;
            method.setAccessible(true);
            handlers.put(method, listener);
        }
    }

    /**
     * A handler's exception propagates out of callEvent here; Bukkit logs it and goes on to the
     * other handlers.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (var priority : EventPriority.values()) {
            for (var handler : handlers.entrySet()) {
                var method = handler.getKey();
                if (method.getAnnotation(EventHandler.class).priority() != priority || method.getParameterTypes()[0] != event.getClass()) continue;
                method.invoke(handler.getValue(), event);
            }
        }
    }
}
