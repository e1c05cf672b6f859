// Stand-in for Bukkit's scheduler, ticked by the console.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long currentTick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { schedule(task, delay, 0); }

    void schedule(Runnable task, long delay, long period) { tasks.put(task, new long[] {currentTick + Math.max(delay, 1), period}); }

    /**
     * Tasks run only when the console calls tick; unlike Bukkit, nothing advances on its own.
     */
    public void tick() {
        currentTick++;
        for (var task : List.copyOf(tasks.entrySet())) {
            var times = task.getValue();
            if (times[0] > currentTick) continue;
            task.getKey().run();
            if (times[1] > 0) times[0] = currentTick + times[1];
            else tasks.remove(task.getKey());
        }
    }
}
