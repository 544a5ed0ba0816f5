/*
 * Builds the plugin's three key items, A, B and full. Each call makes a new stack of one tripwire
 * hook whose display name comes from that kind's config path, with '&' colour codes translated. A
 * caller can therefore change a returned stack's amount without affecting later keys.
 */
package xyz.renvatix.crystalchest.managers;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import xyz.renvatix.crystalchest.CrystalChest;

public class KeyManager {

    public CrystalChest plugin;
    public KeyManager(CrystalChest pl) {
        plugin = pl;
    }

    public ItemStack AKey() {
        return createKey("aKeyName");
    }

    public ItemStack BKey() {
        return createKey("bKeyName");
    }

    public ItemStack FullKey() {
        return createKey("fullKeyName");
    }

    // A new stack of one tripwire hook, named from config; the names tell the three keys apart
    private ItemStack createKey(String namePath) {
        ItemStack key = new ItemStack(Material.TRIPWIRE_HOOK, 1);
        ItemMeta meta = key.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(namePath)));
        key.setItemMeta(meta);
        return key;
    }
}
