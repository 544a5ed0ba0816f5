/* Stand-in for a block of a Minecraft world: where it is and what it is made of. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

    private final Location location;
    private final Material type;

    public Block(Location location, Material type) {
        this.location = location;
        this.type = type;
    }

    public Location getLocation() {
        return location;
    }

    public Material getType() {
        return type;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public BlockState getState() {
        return new BlockState(this);
    }
}
