// Stand-in for Bukkit's chat colours: the ones the plugin uses.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), WHITE('f'), RED('c'), BOLD('l');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
