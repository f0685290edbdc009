// Stand-in for a Bukkit potion effect: type, duration in ticks, amplifier.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    public final int duration, amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() { return type; }

    @Override
    public String toString() { return type + " " + (amplifier + 1) + " for " + duration + " ticks"; }
}
