// Paper stand-in.
package io.papermc.paper.threadedregions.scheduler;

import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;

public class AsyncScheduler {

    /**
     * Runs the task at once on the calling thread; Paper runs it asynchronously.
     */
    public ScheduledTask runNow(Plugin plugin, Consumer<ScheduledTask> task) {
        ScheduledTask scheduled = new ScheduledTask() {};
        task.accept(scheduled);
        return scheduled;
    }
}
