// Stand-in for a Bukkit location: a world and three coordinates.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Has no yaw or pitch, unlike Bukkit's Location.
 */
public class Location {
    public final World world;
    public final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Block getBlock() { return new Block(world.at(this)); }

    @Override
    public Location clone() { return new Location(world, x, y, z); }

    @Override
    public String toString() { return world.name + " " + x + " " + y + " " + z; }
}
