/*
 * Hands the plugin and service id to bStats' Bukkit metrics unchanged.
 */
package pl.mellatia.nCode.metrics;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics extends org.bstats.bukkit.Metrics {

    public Metrics(JavaPlugin plugin, int serviceId) {
        super(plugin, serviceId);
    }
}
