// Stand-in for Bukkit's scheduler: tasks run when the console's ticks reach them.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    public long tick;
    private final List<long[]> due = new ArrayList<long[]>();
    private final List<Runnable> tasks = new ArrayList<Runnable>();

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, 0);
    }

    /**
     * A period of 0 runs once here, while Bukkit's repeating scheduler treats 0 as every tick.
     */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        due.add(new long[] {tick + Math.max(1, delay), period});
        tasks.add(task);
        return tasks.size();
    }

    public void run(long ticks) {
        for (long end = tick + ticks; tick < end;) {
            tick++;
            for (int i = 0; i < tasks.size(); i++) {
                long[] d = due.get(i);
                if (d[0] != tick) continue;
                if (d[1] > 0) d[0] += d[1];
                tasks.get(i).run();
            }
        }
    }
}
