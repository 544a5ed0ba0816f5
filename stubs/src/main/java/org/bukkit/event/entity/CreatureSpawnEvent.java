/* Stand-in for the Bukkit API's CreatureSpawnEvent: a mob that spawns, and why. */
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent {

    /**
     * This stub has only five spawn reasons; Bukkit's SpawnReason has many more.
     */
    public enum SpawnReason {
        NATURAL, SPAWNER, SPAWNER_EGG, BREEDING, CUSTOM
    }

    private final LivingEntity entity;
    private final SpawnReason spawnReason;

    public CreatureSpawnEvent(LivingEntity entity, SpawnReason spawnReason) {
        this.entity = entity;
        this.spawnReason = spawnReason;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }

    public SpawnReason getSpawnReason() {
        return spawnReason;
    }
}
