// Stand-in for Bukkit's ConfigurationSection.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ConfigurationSection {
    private final Map<?, ?> map;

    public ConfigurationSection(Map<?, ?> map) { this.map = map; }

    private Object get(String path) {
        Object value = map;
        for (var key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
        return value;
    }

    public ConfigurationSection getConfigurationSection(String path) { return new ConfigurationSection((Map<?, ?>) get(path)); }

    /**
     * Ignores deep; Bukkit also lists nested paths when it is true.
     */
    @SuppressWarnings("unchecked")
    public Set<String> getKeys(boolean deep) { return (Set<String>) map.keySet(); }

    /**
     * A missing path throws here, where Bukkit returns 0.
     */
    public int getInt(String path) { return (Integer) get(path); }

    public ItemStack getItemStack(String path) {
        if (!(get(path) instanceof Map<?, ?> saved)) return null;
        var stack = new ItemStack(Material.valueOf((String) saved.get("type")));
        if (saved.get("meta") instanceof Map<?, ?> meta) stack.setItemMeta(new ItemMeta((Integer) meta.get("custom-model-data")));
        return stack;
    }
}
