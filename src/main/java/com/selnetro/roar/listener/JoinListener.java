/*
 * Greets each joining player with the first entry of the config's messages list, and sends nothing
 * when that list is empty.
 */
package com.selnetro.roar.listener;

import com.selnetro.roar.Core;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	public Core plugin;

	public JoinListener(Core plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		List<String> list = plugin.getConfig().getStringList("messages");
		if (!list.isEmpty()) {
			// Only & followed by 0-9 or a-o becomes a section sign, so "&6Hi" turns into "§6Hi"
			// while "&r" is left as it is.
			event.getPlayer().sendMessage(list.get(0).replaceAll("(&([a-o0-9]))", "§$2"));
		}
	}

}
