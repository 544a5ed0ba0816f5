/*
 * Turns block breaks into possible key drops by handing the broken block to the plugin's block
 * manager, which rolls the odds. Nothing happens when the feature is off or the break was
 * cancelled, and mcMMO's placed-block store filters out player-placed blocks when that option is
 * on.
 */
package xyz.renvatix.crystalchest.listeners;

import com.gmail.nossr50.mcMMO;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import xyz.renvatix.crystalchest.CrystalChest;

public class BlockBreakListener implements Listener{

    public CrystalChest plugin;
    public BlockBreakListener(CrystalChest pl) {
        plugin = pl;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {
        if (!plugin.getConfig().getBoolean("blockDropKeys")) { return; }
        if (e.isCancelled()) { return; }
        if (Bukkit.getPluginManager().isPluginEnabled("mcMMO") && plugin.getConfig().getBoolean("onlyNaturalBlocks")) {
            // mcMMO tracks player-placed blocks; only naturally generated ones may drop keys
            if (!mcMMO.getPlaceStore().isTrue(e.getBlock().getState())) {
                plugin.bm.dropKeyFromBlock(e.getBlock());
            }
        } else {
            // Without mcMMO, or with the filter off, every non-cancelled break is passed on.
            plugin.bm.dropKeyFromBlock(e.getBlock());
        }
    }
}
