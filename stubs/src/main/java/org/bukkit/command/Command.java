// Stand-in for Bukkit's Command: a command declared in plugin.yml and the executor it is bound to.
package org.bukkit.command;

public class Command {

	private CommandExecutor executor;

	public Command(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}

}
