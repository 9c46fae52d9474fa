// Stand-in for the Bukkit API: the stand-in server's plug-ins and the listeners they register.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(Listener listener, Method method, JavaPlugin plugin) {}

    private final Map<String, JavaPlugin> plugins = new HashMap<String, JavaPlugin>();
    private final Set<JavaPlugin> enabled = new HashSet<JavaPlugin>();
    private final List<Handler> handlers = new ArrayList<Handler>();

    public JavaPlugin getPlugin(String name) {return plugins.get(name);}

    public void enablePlugin(JavaPlugin plugin) {
        plugins.put(plugin.getName(), plugin);
        if (enabled.add(plugin))
            plugin.onEnable();
    }

    /** Runs onDisable once; a plug-in that is already disabled is left alone. */
    public void disablePlugin(JavaPlugin plugin) {
        if (enabled.remove(plugin))
            plugin.onDisable();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Public methods only, unlike Bukkit, which also finds private ones.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
                handlers.add(new Handler(listener, method, plugin));
        }
    }

    /** Hands the event to every handler that takes it; one that throws is logged, and the rest go on. */
    public void callEvent(Event event) {
        // Handlers run in registration order, while Bukkit sorts them by priority first.
        for (Handler handler : handlers) {
            if (!handler.method().getParameterTypes()[0].isInstance(event))
                continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                handler.plugin().getLogger().log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + handler.plugin().getName(), cause);
            }
        }
    }
}
