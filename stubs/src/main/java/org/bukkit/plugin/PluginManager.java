// Stand-in for Bukkit's plugin manager: calls each listener's @EventHandler methods for the events they take.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<Object[]>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only public methods are scanned; Bukkit also registers private handler methods.
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) handlers.add(new Object[] {listener, m});
        }
        handlers.sort((a, b) -> priority(a).compareTo(priority(b)));
    }

    private static Comparable priority(Object[] handler) {
        return ((Method) handler[1]).getAnnotation(EventHandler.class).priority();
    }

    public void callEvent(Event event) {
        for (Object[] h : handlers) {
            Method m = (Method) h[1];
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(h[0], event);
            } catch (InvocationTargetException e) {
                Bukkit.getServer().print("? " + h[0].getClass().getSimpleName() + "." + m.getName() + " threw " + e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
