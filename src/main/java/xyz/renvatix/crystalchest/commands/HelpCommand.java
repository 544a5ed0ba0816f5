/*
 * Sends help lines from messages.yml depending on permission. The adminHelp list takes precedence
 * over userHelp when the sender has both permissions, and a sender with neither gets noPermission.
 */
package xyz.renvatix.crystalchest.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

import xyz.renvatix.crystalchest.CrystalChest;

public class HelpCommand {

	public CrystalChest plugin;
	
	public HelpCommand(CrystalChest pl) {
		this.plugin = pl;
	}
	
	public void sendHelp(CommandSender sender) {
		if(sender.hasPermission("crystalchest.admin.help")) {
			for(String msg : plugin.pmessages.getStringList("adminHelp")) {
				// Each list entry becomes one chat line with '&' colour codes translated.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
			}
		} else if(sender.hasPermission("crystalchest.help")) {
			for(String msg : plugin.pmessages.getStringList("userHelp")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
			}
		} else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("noPermission")));
		}
	}
}
