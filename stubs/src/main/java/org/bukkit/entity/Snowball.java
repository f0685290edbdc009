// Stand-in for a thrown snowball: who threw it.
package org.bukkit.entity;

public class Snowball extends Entity {
    private final Entity shooter;

    public Snowball(Entity shooter) {
        super(shooter.location);
        this.shooter = shooter;
    }

    public Entity getShooter() { return shooter; }
}
