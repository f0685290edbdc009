// Stand-in for an item lying on the ground.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * Stack fixed; Bukkit's Item has setItemStack.
 */
public class Item extends Entity {
    private final ItemStack stack;

    public Item(ItemStack stack, Location location) {
        super(location);
        this.stack = stack;
    }

    public ItemStack getItemStack() { return stack; }

    @Override
    public String toString() { return stack + " at " + location; }
}
