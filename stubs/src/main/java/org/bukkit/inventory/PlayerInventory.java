// Stand-in for a player's inventory: 36 slots, the held hotbar slot and four armour slots.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {
    public int held;
    public final ItemStack[] armour = new ItemStack[4];

    public PlayerInventory() { super(36, "inventory"); }

    public void setHelmet(ItemStack item) { armour[0] = item; }

    public void setChestplate(ItemStack item) { armour[1] = item; }

    public void setLeggings(ItemStack item) { armour[2] = item; }

    public void setBoots(ItemStack item) { armour[3] = item; }

    @Override
    public String toString() { return super.toString() + "\n  armour: " + Arrays.toString(armour); }
}
