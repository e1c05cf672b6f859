/*
 * Provides a static registry that maps string keys to item stacks and is shared by the features
 * and the give command. Lookups return clones of the stored stacks, and unknown keys produce air
 * instead of null.
 */
package net.calrevio.api.item;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class CalrevioItem {
    private static final HashMap<String, ItemStack> items = new HashMap<>();

    @NotNull
    public static ItemStack registerItem(@NotNull String key, @NotNull ItemStack item) {
        // A duplicate key replaces the earlier entry. The map keeps the caller's own stack object,
        // while the caller receives a clone.
        items.put(key, item);
        return item.clone();
    }

    public static HashMap<String, ItemStack> getItems() { return items; }

    public static ItemStack getItem(String key) {
        // Unknown keys yield an air stack, which callers detect with isEmpty.
        return items.containsKey(key) ? items.get(key).clone() : new ItemStack(Material.AIR);
    }

    public static net.minecraft.world.item.ItemStack getMinecraftItem(String key) {
        return net.minecraft.world.item.ItemStack.fromBukkitCopy(getItem(key));
    }
}
