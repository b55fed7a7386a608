// Stand-in for Bukkit's CommandSender, not the real thing: the stand-in server's console or a player.
package org.bukkit.command;

import java.util.List;

public class CommandSender {

	String name;
	// null for the console, which has every permission.
	List<String> permissions;

	public CommandSender(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Only listed permissions count; Bukkit also applies permission defaults and operator
		// status.
		return permissions == null || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
