// Stand-in for Bukkit's Command, not the real thing: a command that a plugin.yml declares.
package org.bukkit.command;

public class Command {

	String usage;
	CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// When the executor returns false, the sender gets the usage with <command> replaced by the label.
	public void execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit's PluginCommand, no permission check runs before the executor.
		if(!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
