/*
 * Removes the worldedit.* node from any player who still holds it when they quit, so a grant from
 * the tempwand command does not carry over to their next session. It runs the same console pex
 * removal as the command and sends the config's disabled message.
 */
package me.QuabeNia.TempWorldEdit.PermissionsEX.Listeners;

import me.QuabeNia.TempWorldEdit.PermissionsEX.Main;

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
		
		Player player = e.getPlayer();
		
		if (player.hasPermission("worldedit.*")) {
			
			Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "pex user " + player.getName() + " remove worldedit.*");
			
			player.sendMessage(main.getConfig().getString("ServerName.Prefix") + " " + main.getConfig().getString("Messages.Disabled"));
		
		}
		
	}
	
}
