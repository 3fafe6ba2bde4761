/*
 * Handles the tempwand command for players holding TempWorldEdit.Command. With no argument it
 * shows the usage message, and "reload" rereads the config. Any other single argument names an
 * online player whose worldedit.* node is toggled by a pex command run from the console. Operators
 * are refused, and every reply comes from config messages prefixed with ServerName.Prefix. The
 * grant lasts until it is toggled again or until the player quits, when the quit listener removes
 * it.
 */
package me.QuabeNia.TempWorldEdit.PermissionsEX.Commands;

import me.QuabeNia.TempWorldEdit.PermissionsEX.Main;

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
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;
		
		if (player.hasPermission("TempWorldEdit.Command")) {

			// Two or more arguments match no branch and get no reply.
			if (args.length == 0) {

				player.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + main.getConfig().getString("Messages.Use"));

					
			} else if (args.length == 1) {

				// "reload" is tested before the player lookup, so that word always reloads and
				// never selects a player of that name.
				if (args[0].equalsIgnoreCase("reload")) {

					main.reloadConfig();
					
					player.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + main.getConfig().getString("Messages.Reload"));
					
				} else {
					
				Player target = Bukkit.getPlayer(args[0]);

					if (target == null) {

						player.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + main.getConfig().getString("Messages.NoPlayer"));

					} else if (target.isOp()) {

						player.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + main.getConfig().getString("Messages.OP"));
					} else {
						
						if(!target.hasPermission("worldedit.*")) {
							
							// The command runs as the console sender, so the change does not
							// depend on the caller's own permissions.
							Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "pex user " + target.getName() + " add worldedit.*");

							target.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + main.getConfig().getString("Messages.Enabled"));
							// %player% in the template is replaced by the target's name, e.g.
							// "Gave %player% access" becomes "Gave Builder1 access".
							player.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + main.getConfig().getString("Messages.Add").replace("%player%", target.getName()));
						
						} else if (target.hasPermission("worldedit.*")) {
							
							Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "pex user " + target.getName() + " remove worldedit.*");

							target.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + main.getConfig().getString("Messages.Disabled"));
							player.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + main.getConfig().getString("Messages.Remove").replace("%player%", target.getName()));
							
						}
						
					}
					
				}
				
			}
			
		} else {

			player.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + main.getConfig().getString("Messages.NoPermissions"));

		}
		
		return true;

	}

}
