/*
 * Handles the prefix command: each call rereads the language file, refuses console senders and
 * players without prefix.use, then stores a chat prefix through PermissionsEx for the sender or,
 * with -u, for a named online player. Replies use German or English text chosen by the stored
 * language value. Ampersands in the prefix become section signs so they act as color codes. The
 * branch taken depends on the argument count and on whether the first argument is -u.
 */
package main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class prefix implements CommandExecutor {

	/**
	 * Silences the deprecation warning for Bukkit.getPlayer(String), used further down.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {

		// Loaded on every call, so a changed language file takes effect without a reload.
		File languagefile = new File("plugins//PrefixChat//", "language");
		FileConfiguration language = YamlConfiguration.loadConfiguration(languagefile);

		// Console senders stop here because the later branches cast the sender to Player, which
		// would fail for them.
		if(!(cs instanceof Player)) {

			if(language.getString(".language").equals("DE")) {

				cs.sendMessage(main_2.prefix + "§cDu kannst diesen Befehl nicht per Console benutzen!");

			}

			if(language.getString(".language").equals("EN")) {

				cs.sendMessage(main_2.prefix + "§cYou cant use this from Console");

			}

			return true;
		}
		if(!cs.hasPermission("prefix.use")) {

			if(language.getString(".language").equals("DE")) {

				cs.sendMessage(main_2.prefix + "§cDu bist nicht Autorisiert diesen Befehl zu verwenden!");

			}

			if(language.getString(".language").equals("EN")) {

				cs.sendMessage(main_2.prefix + "§cYou dont have enough permissions to perform this command.");

			}

			return true;
		}

		// No arguments shows the usage text, and both language branches return true.
		if(args.length == 0) {

			if(language.getString(".language").equals("DE")) {

				cs.sendMessage(main_2.prefix + "§c/prefix <Prefix> | /prefix [-u] <Ziel Spieler> <Prefix>");

			}

			if(language.getString(".language").equals("EN")) {

				cs.sendMessage(main_2.prefix + "§c/prefix <Prefix> | /prefix [-u] <Target Player> <Prefix>");
				return true;

			}
			return true;
		}

		// One argument sets the sender's own prefix, so &cVIP is stored as §cVIP.
		if(args.length == 1) {

			PermissionUser user = PermissionsEx.getUser((Player) cs);

			user.setOption("prefix", args[0].replace("&", "§"));

			if(language.getString(".language").equals("DE")) {
				cs.sendMessage(main_2.prefix + "§aDein neues prefix ist: " + args[0].replace("&", "§"));
				return true;
			}

			if(language.getString(".language").equals("EN")) {
				cs.sendMessage(main_2.prefix + "§aYour prefix have been changed to: " + args[0].replace("&", "§"));
				return true;
			}

		}

		// Exactly three arguments with -u: args[1] names the target and args[2] is the whole
		// prefix, with no trailing space added.
		if(args.length == 3 && args[0].equalsIgnoreCase("-u")) {

			// Looks up an online player by name; when no player matches it returns null, which the
			// else branch handles.
			Player target = Bukkit.getPlayer(args[1]);
			if(target != null) {
				PermissionUser user = PermissionsEx.getUser(target);

				user.setOption("prefix", args[2].replace("&", "§"));

				if(language.getString(".language").equals("DE")) {
					cs.sendMessage(main_2.prefix + "§e" + target.getName() + "'s §6Prefix ist nun: §c" + args[2].replace("&", "§"));
					target.sendMessage(main_2.prefix + "§e" + cs.getName() + " §6hat dein Prefix geändert zu: §c" + args[2].replace("&", "§"));
					return true;
				}
				if(language.getString(".language").equals("EN")) {
					cs.sendMessage(main_2.prefix + "§e" + target.getName() + "'s §6Prefix have been changed to: §c" + args[2].replace("&", "§"));
					target.sendMessage(main_2.prefix + "§e" + cs.getName() + " §6has changed your prefix to: §c" + args[2].replace("&", "§"));
					return true;
				}
			}else{

				if(language.getString(".language").equals("DE")) {

					cs.sendMessage(main_2.prefix + "§cDieser Spieler ist nicht Online!");

				}

				if(language.getString(".language").equals("EN")) {

					cs.sendMessage(main_2.prefix + "§cThis Player is not Online!");

				}
				return true;

			}

		} else if(args.length > 2 && args[0].equalsIgnoreCase("-u")){

			// Reached only with four or more arguments starting with -u, since three went to the
			// branch above. Arguments from index 2 on are joined, so -u Alex &aBig Boss gives
			// "&aBig Boss " with a trailing space.
			Player target = Bukkit.getPlayer(args[1]);
			String text = "";
			if(target != null) {
				PermissionUser user = PermissionsEx.getUser(target);



				for(int i = 2;i<args.length;i++) {
					text += args[i] + " ";
				}

				if(language.getString(".language").equals("DE")) {
					cs.sendMessage(main_2.prefix + "§e" + target.getName() + "'s §6Prefix ist nun: §c" + text.replace("&", "§"));
					target.sendMessage(main_2.prefix + "§e" + cs.getName() + " §6hat dein Prefix geändert zu: §c" + text.replace("&", "§"));
					// In this branch the prefix is stored inside each language branch, after both
					// messages have been sent.
					user.setOption("prefix", text.replace("&", "§"));
					return true;
				}

				if(language.getString(".language").equals("EN")) {

					cs.sendMessage(main_2.prefix + "§e" + target.getName() + "'s §6Prefix have been changed to: §c" + text.replace("&", "§"));
					target.sendMessage(main_2.prefix + "§e" + cs.getName() + " §6has changed your prefix to: §c" + text.replace("&", "§"));
					user.setOption("prefix", text.replace("&", "§"));
					return true;

				}

			}else{

				if(language.getString(".language").equals("DE")) {
					cs.sendMessage(main_2.prefix + "§cDieser Spieler ist nicht Online!");
					return true;
				}

				if(language.getString(".language").equals("EN")) {
					cs.sendMessage(main_2.prefix + "§cThis Player is not Online!");
					return true;
				}

			}

		}

		// Three or more arguments without -u all form the sender's own prefix, so &6Old Sea Dog
		// becomes "§6Old Sea Dog ".
		if(args.length > 2 && !args[0].equalsIgnoreCase("-u")) {

			String text = "";


			for(int i = 0;args.length>i;i++) {
				text += args[i] + " ";
			}

			PermissionUser user = PermissionsEx.getUser((Player) cs);
			user.setOption("prefix", text.replace("&", "§"));

			if(language.getString(".language").equals("DE")) {

				cs.sendMessage(main_2.prefix + "§aDein neues prefix ist: " + text.replace("&", "§"));
				return true;

			}

			if(language.getString(".language").equals("EN")) {

				cs.sendMessage(main_2.prefix + "§aYour prefix have been changed to" + text.replace("&", "§"));
				return true;

			}

			// Returns true even when the language is neither DE nor EN.
			return true;

		}

		// Two arguments end here, with or without "-u", and returning false makes Bukkit show the
		// command's usage.
		return false;
	}

}
