// Bukkit stand-in.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class HandlerList {

    public static void unregisterAll(Plugin plugin) {
        // Drops only map entries whose value is this plugin, unlike Bukkit, which unregisters its
        // listeners from every handler list.
        Bukkit.getPluginManager().listeners.values().removeIf(plugin::equals);
    }
}
