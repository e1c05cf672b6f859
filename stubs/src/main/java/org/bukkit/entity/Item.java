// Stand-in for Bukkit's dropped item entity.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    public ItemStack getItemStack() { return item; }
}
