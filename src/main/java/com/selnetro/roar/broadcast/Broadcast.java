/*
 * Schedules one repeating server task that cycles through the configured messages, broadcasting
 * one per run and wrapping back to the first after the last.
 */
package com.selnetro.roar.broadcast;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Broadcast implements Listener {

	@SuppressWarnings("deprecation")
	public static void sendBroadcast(Plugin plugin) {
		BukkitRunnable br = new BukkitRunnable() {
			
			// The message list is read once when the task is built, so later config edits reach it
			// only when sendBroadcast runs again.
			List<String> list = plugin.getConfig().getStringList("messages");
			int progress = 0;

			@Override
			public void run() {
				// With an empty list progress stays 0 and nothing is sent; with three messages,
				// runs send indexes 0, 1, 2, then wrap to 0.
				if (progress == list.size()) {
					progress = 0;
				}
				if (progress < list.size()) {
					// Translate '&' colour codes into section-sign codes
					Bukkit.broadcastMessage(list.get(progress).replaceAll("(&([a-o0-9]))", "§$2"));
					progress++;
				} else {
					progress = 0;
				}
				
			}
			
		};
		// Interval is in seconds and the period in ticks at 20 per second, so interval 30 gives
		// 600 ticks; the first message goes out with no delay.
		br.runTaskTimer(plugin, 0L, plugin.getConfig().getInt("interval") * 20);
	}

}
