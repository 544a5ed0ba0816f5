/*
 * Holds per-block-type key odds read from config and rolls them when a block is broken, dropping
 * each won key at the block. Loading fills three odds lists in step with the block name list, and
 * dropping looks up a block's position in that list to read its odds.
 */
package xyz.renvatix.crystalchest.managers;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.Block;

import com.google.common.base.Enums;

import xyz.renvatix.crystalchest.CrystalChest;

public class BlockManager {

    public CrystalChest plugin;
    public BlockManager(CrystalChest pl) {
        plugin = pl;
    }
    public ArrayList<String> blocks = new ArrayList<String>();
    public ArrayList<Double> aKey = new ArrayList<Double>();
    public ArrayList<Double> bKey = new ArrayList<Double>();
    public ArrayList<Double> fKey = new ArrayList<Double>();

    public void loadBlockDrops() {
        for (String key : plugin.getConfig().getConfigurationSection("blockDrops").getKeys(false)) {
            // Config names that are not Material constants are skipped, so all four lists keep the
            // same length and order.
            if (Enums.getIfPresent(Material.class, key.toUpperCase()).isPresent()) {
                blocks.add(key.toUpperCase());
                aKey.add(plugin.getConfig().getDouble("blockDrops." + key + ".aKeyOdds"));
                bKey.add(plugin.getConfig().getDouble("blockDrops." + key + ".bKeyOdds"));
                fKey.add(plugin.getConfig().getDouble("blockDrops." + key + ".fKeyOdds"));
            }
        }
    }

    public void dropKeyFromBlock(Block b) {
        Material type = b.getType();
        // Block types not listed drop nothing.
        if (!blocks.contains(type.toString())) { return; }
        int num = blocks.indexOf(type.toString());
        Random r = new Random();
        int aInt = r.nextInt(10000);
        double aKeyChance = (aInt)/100.0+.01;
        int bInt = r.nextInt(10000);
        double bKeyChance = (bInt)/100.0+.01;
        int fInt = r.nextInt(10000);
        double fKeyChance = (fInt)/100.0+.01;
        // Odds are percentages: chances run from 0.01 to 100.00, so odds of 0 never drop, 100
        // always drops, and 10 drops for 1000 of the 10000 possible draws.
        if (aKey.get(num) >= aKeyChance) {
            b.getWorld().dropItemNaturally(b.getLocation(), plugin.km.AKey());
        }
        if (bKey.get(num) >= bKeyChance) {
            b.getWorld().dropItemNaturally(b.getLocation(), plugin.km.BKey());
        }
        if (fKey.get(num) >= fKeyChance) {
            b.getWorld().dropItemNaturally(b.getLocation(), plugin.km.FullKey());
        }
    }
}
