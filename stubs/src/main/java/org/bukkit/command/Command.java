// Stand-in for a Bukkit command: its label.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) { this.name = name; }

    public String getLabel() { return name; }
}
