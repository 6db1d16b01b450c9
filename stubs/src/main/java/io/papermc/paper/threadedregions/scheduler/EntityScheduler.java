// Paper stand-in.
package io.papermc.paper.threadedregions.scheduler;

import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;

public class EntityScheduler extends AsyncScheduler {

    /**
     * Runs at once and ignores retired; Paper schedules the task for a later tick.
     */
    public ScheduledTask run(Plugin plugin, Consumer<ScheduledTask> task, Runnable retired) { return runNow(plugin, task); }
}
