// Stand-in for the Bukkit API.
package org.bukkit.command;

public class Command {

	public final String usage;
	public CommandExecutor executor;
	private final String name;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	/**
	 * Real Bukkit declares this on PluginCommand, not Command.
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

}
