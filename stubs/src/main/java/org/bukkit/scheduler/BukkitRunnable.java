// Stand-in for the Bukkit API: a timer on the server's clock, in ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	private long wait;
	private long period;

	public void runTaskTimer(Plugin owner, long delay, long period) {
		wait = delay;
		this.period = period;
		Bukkit.server.tasks.add(this);
	}

	public void tick() {
		if (--wait <= 0) {
			wait = period;
			run();
		}
	}

}
