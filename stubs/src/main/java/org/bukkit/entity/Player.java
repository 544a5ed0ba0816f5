/*
 * Stand-in for an online player: a name, the permissions it was given, an inventory, the block it
 * looks at, and the messages it was sent, which it keeps.
 */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    private final String name;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private Block targetBlock;

    public Player(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    /** The block set by setTargetBlock; the range and see-through blocks are not looked at. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        return targetBlock;
    }

    public void setTargetBlock(Block block) {
        targetBlock = block;
    }
}
