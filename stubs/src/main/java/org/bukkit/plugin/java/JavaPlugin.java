// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public File dataFolder;
    private FileConfiguration config;

    public abstract void onEnable();

    public abstract void onDisable();

    public Bukkit getServer() { return Bukkit.server; }

    public void saveDefaultConfig() {
        try {
            var file = new File(dataFolder, "config.yml").toPath();
            if (Files.exists(file)) return;
            Files.createDirectories(dataFolder.toPath());
            Files.copy(getClass().getResourceAsStream("/config.yml"), file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads config.yml once per instance; a missing file throws here, where Bukkit falls back to
     * defaults from the bundled config.
     */
    public FileConfiguration getConfig() {
        try {
            if (config == null) config = new FileConfiguration(new Yaml().load(Files.readString(new File(dataFolder, "config.yml").toPath())));
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
