/*
 * Handles the roar command and its subcommands: after a permission check, each branch matches the
 * first argument, reads or edits the messages list and interval in the plugin config, and answers
 * the sender. Message ids given by users are 1-based positions in the stored list. Edits are saved
 * to disk at once, but the running broadcast task only picks them up after a reload, which
 * re-enables the plugin.
 */
package com.selnetro.roar.cmd;

import com.selnetro.roar.Core;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

@SuppressWarnings("deprecation")
public class Commands implements CommandExecutor {
	
	public Core plugin;
	
	public Commands(Core plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("roar")) {
			// The permission check applies only when the command's name is roar; other names skip
			// it and fall through to the argument handling.
			if (!sender.hasPermission("roar.allow")) {
				sender.sendMessage("§cYou do not have permission to perform this command!");
				return true;
			}
		}
		if (args.length == 0) {
			sender.sendMessage("§7[§6Roar§7]");
			sender.sendMessage("§7Sets how long apart each message is in seconds");
			sender.sendMessage("§4» §6/roar interval <seconds>");
			sender.sendMessage("§7Adds a new message to the broadcast");
			sender.sendMessage("§4» §6/roar message <message>");
			sender.sendMessage("§7Reloads the Configuration File");
			sender.sendMessage("§4» §6/roar reload");
			sender.sendMessage("§7Preview broadcast message");
			sender.sendMessage("§4» §6/roar preview <id>");
			sender.sendMessage("§7Broadcast a message instantly.");
			sender.sendMessage("§4» §6/roar broadcast <id>");
			return true;
		}
		if (args[0].equalsIgnoreCase("reload")) {
			plugin.reloadConfig();
			// Disabling and re-enabling reruns onEnable, so the broadcast task is rebuilt with the
			// reloaded messages and interval.
			plugin.getServer().getPluginManager().disablePlugin(plugin);
			plugin.getServer().getPluginManager().enablePlugin(plugin);
			sender.sendMessage("§7Configuration has been reloaded!");
			return true;
		}
		// Unlike the other subcommands, this name is matched case-sensitively.
		if (args[0].equals("message")) {
			if (args.length > 1) {
				try {
					StringBuilder builder = new StringBuilder();
					// Joins the words with single spaces; trim() drops the trailing one.
					for (int i = 1; i < args.length; i++) {
						builder.append(args[i] + " ");
					}
					String msg = builder.toString().trim();
					// The new message is appended, so its id is the new list size; it is stored
					// with its raw & codes.
					List<String> list = plugin.getConfig().getStringList("messages");
					list.add(msg);
					plugin.getConfig().set("messages", list);
					plugin.saveConfig();
					// The echo translates colour codes, for example "&6Hi" becomes "§6Hi".
					sender.sendMessage("§7You have now set the message to '" + msg.replaceAll("(&([a-o0-9]))", "§$2") + "§7'!");
				} catch (CommandException e) {
					sender.sendMessage("§cCorrect Usage: /roar message <message>");
				} catch (ArrayIndexOutOfBoundsException e) {
					sender.sendMessage("§cCorrect Usage: /roar message <message>");
				}
			} else {
				sender.sendMessage("§cCorrect Usage: /roar message <message>");
			}
			return true;
		}
		if (args[0].equalsIgnoreCase("preview")) {
			try {
				// Id 1 maps to index 0; a missing id argument throws
				// ArrayIndexOutOfBoundsException, while id 0 or one past the size throws
				// IndexOutOfBoundsException from the list.
				int id = Integer.parseInt(args[1]);
				sender.sendMessage(plugin.getConfig().getStringList("messages").get(id-1).replaceAll("(&([a-o0-9]))", "§$2"));
			} catch (CommandException e) {
				sender.sendMessage("§cCorrect Usage: /roar preview <id>");
			} catch (ArrayIndexOutOfBoundsException e) {
				// This catch must stay before the IndexOutOfBoundsException one, since it is a
				// subclass and the reverse order would not compile.
				sender.sendMessage("§cCorrect Usage: /roar preview <id>");
			} catch (IndexOutOfBoundsException e) {
				sender.sendMessage("§cIndexOutOfBondsException: Index: " + args[1] + " Size: " + plugin.getConfig().getStringList("messages").size());
			} catch (NumberFormatException e) {
				sender.sendMessage("§cNumberFormatException: Make sure you have inputted a number.");
			}
			return true;
		}
		if (args[0].equalsIgnoreCase("broadcast")) {
			try {
				int id = Integer.parseInt(args[1]);
				// Same lookup as preview, but the message goes to every player instead of only the
				// sender.
				Bukkit.broadcastMessage(plugin.getConfig().getStringList("messages").get(id-1).replaceAll("(&([a-o0-9]))", "§$2"));
			} catch (CommandException e) {
				sender.sendMessage("§cCorrect Usage: /roar broadcast <id>");
			} catch (ArrayIndexOutOfBoundsException e) {
				sender.sendMessage("§cCorrect Usage: /roar broadcast <id>");
			} catch (IndexOutOfBoundsException e) {
				sender.sendMessage("§cIndexOutOfBondsException: Index: " + args[1] + " Size: " + plugin.getConfig().getStringList("messages").size());
			} catch (NumberFormatException e) {
				sender.sendMessage("§cNumberFormatException: Make sure you have inputted a number.");
			}
			return true;
		}
		if (args[0].equalsIgnoreCase("interval")) {
			try {
				// The new interval only changes the saved config; the running task keeps its old
				// period until reload.
				plugin.getConfig().set("interval", Integer.parseInt(args[1]));
				plugin.saveConfig();
				sender.sendMessage("§7You have now set the interval to §6" + args[1] + "§7 second(s)!");
			} catch (CommandException e) {
				sender.sendMessage("§cCorrect Usage: /roar interval <seconds>");
			} catch (ArrayIndexOutOfBoundsException e) {
				sender.sendMessage("§cCorrect Usage: /roar interval <seconds>");
			} catch (NumberFormatException e) {
				sender.sendMessage("§cNumberFormatException: Make sure you have inputted a number.");
			}
			return true;
		}
		// Returning false for an unknown subcommand lets Bukkit send the usage text from the
		// plugin description.
		return false;
	}

}
