// Stand-in for Bukkit's Player, not the real thing: a player who joined the stand-in server.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name, List<String> permissions) {
		super(name, permissions);
	}
}
