// Stand-in for a Bukkit item stack: material, amount, data and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private Material type;
    private final int amount;
    private final short data;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

    public ItemStack(Material type, int amount, short data) {
        this.type = type;
        this.amount = amount;
        this.data = data;
    }

    public Material getType() { return type; }

    public void setType(Material type) { this.type = type; }

    public int getAmount() { return amount; }

    /**
     * Returns the stack's own meta, so edits show without setItemMeta; Bukkit hands back a copy.
     */
    public ItemMeta getItemMeta() {
        if (meta == null) meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
        return meta;
    }

    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, data);
        // The copy shares the meta object; Bukkit clones it.
        copy.meta = meta;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack)) return false;
        ItemStack s = (ItemStack) o;
        return s.type == type && s.amount == amount && s.data == data && String.valueOf(s.meta).equals(String.valueOf(meta));
    }

    @Override
    public String toString() { return type + " x" + amount + (meta == null ? "" : " " + meta); }
}
