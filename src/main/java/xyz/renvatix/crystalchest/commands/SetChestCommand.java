/*
 * Stores the block a player is looking at as the chest location. The world name and block
 * coordinates go into config under chest.location, which is saved and reloaded, and
 * LocationCommand reads them back. Only players with crystalchest.admin.setchest may use it.
 */
package xyz.renvatix.crystalchest.commands;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.renvatix.crystalchest.CrystalChest;

public class SetChestCommand {

	public CrystalChest plugin;
	
	public SetChestCommand(CrystalChest pl) {
		this.plugin = pl;
	}
	
	public void setChestLocation(CommandSender sender) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("mustBePlayer")));
			return;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("crystalchest.admin.setchest")) {
			plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("noPermission")));
			return;
		}
		// A null set treats only air as see-through, and the search reaches at most 100 blocks.
		Block target = p.getTargetBlock((Set<Material>) null, 100);
		Location loc = target.getLocation();
		plugin.getConfig().set("chest.location.world", loc.getWorld().getName());
		plugin.getConfig().set("chest.location.x", loc.getBlockX());
		plugin.getConfig().set("chest.location.y", loc.getBlockY());
		plugin.getConfig().set("chest.location.z", loc.getBlockZ());
		plugin.saveConfig();
		// Reloading after saving makes later getConfig calls read the file as written.
		plugin.reloadConfig();
		plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("setChestLocation")));
	}
}
