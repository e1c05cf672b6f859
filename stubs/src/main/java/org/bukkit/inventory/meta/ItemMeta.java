// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

public record ItemMeta(Integer customModelData) {
    public boolean hasCustomModelData() { return customModelData != null; }

    /**
     * Without model data, unboxing throws NullPointerException here; Bukkit throws
     * IllegalStateException instead.
     */
    public int getCustomModelData() { return customModelData; }
}
