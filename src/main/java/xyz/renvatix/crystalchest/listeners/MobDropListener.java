/*
 * Adds keys to mob death drops using the per-mob odds loaded by the mob manager, and tags new mobs
 * whose spawn reason is listed as excluded in config. The spawn handler writes the metadata that
 * the death handler checks, so a tagged mob adds no keys. Each key is rolled on its own, so one
 * death can yield all three.
 */
package xyz.renvatix.crystalchest.listeners;

import java.util.Random;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.metadata.FixedMetadataValue;

import xyz.renvatix.crystalchest.CrystalChest;

public class MobDropListener implements Listener {

    public CrystalChest plugin;
    public MobDropListener(CrystalChest pl) {
        plugin = pl;
    }

    @EventHandler
    public void onMobDrop(EntityDeathEvent e) {
        if (e.getEntity().equals(null)) { return; }
        EntityType type = e.getEntityType();
        if (plugin.mm.mobs.contains(type.toString().toUpperCase())) {
            if (e.getEntity().hasMetadata("CrystalChest")) { return; }
            // This index selects the matching entries in the manager's parallel odds lists.
            int num = plugin.mm.mobs.indexOf(type.toString());
            Random r = new Random();
            int aInt = r.nextInt(10000);
            // nextInt(10000) gives 0 to 9999, so the chance spans 0.01 to 100.00 in steps of 0.01;
            // odds of 2.5 pass for draws 0 to 249, a 2.5% chance.
            double aKeyChance = (aInt)/100.0+.01;
            int bInt = r.nextInt(10000);
            double bKeyChance = (bInt)/100.0+.01;
            int fInt = r.nextInt(10000);
            double fKeyChance = (fInt)/100.0+.01;
            if (plugin.mm.aKey.get(num) >= aKeyChance) {
                e.getDrops().add(plugin.km.AKey());
            }
            if (plugin.mm.bKey.get(num) >= bKeyChance) {
                e.getDrops().add(plugin.km.BKey());
            }
            if (plugin.mm.fKey.get(num) >= fKeyChance) {
                e.getDrops().add(plugin.km.FullKey());
            }
        }
    }

    @EventHandler
    public void onMobSpawn(CreatureSpawnEvent e) {
        if (plugin.mm.mobs.contains(e.getEntityType().toString().toUpperCase())) {
            // Tag mobs from excluded spawn reasons so they drop no keys
            if (plugin.getConfig().getStringList("excludeMobsSpawnedBy").contains(e.getSpawnReason().toString())) {
                e.getEntity().setMetadata("CrystalChest", new FixedMetadataValue(plugin, "natural"));
            }
        }
    }
}
