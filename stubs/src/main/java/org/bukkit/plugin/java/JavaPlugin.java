// Stand-in for Bukkit's JavaPlugin, not the real thing: the stand-in server creates the main class and enables it.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {

	public void onEnable() {
	}

	public Command getCommand(String name) {
		// Returns any plug-in's command; Bukkit's getCommand returns only this plug-in's own.
		return Bukkit.commands.get(name);
	}
}
