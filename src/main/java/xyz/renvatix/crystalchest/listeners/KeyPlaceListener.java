/*
 * Guards the configured chest block and the key items on block clicks. A main-hand click on the
 * block at the configured world and coordinates opens the chest through the chest manager only
 * when the held item matches the full key; otherwise the player is told which key is needed. When
 * key waste blocking is on, clicks elsewhere while holding any key are cancelled, so the key
 * item's normal interaction does not run.
 */
package xyz.renvatix.crystalchest.listeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

import xyz.renvatix.crystalchest.CrystalChest;

public class KeyPlaceListener implements Listener{

    public CrystalChest plugin;
    public KeyPlaceListener(CrystalChest pl) {
        plugin = pl;
    }

    @EventHandler
    public void onKeyPlace(PlayerInteractEvent e) {
        if (!e.getAction().equals(Action.LEFT_CLICK_BLOCK) &&
                !e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) { return; }
        // The click fires once for each hand; only the main hand's counts
        if (!e.getHand().equals(EquipmentSlot.HAND)) { return; }
        // The target is rebuilt from config on every click; block locations carry whole-number
        // coordinates, so the integer config values match the clicked block when world and x, y, z
        // agree.
        if (e.getClickedBlock().getLocation().equals(new Location(
                Bukkit.getWorld(plugin.getConfig().getString("chest.location.world")),
                plugin.getConfig().getInt("chest.location.x"),
                plugin.getConfig().getInt("chest.location.y"),
                plugin.getConfig().getInt("chest.location.z")
        ))) {
            // isSimilar ignores stack size, so a stack of full keys also qualifies.
            if (e.getPlayer().getInventory().getItemInMainHand().equals(null) || !(e.getPlayer().getInventory().getItemInMainHand().isSimilar(plugin.km.FullKey()))) {
                plugin.sendMessage(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("needFullKey").replaceAll("%fullKey%", plugin.km.FullKey().getItemMeta().getDisplayName())));
                e.setCancelled(true);
                return;
            }
            // The permission check and key consumption happen inside the chest manager; the click
            // is cancelled either way so the block's own interaction does not run.
            plugin.cm.openedChest(e.getPlayer());
            e.setCancelled(true);
        } else if (plugin.getConfig().getBoolean("blockKeyWaste") &&
                (e.getPlayer().getInventory().getItemInMainHand().isSimilar(plugin.km.AKey()) ||
                 e.getPlayer().getInventory().getItemInMainHand().isSimilar(plugin.km.BKey()) ||
                 e.getPlayer().getInventory().getItemInMainHand().isSimilar(plugin.km.FullKey()))) {
            plugin.sendMessage(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', plugin.pmessages.getString("noKeyWaste")));
            e.setCancelled(true);
        }
    }
}
