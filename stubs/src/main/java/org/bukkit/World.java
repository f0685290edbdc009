// Stand-in for a Bukkit world: the blocks set by the console and the entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Entity;

public class World {
    public final String name;
    public final Map<String, Material> blocks = new TreeMap<String, Material>();
    public final List<Entity> entities = new ArrayList<Entity>();

    public World(String name) { this.name = name; }

    public List<Entity> getEntities() { return new ArrayList<Entity>(entities); }

    private static String key(Location l) {
        return (int) Math.floor(l.x) + " " + (int) Math.floor(l.y) + " " + (int) Math.floor(l.z);
    }

    public Material at(Location l) {
        Material m = blocks.get(key(l));
        // Unset blocks are air at every height here; Bukkit worlds have generated terrain.
        return m == null ? Material.AIR : m;
    }

    public void set(Location l, Material m) { blocks.put(key(l), m); }
}
