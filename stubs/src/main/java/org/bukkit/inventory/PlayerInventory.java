/*
 * Stand-in for a player's inventory: 36 slots, the first held in the main hand. A slot whose stack
 * has no items left counts as empty.
 */
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int index) {
        return isEmpty(contents[index]) ? null : contents[index];
    }

    /** The stacks themselves, so that a change to one changes the inventory. */
    public ItemStack[] getContents() {
        return contents;
    }

    public ItemStack getItemInMainHand() {
        return isEmpty(contents[0]) ? new ItemStack(Material.AIR, 0) : contents[0];
    }

    public void setItemInMainHand(ItemStack item) {
        contents[0] = item;
    }

    /** Adds to a similar stack, else fills the first empty slot; a full inventory takes nothing. */
    public void addItem(ItemStack item) {
        for (ItemStack stack : contents) {
            if (!isEmpty(stack) && stack.isSimilar(item)) {
                stack.setAmount(stack.getAmount() + item.getAmount());
                return;
            }
        }
        for (int i = 0; i < contents.length; i++) {
            if (isEmpty(contents[i])) {
                contents[i] = item;
                return;
            }
        }
    }

    private static boolean isEmpty(ItemStack stack) {
        return stack == null || stack.getAmount() <= 0 || stack.getType() == Material.AIR;
    }
}
