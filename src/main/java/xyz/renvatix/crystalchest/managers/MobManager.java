/*
 * Reads per-mob key odds from the mobDrops config section into parallel lists, where index i of
 * mobs, aKey, bKey and fKey describes the same mob. Names that are not EntityType constants are
 * skipped, and kept names are stored uppercased.
 */
package xyz.renvatix.crystalchest.managers;

import java.util.ArrayList;

import org.bukkit.entity.EntityType;

import com.google.common.base.Enums;

import xyz.renvatix.crystalchest.CrystalChest;

public class MobManager {

    public CrystalChest plugin;
    public MobManager(CrystalChest pl) {
        plugin = pl;
    }

    public ArrayList<String> mobs = new ArrayList<String>();
    public ArrayList<Double> aKey = new ArrayList<Double>();
    public ArrayList<Double> bKey = new ArrayList<Double>();
    public ArrayList<Double> fKey = new ArrayList<Double>();

    public void loadMobDrops() {
        // Entries are appended to whatever the lists already hold.
        for (String key : plugin.getConfig().getConfigurationSection("mobDrops").getKeys(false)) {
            if (Enums.getIfPresent(EntityType.class, key.toUpperCase()).isPresent()) {
                mobs.add(key.toUpperCase());
                aKey.add(plugin.getConfig().getDouble("mobDrops." + key + ".aKeyOdds"));
                bKey.add(plugin.getConfig().getDouble("mobDrops." + key + ".bKeyOdds"));
                fKey.add(plugin.getConfig().getDouble("mobDrops." + key + ".fKeyOdds"));
            }
        }
    }

}
