// Stand-in for Bukkit's plugin base class: data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
    public File dataFolder;
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() { return dataFolder; }

    private File configFile() { return new File(dataFolder, "config.yml"); }

    private InputStream jarConfig() { return getClass().getClassLoader().getResourceAsStream("config.yml"); }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(configFile());
            FileConfiguration.read(jarConfig(), config.defaults);
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        try (InputStream in = jarConfig()) {
            dataFolder.mkdirs();
            if (!configFile().exists()) Files.copy(in, configFile().toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Plain lookup by exact name; Bukkit lower-cases it, also tries the plugin-prefixed form and
     * returns null for another plugin's command.
     */
    public PluginCommand getCommand(String name) { return Bukkit.getServer().commands.get(name); }
}
