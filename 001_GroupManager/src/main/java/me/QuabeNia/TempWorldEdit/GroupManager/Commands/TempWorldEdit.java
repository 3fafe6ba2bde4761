/*
 * Handles the tempwand command: it reloads the plugin config or toggles the worldedit.* permission
 * on a named online player by running manuaddp or manudelp as the console. Every reply is
 * ServerName.Prefix, a space, and a Messages entry, all read from Main's config on each call.
 */
package me.QuabeNia.TempWorldEdit.GroupManager.Commands;

import me.QuabeNia.TempWorldEdit.GroupManager.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TempWorldEdit implements CommandExecutor {
	
	private Main main;
	
	public TempWorldEdit(Main main) {
		this.main = main;
	}

	/**
	 * Returns true for every player, even with two or more arguments, where nothing is sent.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		// only players can use this command
		if (!(s instanceof Player)) {
			// Returning false makes Bukkit show the command's usage text to the sender.
			return false;
		}
		Player p = (Player) s;
		if (p.hasPermission("TempWorldEdit.Command")) {
			if (args.length == 0) {																				// command: /tempwand
				p.sendMessage(main.getConfig().getString("ServerName.Prefix") 				+ " " + 
						      main.getConfig().getString("Messages.Use"));
			} else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("reload")) {										   				// command: /tempwand reload
					// The reload runs before the reply is built, so the confirmation already uses
					// the reloaded prefix and message.
					main.reloadConfig();
					p.sendMessage(main.getConfig().getString("ServerName.Prefix") 			+ " " + 
							      main.getConfig().getString("Messages.Reload"));
				} else {
					Player Target = Bukkit.getPlayer(args[0]);									   				// command: /tempwand name
					// getPlayer only finds online players, so an offline name lands here.
					if (Target == null) {
						p.sendMessage(main.getConfig().getString("ServerName.Prefix") 		+ " " + 
								      main.getConfig().getString("Messages.NoPlayer"));
					} else {
						if (!Target.isOp()) {
							// The target's current permission decides the direction: without
							// worldedit.* it is added, with it removed, so repeating the command
							// flips it.
							if (!Target.hasPermission("worldedit.*")) {
								Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), 	"manuaddp " + Target.getName() + " worldedit.*");
								Target.sendMessage(main.getConfig().getString("ServerName.Prefix") 	+ " " +
										           main.getConfig().getString("Messages.Enabled"));
								// The target's name replaces %player%, e.g. "%player% got
								// WorldEdit" becomes "Steve got WorldEdit".
								p.sendMessage(main.getConfig().getString("ServerName.Prefix") 		+ " " + 
										      main.getConfig().getString("Messages.Add").replace("%player%", Target.getName()));
							} else if (Target.hasPermission("worldedit.*")) {
								Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), 	"manudelp " + Target.getName() + " worldedit.*");
								Target.sendMessage(main.getConfig().getString("ServerName.Prefix") 	+ " " + 
										           main.getConfig().getString("Messages.Disabled"));
								p.sendMessage(main.getConfig().getString("ServerName.Prefix") 		+ " " + 
										      main.getConfig().getString("Messages.Remove").replace("%player%", Target.getName()));
							}
						} else {
							p.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + 
									      main.getConfig().getString("Messages.OP"));
						}
					}
				}
			}
		} else {
			p.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + 
					      main.getConfig().getString("Messages.NoPermissions"));
		}
		return true;
	}
	
}
