package main;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

// Each test enables the plug-in in a new plugins/ folder as the stand-in server does, with Alice
// (prefix.use) and Bob online, then types console lines.
public class prefixTest {

	ByteArrayOutputStream out = new ByteArrayOutputStream();
	String alice = "[Alice] " + main_2.prefix;

	@Before
	public void enable() throws Exception {
		if(new File("plugins").exists()) {
			// Reverse order deletes every file before its folder, since File.delete leaves a
			// folder that is not empty in place.
			Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
		Bukkit.enable(getClass().getClassLoader());
		Bukkit.run("join Alice prefix.use");
		Bukkit.run("join Bob");
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	void assertSaid(String... lines) throws Exception {
		// println ends each reply in a newline, and the whole capture must match, with nothing
		// extra before or after.
		assertEquals(String.join("\n", lines) + "\n", out.toString("UTF-8"));
	}

	String read(String file, String path) {
		return YamlConfiguration.loadConfiguration(new File("plugins", file)).getString(path);
	}

	String prefixOf(String name) {
		return read("PermissionsEx/permissions.yml", "users." + name + ".options.prefix");
	}

	void german() throws Exception {
		// The folder exists once enabling has written the language file; the whole file is
		// replaced.
		Files.write(Paths.get("plugins/PrefixChat/language"), "language: DE".getBytes());
	}

	@Test
	public void enablingWritesEnglishOnlyWhenTheLanguageFileIsMissing() throws Exception {
		assertEquals("EN", read("PrefixChat/language", "language"));
		german();
		// Enabling again must keep the DE just written.
		Bukkit.enable(getClass().getClassLoader());
		assertEquals("DE", read("PrefixChat/language", "language"));
	}

	@Test
	public void setsOwnPrefixFromOneOrMoreWords() throws Exception {
		Bukkit.run("Alice prefix &aVIP");
		assertEquals("§aVIP", prefixOf("Alice"));
		Bukkit.run("Alice prefix &cBig Boss Man");
		// Several words are stored each followed by a space, hence the trailing one; & still
		// becomes § as with one word.
		assertEquals("§cBig Boss Man ", prefixOf("Alice"));
		assertSaid(alice + "§aYour prefix have been changed to: §aVIP",
				alice + "§aYour prefix have been changed to§cBig Boss Man ");
	}

	@Test
	public void refusesTheConsoleAndPlayersWithoutPermission() throws Exception {
		Bukkit.run("console prefix x");
		Bukkit.run("Bob prefix &aVIP");
		assertEquals(null, prefixOf("Bob"));
		assertSaid("[CONSOLE] " + main_2.prefix + "§cYou cant use this from Console",
				"[Bob] " + main_2.prefix + "§cYou dont have enough permissions to perform this command.");
	}

	@Test
	public void answersWithTheUsage() throws Exception {
		Bukkit.run("Alice prefix");
		// Two arguments, with or without -u, make the executor return false, so Command.execute
		// sends the plugin.yml usage, which carries no plug-in prefix.
		Bukkit.run("Alice prefix a b");
		Bukkit.run("Alice prefix -u Bob");
		assertEquals(null, prefixOf("Alice"));
		String usage = "[Alice] /prefix <prefix> | /prefix -u <player> <prefix>";
		assertSaid(alice + "§c/prefix <Prefix> | /prefix [-u] <Target Player> <Prefix>", usage, usage);
	}

	@Test
	public void setsAnOnlinePlayersPrefix() throws Exception {
		Bukkit.run("Alice prefix -u Bob &eKing");
		assertEquals("§eKing", prefixOf("Bob"));
		Bukkit.run("Alice prefix -u Bob &eKing of Hill");
		// Carl never joined, so only Alice gets a reply and Bob's prefix keeps the value set just
		// before.
		Bukkit.run("Alice prefix -u Carl &eX");
		assertEquals("§eKing of Hill ", prefixOf("Bob"));
		String toAlice = alice + "§eBob's §6Prefix have been changed to: §c";
		String toBob = "[Bob] " + main_2.prefix + "§eAlice §6has changed your prefix to: §c";
		assertSaid(toAlice + "§eKing", toBob + "§eKing", toAlice + "§eKing of Hill ", toBob + "§eKing of Hill ",
				alice + "§cThis Player is not Online!");
	}

	@Test
	public void answersInGerman() throws Exception {
		german();
		// The reply is German without re-enabling, so the plug-in reads the language file after
		// enabling, not only during it.
		Bukkit.run("Alice prefix &aVIP");
		assertSaid(alice + "§aDein neues prefix ist: §aVIP");
	}
}
