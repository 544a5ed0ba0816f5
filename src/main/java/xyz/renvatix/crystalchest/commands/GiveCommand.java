/*
 * Handles the admin give commands, which hand a stack of A, B or full keys to one player or to
 * every online player after checking the sender's permission. Both sides are told, through the
 * gaveKey and receivedKey messages with %player%, %type% and %amount% filled in. The type shown is
 * the display name read from the stack just built.
 */
package xyz.renvatix.crystalchest.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import xyz.renvatix.crystalchest.CrystalChest;

public class GiveCommand {

	public CrystalChest plugin;
	
	public GiveCommand(CrystalChest pl) {
		this.plugin = pl;
	}
	
	/**
	 * Only the sender's permission is checked, not the recipient's; p must be online and non-null,
	 * which the command dispatcher checks first. A type other than A, B or FULL, in any case,
	 * gives nothing and sends nothing.
	 */
	public void giveKey(Player p, CommandSender sender, String type, int num) {
		if(sender.hasPermission("crystalchest.admin.give")) {
			if(type.equalsIgnoreCase("A")) {
				ItemStack item = plugin.km.AKey();
				item.setAmount(num);
				p.getInventory().addItem(item);
				// The sender's line goes straight to sender.sendMessage, so unlike the recipient's
				// line it is sent even when the text is empty.
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("gaveKey").replaceAll("%player%", p.getName()).replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
				plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("receivedKey").replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
			} else if(type.equalsIgnoreCase("B")) {
				ItemStack item = plugin.km.BKey();
				item.setAmount(num);
				p.getInventory().addItem(item);
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("gaveKey").replaceAll("%player%", p.getName()).replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
				plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("receivedKey").replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
			} else if(type.equalsIgnoreCase("FULL")) {
				ItemStack item = plugin.km.FullKey();
				item.setAmount(num);
				p.getInventory().addItem(item);
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("gaveKey").replaceAll("%player%", p.getName()).replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
				plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("receivedKey").replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
			}
		} else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("noPermission")));
		}
	}
	
	/**
	 * Needs crystalchest.admin.give.all, which is separate from the single-player permission. The
	 * type is checked once per online player inside the loop. With no players online, nothing is
	 * given and no message is sent; otherwise the sender gets one gaveKey line per player, each
	 * naming ALL PLAYERS.
	 */
	public void giveKeyAll(CommandSender sender, String type, int num) {
		if(sender.hasPermission("crystalchest.admin.give.all")) {
			for(Player p : Bukkit.getOnlinePlayers()) {
				if(type.equalsIgnoreCase("A")) {
					// A new stack is built for each player, so each inventory is given its own
					// item.
					ItemStack item = plugin.km.AKey();
					item.setAmount(num);
					p.getInventory().addItem(item);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("gaveKey").replaceAll("%player%", "ALL PLAYERS").replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
					plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("receivedKey").replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
				} else if(type.equalsIgnoreCase("B")) {
					ItemStack item = plugin.km.BKey();
					item.setAmount(num);
					p.getInventory().addItem(item);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("gaveKey").replaceAll("%player%", "ALL PLAYERS").replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
					plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("receivedKey").replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
				} else if(type.equalsIgnoreCase("FULL")) {
					ItemStack item = plugin.km.FullKey();
					item.setAmount(num);
					p.getInventory().addItem(item);
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("gaveKey").replaceAll("%player%", "ALL PLAYERS").replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
					plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("receivedKey").replaceAll("%type%", item.getItemMeta().getDisplayName()).replaceAll("%amount%", String.valueOf(num))));
				}
			}
		} else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("noPermission")));
		}
	}

	public boolean isPlayerOnline(String pName) {
		// This is the same name lookup MainCommand uses to fetch the player right after, so a true
		// result means that fetch finds a player too.
		if(Bukkit.getServer().getPlayer(pName) != null) {
			return true;
		} else {
			return false;
		}
	}
}
