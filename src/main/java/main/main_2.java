/*
 * Starts the plugin: on enable it writes a language file under plugins/PrefixChat with language EN
 * when none exists, then registers the handler for the prefix command.
 */
package main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class main_2 extends JavaPlugin {

	/**
	 * Chat header shared with the command handler, which puts it before every message it sends.
	 */
	public static String prefix = "§7[§6Prefix§7]§r ";

	public void onDisable () {

	}

	public void onEnable () {

		File languagefile = new File("plugins//PrefixChat//", "language");
		FileConfiguration language = YamlConfiguration.loadConfiguration(languagefile);

		if(!languagefile.exists()) {

			language.set("language", "EN");
			System.out.println(prefix + "§aConfig file succesfully created");
			try {
				language.save(languagefile);
			} catch (IOException e) {}

		}

		getCommand("prefix").setExecutor(new prefix());


	}

}
