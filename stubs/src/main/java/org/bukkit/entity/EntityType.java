/* Stand-in for the Bukkit API's EntityType: the mobs that config.yml names. */
package org.bukkit.entity;

public enum EntityType {
    ZOMBIE, SKELETON, CREEPER, SPIDER, COW
}
