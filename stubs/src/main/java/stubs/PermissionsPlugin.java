// Stand-in for the GroupManager and PermissionsEx plugins: "manuaddp|manudelp USER NODE" or
// "pex user USER add|remove NODE" sets or takes a node on an online player.
package stubs;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PermissionsPlugin extends JavaPlugin {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		boolean pex = label.equals("pex");
		boolean valid = pex ? args.length == 4 && args[0].equals("user") && args[2].matches("add|remove") : args.length == 2;
		Player player = valid ? Bukkit.getPlayer(args[pex ? 1 : 0]) : null;
		if (player == null) {
			sender.sendMessage(valid ? "No player online named " + args[pex ? 1 : 0] : "Usage: " + label + (pex ? " user USER add|remove NODE" : " USER NODE"));
			return false;
		}
		String node = args[args.length - 1].toLowerCase();
		if (pex ? args[2].equals("add") : label.equals("manuaddp")) {
			player.permissions.add(node);
			sender.sendMessage("Added " + node + " to " + player.getName());
		} else {
			player.permissions.remove(node);
			sender.sendMessage("Removed " + node + " from " + player.getName());
		}
		return true;
	}

}
