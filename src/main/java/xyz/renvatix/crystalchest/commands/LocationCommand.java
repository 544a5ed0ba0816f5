/*
 * Tells the sender where the chest is by filling %world%, %x%, %y% and %z% in the chestLocation
 * message. The values come from the chest.location keys that SetChestCommand writes to config, and
 * the sender needs crystalchest.location.
 */
package xyz.renvatix.crystalchest.commands;

import org.bukkit.command.CommandSender;

import xyz.renvatix.crystalchest.CrystalChest;

public class LocationCommand {

	public CrystalChest plugin;
	
	public LocationCommand(CrystalChest pl) {
		this.plugin = pl;
	}
	
	public void sendLocation(CommandSender sender) {
		if(!sender.hasPermission("crystalchest.location")) {
			plugin.sendMessageNonPlayer(sender, plugin.pmessages.getString("noPermission"));
			return;
		}
		plugin.sendMessageNonPlayer(sender, plugin.pmessages.getString("chestLocation").replaceAll("%world%", plugin.getConfig().getString("chest.location.world")).replaceAll("%x%", String.valueOf(plugin.getConfig().getInt("chest.location.x"))).replaceAll("%y%", String.valueOf(plugin.getConfig().getInt("chest.location.y"))).replaceAll("%z%", String.valueOf(plugin.getConfig().getInt("chest.location.z"))));
	}
	
}
