// Stand-in for Bukkit's skull meta.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
}
