/*
 * Gives keys to players and recognises keys, for use by other code. Each call builds a fresh key
 * stack from the key manager held by the plugin and sets its amount. The type string chooses
 * between the A, B and full keys, ignoring case, and the stack is then added to the player's
 * inventory.
 */
package xyz.renvatix.crystalchest;

import java.util.Random;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CrystalAPI {
	
	public CrystalChest plugin;
	
	public static CrystalAPI api;
	
	public CrystalAPI(CrystalChest crystalChest) {
		this.plugin = crystalChest;
	}
	
	//Give player a key.
	public void giveKeyToPlayer(Player player, String type, int amount) {
		ItemStack item = null;
		if(type.equalsIgnoreCase("a")) {
			item = plugin.km.AKey();
	    } else if(type.equalsIgnoreCase("b")) {
	    	item = plugin.km.BKey();
	    } else if(type.equalsIgnoreCase("f") || type.equalsIgnoreCase("full")) {
	    	item = plugin.km.FullKey();
	    }
		item.setAmount(amount);
		player.getInventory().addItem(item);
	}
	
	//Give key to player with a chance.
	public void chanceToGiveKey(Player player, double odds, String type, int amount) {
		Random random = new Random();
        ItemStack item = null;
        // genInt runs from 0 to 9999, so genChance runs from 0.01 to 100.00 in steps of 0.01; with
        // odds 25.0 the key is given for genInt up to about 2499, so roughly a quarter of calls
        // give one.
        int genInt = random.nextInt(10000);
        // Percentage between 0.01 and 100.00
        double genChance = (genInt / 100.0 + 0.01);
        if(odds >= genChance) {
            if(type.equalsIgnoreCase("a")) {
                item = plugin.km.AKey();
            } else if(type.equalsIgnoreCase("b")) {
                item = plugin.km.BKey();
            } else if(type.equalsIgnoreCase("f") || type.equalsIgnoreCase("full")) {
                item = plugin.km.FullKey();
            }
            item.setAmount(amount);
            player.getInventory().addItem(item);
        }
	}
	
	//Returns true if the item is a crystalchest key, false otherwise.
	public boolean isItemKey(ItemStack item) {
		if(item.isSimilar(plugin.km.AKey()) || item.isSimilar(plugin.km.BKey()) || item.isSimilar(plugin.km.FullKey())) {
			return true;
		} else {
			return false;
		}
	}

}
