// Stand-in for Bukkit's Snowball.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Snowball extends Entity {
    public ItemStack getItem() { return item == null ? new ItemStack(Material.SNOWBALL) : item.clone(); }

    public void setItem(ItemStack stack) { item = stack.clone(); }
}
