// Stand-in for a Bukkit entity: place, motion, fire, fall and riding.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Entity {
    public Location location;
    public Entity vehicle, passenger;
    public Vector velocity = new Vector(0, 0, 0);
    public int fireTicks;
    public float fallDistance;

    public Entity(Location location) { this.location = location; }

    public Location getLocation() { return location.clone(); }

    /**
     * Always succeeds here with no event, whereas Bukkit fires PlayerTeleportEvent when a player
     * teleports.
     */
    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    public boolean teleport(Entity to) { return teleport(to.location); }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<Entity>();
        for (Entity e : location.world.entities) {
            Location l = e.location;
            if (e != this && Math.abs(l.x - location.x) <= x && Math.abs(l.y - location.y) <= y && Math.abs(l.z - location.z) <= z) near.add(e);
        }
        return near;
    }

    public boolean setPassenger(Entity entity) {
        passenger = entity;
        entity.vehicle = this;
        return true;
    }

    public boolean isInsideVehicle() { return vehicle != null; }

    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    public void setFireTicks(int ticks) { fireTicks = ticks; }

    public float getFallDistance() { return fallDistance; }

    public void remove() { location.world.entities.remove(this); }
}
