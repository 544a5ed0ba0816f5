/* Stand-in for a mob of a Minecraft world: its type and the metadata that plugins set on it. */
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.metadata.FixedMetadataValue;

public class LivingEntity {

    private final EntityType type;
    private final Map<String, FixedMetadataValue> metadata = new HashMap<>();

    public LivingEntity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        metadata.put(key, value);
    }
}
