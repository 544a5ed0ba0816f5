/* Stand-in for the Bukkit API's BlockState: a snapshot of a block, here its place. */
package org.bukkit.block;

import org.bukkit.Location;

public class BlockState {

    private final Location location;

    public BlockState(Block block) {
        this.location = block.getLocation();
    }

    public Location getLocation() {
        return location;
    }
}
