// Bukkit stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    /**
     * Runs at once; Bukkit runs the task on the next server tick.
     */
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        task.run();
        return new BukkitTask() {};
    }
}
