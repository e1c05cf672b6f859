// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import java.util.Objects;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount = 1;
    private ItemMeta meta;

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public boolean isEmpty() { return type == Material.AIR || amount < 1; }

    public boolean hasItemMeta() { return meta != null; }

    public ItemMeta getItemMeta() { return meta; }

    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    public boolean isSimilar(ItemStack other) { return type == other.type && Objects.equals(meta, other.meta); }

    /**
     * Gives only the translated item name; Paper adds brackets and hover text.
     */
    public Component displayName() { return Component.translatable("item.minecraft." + type.name().toLowerCase()); }

    @Override
    public ItemStack clone() {
        var copy = new ItemStack(type);
        copy.amount = amount;
        copy.meta = meta;
        return copy;
    }

    /**
     * A compact form for console output, not Bukkit's format.
     */
    @Override
    public String toString() { return type + " x" + amount + (meta == null ? "" : " model " + meta.customModelData()); }
}
