/*
 * Plugin entry point: on enable it logs a prefixed startup message, binds the tempwand command to
 * the executor that toggles a player's worldedit.* node, registers the listener that revokes that
 * node on quit, writes the default config if absent, and reports whether a WorldEdit plugin is
 * loaded.
 */
package me.QuabeNia.TempWorldEdit.PermissionsEX;

import me.QuabeNia.TempWorldEdit.PermissionsEX.Commands.TempWorldEdit;
import me.QuabeNia.TempWorldEdit.PermissionsEX.Listeners.PlayerQuitListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {

		this.getServer().getLogger().info(this.getConfig().getString("ServerName.Prefix") + " §aThe plugins is correct loaded. :)");
		
		this.getCommand("tempwand").setExecutor(new TempWorldEdit(this));
		
		this.getServer().getPluginManager().registerEvents(new PlayerQuitListener(this), this);
 		
		saveDefaultConfig();
		
		// This is only a presence check by plugin name; enabling continues either way because
		// nothing here depends on the result.
		if (this.getServer().getPluginManager().getPlugin("WorldEdit")!= null) {
            this.getServer().getLogger().info(this.getConfig().getString("ServerName.Prefix") + " We find the worldedit plugins on the server!");
        } else {
            this.getServer().getLogger().info(this.getConfig().getString("ServerName.Prefix") + " We can't find worldedit on your server.");
        }
		
	}
	
	@Override
	public void onDisable() {
		
		this.getServer().getLogger().info(this.getConfig().getString("ServerName.Prefix") + " §cThe plugins is not correct loaded. :(");
		
	}
	
}
