/*
 * Entry point that hands one shared instance, whose config supplies every prefix and message, to
 * the tempwand executor and the quit listener, writes the default config, and logs whether
 * WorldEdit is installed.
 */
package me.QuabeNia.TempWorldEdit.GroupManager;

import me.QuabeNia.TempWorldEdit.GroupManager.Commands.TempWorldEdit;
import me.QuabeNia.TempWorldEdit.GroupManager.Listeners.PlayerQuitListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		getServer().getLogger().info(getConfig().getString("ServerName.Prefix") + " §aThe plugins is correct loaded. :)");
		// getCommand returns null if tempwand is not declared in plugin.yml.
		getCommand("tempwand").setExecutor(new TempWorldEdit(this));
		getServer().getPluginManager().registerEvents(new PlayerQuitListener(this), this);
		saveDefaultConfig();
		// Only the log line depends on this lookup; the plugin keeps running without WorldEdit.
		if (getServer().getPluginManager().getPlugin("WorldEdit") != null) {
			getServer().getLogger().info(getConfig().getString("ServerName.Prefix") + " We find the worldedit plugins on the server!");
		} else {
			getServer().getLogger().info(getConfig().getString("ServerName.Prefix") + " We can't find worldedit on your server.");
		}
	}
	
	@Override
	public void onDisable() {
		getServer().getLogger().info(getConfig().getString("ServerName.Prefix") + " §cThe plugins is not correct loaded. :(");
	}
	
}
