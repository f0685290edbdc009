// Stand-in for Bukkit's enchantments: the ones the plugin uses.
package org.bukkit.enchantments;

public enum Enchantment { ARROW_DAMAGE, DURABILITY, ARROW_INFINITE }
