/*
 * Bukkit plugin entry point: enabling writes the config file, starts the repeating broadcast task,
 * then registers the join listener and the roar command executor.
 */
package com.selnetro.roar;

import com.selnetro.roar.broadcast.Broadcast;
import com.selnetro.roar.cmd.Commands;
import com.selnetro.roar.listener.JoinListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

	@Override
	public void onEnable() {
		saveConfig();
		Broadcast.sendBroadcast(this);
		regListeners();
		regCommands();
	}

	@Override
	public void onDisable() {

	}

	public void regListeners() {
		Bukkit.getPluginManager().registerEvents(new JoinListener(this), this);
	}
	
	public void regCommands() {
		// getCommand returns null when roar is not declared in the plugin description, so that
		// declaration is required here.
		this.getCommand("roar").setExecutor(new Commands(this));
	}

}
