// Stand-in for PermissionsEx, not the real thing: a player's user is looked up by the player's name.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {

	public static PermissionUser getUser(Player player) {
		return new PermissionUser(player.getName());
	}
}
