// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

public class PlayerJoinEvent {

	private final CommandSender player;

	public PlayerJoinEvent(CommandSender player) {
		this.player = player;
	}

	/**
	 * Bukkit returns a Player, not a CommandSender.
	 */
	public CommandSender getPlayer() {
		return player;
	}

}
