// Stand-in for a Minecraft server: loads the plug-in of plugin.yml, ticks, reads console lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server extends PluginManager {

	final Map<String, CommandSender> players = new LinkedHashMap<>();
	final CommandSender console = new CommandSender("console", true);
	private final JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) ->
				plugin.commands.put(name, new Command(name, command.get("usage"))));
		enablePlugin(plugin);
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public synchronized void tick(long ticks) {
		for (; ticks > 0; ticks--) {
			tasks.forEach(BukkitRunnable::tick);
		}
	}

	public synchronized void line(String line) throws Exception {
		String[] named = line.split(": ", 2);
		CommandSender sender = players.getOrDefault(named[0], console);
		if (line.startsWith("join ")) {
			players.put(line.substring(5), sender = new CommandSender(line.substring(5), false));
			callEvent(new PlayerJoinEvent(sender));
			return;
		}
		String[] args = (sender == console ? line : named[1]).split(" ");
		Command command = plugin.commands.get(args[0]);
		// A line whose first word is not a plug-in command does nothing, unlike Bukkit, which
		// tells the sender the command is unknown.
		if (command != null && !command.executor.onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length))) {
			// The usage text goes out verbatim, whereas Bukkit first replaces <command> with the
			// label.
			sender.sendMessage(command.usage);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
		clock.scheduleAtFixedRate(() -> server.tick(1), 50, 50, TimeUnit.MILLISECONDS);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.line(in.nextLine());
		}
		clock.shutdownNow();
	}

}
