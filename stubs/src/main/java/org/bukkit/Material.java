/* Stand-in for the Bukkit API's Material: air, the key's item and the blocks that config.yml names. */
package org.bukkit;

public enum Material {
    AIR, TRIPWIRE_HOOK, STONE, DIRT, CHEST, COAL_ORE, IRON_ORE, DIAMOND_ORE
}
