// Stand-in for the game server, not the real thing: it loads the plug-ins in plugins/, then runs the
// console lines "join <name> [<permission>...]", "console <command> [<args>...]" and
// "<player> <command> [<args>...]" from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	public static Map<String, Command> commands = new HashMap<>();
	static Map<String, Player> players = new HashMap<>();

	public static Player getPlayer(String name) {
		// Only an exact name, in any letter case, matches here; the real Bukkit.getPlayer also
		// finds an online player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	// Registers the commands of the loader's plugin.yml, then enables its main class.
	@SuppressWarnings("unchecked")
	public static void enable(ClassLoader loader) throws Exception {
		Map<String, Object> plugin = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) plugin.get("commands");
		for(String name : declared.keySet()) {
			commands.put(name, new Command(declared.get(name).get("usage")));
		}
		((JavaPlugin) loader.loadClass((String) plugin.get("main")).newInstance()).onEnable();
	}

	public static void run(String line) {
		String[] words = line.trim().split(" +");
		List<String> rest = Arrays.asList(words).subList(2, words.length);
		if(words[0].equals("join")) {
			players.put(words[1].toLowerCase(), new Player(words[1], rest));
		} else {
			CommandSender sender = words[0].equals("console") ? new CommandSender("CONSOLE", null) : getPlayer(words[0]);
			commands.get(words[1].toLowerCase()).execute(sender, words[1], rest.toArray(new String[0]));
		}
	}

	public static void main(String[] args) throws Exception {
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars) {
			enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			try {
				run(line);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
}
