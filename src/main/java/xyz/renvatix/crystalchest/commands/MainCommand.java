/*
 * Executor for the crystalchest command. It picks a subcommand first by the number of arguments
 * and then by the first word, checks the arguments and hands off to the handler objects held on
 * the plugin. Anything it does not recognise falls back to the help text.
 */
package xyz.renvatix.crystalchest.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.renvatix.crystalchest.CrystalChest;

public class MainCommand implements CommandExecutor {

	public CrystalChest plugin;
	
	public MainCommand(CrystalChest pl) {
		this.plugin = pl;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("crystalchest")) {
			// One argument means help, combine or location; two means set chest; three means
			// giveall with a type and an amount; four means give with a player, a type and an
			// amount. Every case ends in break, so none falls through to the next.
			switch(args.length) {
			case 1:
				if(args[0].equalsIgnoreCase("help")) {
					plugin.hc.sendHelp(sender);
					break;
				} else if(args[0].equalsIgnoreCase("combine")) {
					if(!(sender instanceof Player)) {
						plugin.sendMessageNonPlayer(sender, plugin.pmessages.getString("mustBePlayer"));
						return true;
					}
					plugin.cc.combineKeys((Player) sender);
					break;
				} else if(args[0].equalsIgnoreCase("location")) {
					plugin.lc.sendLocation(sender);
					break;
				} else {
					plugin.hc.sendHelp(sender);
					break;
				}
			case 2:
				if(args[0].equalsIgnoreCase("set") && args[1].equalsIgnoreCase("chest")) {
					plugin.scc.setChestLocation(sender);
					break;
				} else {
					plugin.hc.sendHelp(sender);
					break;
				}
			case 3:
				if(args[0].equalsIgnoreCase("giveall")) {
					// The key type is checked before the amount, so "giveall X abc" reports
					// invalidKey, not invalidInteger.
					if(!args[1].equalsIgnoreCase("A") && !args[1].equalsIgnoreCase("B") && !args[1].equalsIgnoreCase("FULL")) {
						plugin.sendMessageNonPlayer(sender, plugin.pmessages.getString("invalidKey"));
						break;
					}
					// isInt accepts any int, so zero and negative amounts are passed on as they
					// are.
					if(plugin.isInt(args[2])) {
						plugin.gc.giveKeyAll(sender, args[1], Integer.valueOf(args[2]));
						break;
					} else {
						plugin.sendMessageNonPlayer(sender, plugin.pmessages.getString("invalidInteger"));
						break;
					}
				} else {
					plugin.hc.sendHelp(sender);
					break;
				}
			case 4:
				if(args[0].equalsIgnoreCase("give")) {
					// Checks run in this order: online player, then key type, then amount; an
					// offline name reports playerOffline even if the rest is also wrong.
					if(plugin.gc.isPlayerOnline(args[1])) {
						if(!args[2].equalsIgnoreCase("A") && !args[2].equalsIgnoreCase("B") && !args[2].equalsIgnoreCase("FULL")) {
							plugin.sendMessageNonPlayer(sender, plugin.pmessages.getString("invalidKey"));
							break;
						}
						if(plugin.isInt(args[3])) {
							plugin.gc.giveKey(Bukkit.getPlayer(args[1]), sender, args[2], Integer.parseInt(args[3]));
							break;
						} else {
							plugin.sendMessageNonPlayer(sender, plugin.pmessages.getString("invalidInteger"));
							break;
						}
					} else {
						plugin.sendMessageNonPlayer(sender, plugin.pmessages.getString("playerOffline"));
						break;
					}
				} else {
					plugin.hc.sendHelp(sender);
					break;
				}
			default:
				plugin.hc.sendHelp(sender);
				break;
			}
		}
		// Always true, so the server never shows the command's usage text.
		return true;
	}
}
