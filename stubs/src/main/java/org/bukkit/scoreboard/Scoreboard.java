// Stand-in for a Bukkit scoreboard: its objectives.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
    private final List<Objective> objectives = new ArrayList<Objective>();

    public Objective registerNewObjective(String name, String criteria) {
        Objective objective = new Objective(name);
        objectives.add(objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        // The earliest registered objective in the slot wins; Bukkit returns the last one set
        // there.
        for (Objective o : objectives) if (o.slot == slot) return o;
        return null;
    }
}
