// Stand-in for a Bukkit inventory: titled slots that hold copies of the stacks put in.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final String name;
    private final ItemStack[] items;

    public Inventory(int size, String name) {
        this.items = new ItemStack[size];
        this.name = name;
    }

    public String getName() { return name; }

    public int getSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack item) { items[slot] = item == null ? null : item.clone(); }

    /**
     * Each stack fills the first empty slot or is dropped; Bukkit also merges into similar stacks
     * and returns what didn't fit.
     */
    public void addItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            int free = Arrays.asList(items).indexOf(null);
            if (free >= 0) setItem(free, stack);
        }
    }

    public void remove(ItemStack item) {
        for (int i = 0; i < items.length; i++) if (item.equals(items[i])) items[i] = null;
    }

    public void clear() { Arrays.fill(items, null); }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(name + ":");
        for (int i = 0; i < items.length; i++) if (items[i] != null) s.append("\n    ").append(i).append(' ').append(items[i]);
        return s.toString();
    }
}
