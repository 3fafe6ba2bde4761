/*
 * Removes worldedit.* from a player as they leave, using the same console manudelp command as
 * tempwand, so the grant lasts only for that session.
 */
package me.QuabeNia.TempWorldEdit.GroupManager.Listeners;

import me.QuabeNia.TempWorldEdit.GroupManager.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

	private Main main;
	
	public PlayerQuitListener(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void OnQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Any player holding worldedit.* on quit is cleared, not only those granted it through
		// tempwand.
		if (p.hasPermission("worldedit.*")) {
			Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), 	"manudelp " + p.getName() + " worldedit.*");
			p.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + main.getConfig().getString("Messages.Disabled"));
		}
	}
	
}
