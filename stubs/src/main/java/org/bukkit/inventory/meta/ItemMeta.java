// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

public record ItemMeta(int getCustomModelData) {
}
