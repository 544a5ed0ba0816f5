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
	
	public void chanceToGiveKey(Player player, double odds, String type, int amount) {
		Random random = new Random();
        ItemStack item = null;
        int genInt = random.nextInt(10000);
        // whole percentage from the roll (integer division), offset by 0.01
        double genChance = genInt / 100 + 0.01;
        if(odds >= genChance) {
            if(type.equalsIgnoreCase("a")) {
                item = plugin.km.AKey();
            } else if(type.equalsIgnoreCase("b")) {
                item = plugin.km.BKey();
            } else if(type.equalsIgnoreCase("full")) {
                item = plugin.km.FullKey();
            }
            item.setAmount(amount);
            player.getInventory().addItem(item);
        }
	}
	
	public boolean isItemKey(ItemStack item) {
		if(item.equals(plugin.km.AKey()) || item.equals(plugin.km.BKey()) || item.equals(plugin.km.FullKey())) {
			return true;
		} else {
			return false;
		}
	}

}
