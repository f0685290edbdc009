// Stand-in for Bukkit's materials of the 1.8 era: the ones the plugin and the console use, with their ids.
package org.bukkit;

public enum Material {
    AIR(0), WATER(8), STATIONARY_WATER(9), CHEST(54), ENCHANTMENT_TABLE(116), STAINED_GLASS_PANE(160),
    IRON_AXE(258), BOW(261), ARROW(262), IRON_SWORD(267), BOWL(281), MUSHROOM_SOUP(282), FEATHER(288), WOOD_HOE(290),
    CHAINMAIL_HELMET(302), CHAINMAIL_CHESTPLATE(303), CHAINMAIL_LEGGINGS(304), CHAINMAIL_BOOTS(305), SADDLE(329),
    SNOW_BALL(332), SKULL_ITEM(397), FIREWORK(401), ENCHANTED_BOOK(403);

    private final int id;

    Material(int id) { this.id = id; }

    public static Material getMaterial(int id) {
        for (Material m : values()) if (m.id == id) return m;
        return null;
    }
}
