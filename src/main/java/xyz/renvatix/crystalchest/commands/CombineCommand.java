/*
 * Turns pairs of A and B keys in a player's inventory into full keys. It counts both kinds, takes
 * the smaller count, removes that many of each kind stack by stack, then adds that many full keys
 * and reports the amount.
 */
package xyz.renvatix.crystalchest.commands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import xyz.renvatix.crystalchest.CrystalChest;

public class CombineCommand {

	public CrystalChest plugin;
	
	public CombineCommand(CrystalChest pl) {
		this.plugin = pl;
	}
	
	public void combineKeys(Player p) {
		if(!p.hasPermission("crystalchest.combine")) {
			plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("noPermission")));
			return;
		}
		int aKeyTotal = 0;
		int bKeyTotal = 0;
		for (int i = 0; i < p.getInventory().getSize(); i++){
			// Counting only looks at tripwire hooks and compares their item meta with freshly
			// built keys; removal below uses isSimilar instead.
			if (p.getInventory().getItem(i) != null && p.getInventory().getItem(i).getType().equals(Material.TRIPWIRE_HOOK)){
				if(p.getInventory().getItem(i).getItemMeta().equals(plugin.km.AKey().getItemMeta())) {
					aKeyTotal = aKeyTotal + p.getInventory().getItem(i).getAmount();
				}
				if(p.getInventory().getItem(i).getItemMeta().equals(plugin.km.BKey().getItemMeta())) {
					bKeyTotal = bKeyTotal + p.getInventory().getItem(i).getAmount();
				}
			}
		}
		int total = Math.min(aKeyTotal, bKeyTotal);
		if(total == 0) {
			plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("notEnoughKeys")));
			return;
		} else {
			// fTotal keeps the pair count, because total is used up by the A removal loop and must
			// be reset for the B loop.
			int fTotal = total;
			int preAmount = 0;
			int newAmount = 0;
			for (ItemStack invItem : p.getInventory().getContents()) {
			    if (invItem != null && invItem.isSimilar(plugin.km.AKey())) {
			        preAmount = invItem.getAmount();
			        // Takes as much as possible from each stack: with A stacks of 3 and 4 and
			        // total 5, the first becomes 0 leaving 2, the second becomes 2 leaving 0, and
			        // the loop stops.
			        newAmount = Math.max(0, preAmount - total);
			        total = Math.max(0, total - preAmount);
			    	invItem.setAmount(newAmount);
			        if (total == 0) break;
			    }
			}
			total = fTotal;
			for (ItemStack invItem : p.getInventory().getContents()) {
			    if (invItem != null && invItem.isSimilar(plugin.km.BKey())) {
			        preAmount = invItem.getAmount();
			        newAmount = Math.max(0, preAmount - total);
			        total = Math.max(0, total - preAmount);
			    	invItem.setAmount(newAmount);
			        if (total == 0) break;
			    }
			}
			ItemStack fullKeyTotalItem = plugin.km.FullKey();
			fullKeyTotalItem.setAmount(fTotal);
			p.getInventory().addItem(fullKeyTotalItem);
			plugin.sendMessage(p, ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("combinedKeys").replaceAll("%amount%", String.valueOf(fTotal))));
		}
	}
}
