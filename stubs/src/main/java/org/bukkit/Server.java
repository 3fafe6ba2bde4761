// Stand-in for a Minecraft server behind Bukkit's API: it loads and enables plugins, keeps the players,
// dispatches commands, and runs a console on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	public final File folder;
	private final PrintStream out;
	private final Logger logger = new Logger(null, null) {
		@Override
		public void info(String message) {
			out.println("[INFO] " + message);
		}
	};
	private final PluginManager pluginManager = new PluginManager();
	// Every player that has joined, by lower-case name; they keep their nodes after they quit.
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println("[CONSOLE] " + message);
		}

		public boolean hasPermission(String node) {
			return true;
		}
	};

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.start(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && server.console(line.trim()); line = in.readLine()) {
		}
	}

	/**
	 * Enables plugins in the order their paths are given, unlike Bukkit, which orders loading by
	 * the depend and softdepend lists in plugin.yml.
	 */
	public void start(String... paths) throws Exception {
		for (String path : paths) {
			JavaPlugin plugin = JavaPlugin.load(new File(path));
			pluginManager.plugins.put(plugin.getName(), plugin);
		}
		for (JavaPlugin plugin : pluginManager.plugins.values()) {
			plugin.onEnable();
		}
	}

	// Runs one console line and answers false once the server has stopped.
	public boolean console(String line) {
		String[] words = line.split(" ", 3);
		try {
			if (words[0].equals("stop")) {
				for (JavaPlugin plugin : pluginManager.plugins.values()) {
					plugin.onDisable();
				}
				return false;
			} else if (words[0].equals("join")) {
				players.computeIfAbsent(words[1].toLowerCase(), name -> new Player(words[1], out)).online = true;
			} else if (words[0].equals("op")) {
				online(words[1]).op = true;
			} else if (words[0].equals("as")) {
				dispatchCommand(online(words[1]), words[2]);
			} else if (words[0].equals("quit")) {
				Player player = online(words[1]);
				pluginManager.callEvent(new PlayerQuitEvent(player));
				player.online = false;
			} else {
				dispatchCommand(console, line);
			}
		} catch (Exception e) {
			out.println("[SEVERE] " + e);
		}
		return true;
	}

	private Player online(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("No player online named " + name);
		}
		return player;
	}

	/**
	 * Matches only a whole name, ignoring case, unlike Bukkit, which falls back to the online
	 * player whose name best matches as a prefix.
	 */
	public Player getPlayer(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null && player.online ? player : null;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		for (JavaPlugin plugin : pluginManager.plugins.values()) {
			Command command = plugin.getCommand(words[0].toLowerCase());
			if (command != null) {
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		sender.sendMessage("Unknown command: " + words[0]);
		return false;
	}

}
