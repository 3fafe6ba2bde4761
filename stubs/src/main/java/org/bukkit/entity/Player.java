// Stand-in for Bukkit's Player: a name, an op flag and the permission nodes set on it.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final PrintStream out;
	public final Set<String> permissions = new HashSet<>();
	public boolean op, online;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node.toLowerCase());
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

}
