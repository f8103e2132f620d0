// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	public static Server server;

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	/**
	 * Bukkit returns the recipient count; this returns nothing.
	 */
	public static void broadcastMessage(String message) {
		server.console.sendMessage(message);
		server.players.values().forEach(player -> player.sendMessage(message));
	}

}
