// Stand-in for Bukkit's item display entity.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class ItemDisplay extends Entity {
    public void setItemStack(ItemStack stack) { item = stack.clone(); }
}
