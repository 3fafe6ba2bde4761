// Stand-in for Bukkit's JavaPlugin: a plugin loaded from a jar or folder by its own plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements CommandExecutor {

	private final Map<String, Command> commands = new HashMap<>();
	private String name;
	private URLClassLoader loader;
	private FileConfiguration config;

	public static JavaPlugin load(File path) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] {path.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description = read(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.loader = loader;
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		if (commands != null) {
			for (Object command : commands.keySet()) {
				plugin.commands.put((String) command, new Command(plugin));
			}
		}
		return plugin;
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		try (InputStream yaml = in) {
			return new Yaml().load(yaml);
		}
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * Looks the name up exactly as given, unlike Bukkit, which lower-cases it first.
	 */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	private File configFile() {
		return new File(getServer().folder, "plugins/" + name + "/config.yml");
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try {
			File file = configFile();
			// A config.yml on disk replaces the jar's copy wholesale, so keys it lacks read as
			// null, unlike Bukkit, which keeps the jar's copy as defaults.
			config = new FileConfiguration(read(file.exists() ? new FileInputStream(file) : loader.findResource("config.yml").openStream()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		File file = configFile();
		if (!file.exists()) {
			try (InputStream in = loader.findResource("config.yml").openStream()) {
				file.getParentFile().mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

}
