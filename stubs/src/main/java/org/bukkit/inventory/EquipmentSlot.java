/* Stand-in for the Bukkit API's EquipmentSlot: the hands that a click comes from. */
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
