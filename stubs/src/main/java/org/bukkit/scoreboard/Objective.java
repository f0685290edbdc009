// Stand-in for a scoreboard objective: title, slot and each entry's score.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private String displayName;
    DisplaySlot slot;
    private final Map<String, Score> scores = new LinkedHashMap<String, Score>();

    Objective(String name) { displayName = name; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    /**
     * Other objectives keep this slot too; Bukkit moves them out.
     */
    public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

    public Score getScore(String entry) {
        if (!scores.containsKey(entry)) scores.put(entry, new Score());
        return scores.get(entry);
    }

    @Override
    public String toString() { return displayName + " " + scores; }
}
