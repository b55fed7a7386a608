// Stand-in for Bukkit's YamlConfiguration, not the real thing: reads a UTF-8 YAML file by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	// A missing file gives an empty configuration.
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		try(Reader reader = Files.newBufferedReader(file.toPath())) {
			// Malformed YAML throws here; Bukkit logs it and returns an empty configuration.
			Object data = new Yaml().load(reader);
			if(data instanceof Map) {
				configuration.root = (Map<String, Object>) data;
			}
		} catch(IOException e) {
		}
		return configuration;
	}
}
