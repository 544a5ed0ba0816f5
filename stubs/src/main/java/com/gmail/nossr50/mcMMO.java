/*
 * Stand-in for the mcMMO plugin: only its place store, which records the blocks that players placed.
 * The stand-in server enables it under the name mcMMO; a test or script marks placed blocks.
 */
package com.gmail.nossr50;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.plugin.java.JavaPlugin;

public class mcMMO extends JavaPlugin {

    private static final PlaceStore placeStore = new PlaceStore();

    public static PlaceStore getPlaceStore() {
        return placeStore;
    }

    public static class PlaceStore {

        private final Set<Location> placed = new HashSet<>();

        /** True for a block that a player placed. */
        public boolean isTrue(BlockState state) {
            return placed.contains(state.getLocation());
        }

        public void setTrue(Block block) {
            placed.add(block.getLocation());
        }
    }
}
