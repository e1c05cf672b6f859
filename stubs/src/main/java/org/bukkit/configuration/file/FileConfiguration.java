// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection {
    /**
     * Built straight from a map, whereas Bukkit's FileConfiguration is abstract and loads its
     * content from files or text.
     */
    public FileConfiguration(Map<?, ?> map) { super(map); }
}
