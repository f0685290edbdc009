/*
 * Collects sidebar lines, then writes them into a scoreboard of its own and shows it to a player.
 * Callers add every line, call build once, then send. Lines added after build are not shown. A
 * second build on the same instance registers the fixed objective name again, and Bukkit refuses a
 * duplicate name.
 */
package me.zenvirix.events;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A sidebar: a title and lines with their scores, built on a new scoreboard and shown to a player.
 */
public class SimpleScoreboard {

	private Scoreboard scoreboard;
	private String title;
	/**
	 * Keyed by line text, so adding the same text twice keeps one line with the later score. The
	 * map keeps the order in which lines were added.
	 */
	private Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

	public SimpleScoreboard(String title) {
		this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
		this.title = title;
	}

	public void add(String text, int score) {
		scores.put(text, score);
	}

	public void build() {

		Objective objective = scoreboard.registerNewObjective("sidebar", "dummy");
		objective.setDisplayName(title);
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);

		for (Map.Entry<String, Integer> line : scores.entrySet()) {
			objective.getScore(line.getKey()).setScore(line.getValue());
		}

	}

	public void send(Player player) {
		player.setScoreboard(scoreboard);
	}
}
