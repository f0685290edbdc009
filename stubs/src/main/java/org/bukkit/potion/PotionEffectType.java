// Stand-in for Bukkit's potion effect types: the ones the plugin uses.
package org.bukkit.potion;

public enum PotionEffectType { SPEED, SLOW, INCREASE_DAMAGE, POISON, WITHER }
