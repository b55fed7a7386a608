// Stand-in for PermissionsEx's PermissionUser, not the real thing: a user's options are kept in
// plugins/PermissionsEx/permissions.yml under users.<name>.options.<option>.
package ru.tehkode.permissions;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PermissionUser {

	String name;

	public PermissionUser(String name) {
		this.name = name;
	}

	public void setOption(String option, String value) {
		File file = new File("plugins/PermissionsEx", "permissions.yml");
		FileConfiguration permissions = YamlConfiguration.loadConfiguration(file);
		permissions.set("users." + name + ".options." + option, value);
		try {
			permissions.save(file);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
