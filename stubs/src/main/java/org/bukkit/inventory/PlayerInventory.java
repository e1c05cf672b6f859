// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {
    public final ItemStack[] slots = new ItemStack[36];
    public int heldItemSlot;

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        var left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            var item = items[i];
            // Every item is capped at 64 per stack, where Bukkit uses each item's own maximum.
            for (int k = 0; k < 2 * slots.length && item.getAmount() > 0; k++) {
                var slot = slots[k % slots.length];
                if (k >= slots.length && (slot == null || slot.isEmpty())) {
                    slot = slots[k % slots.length] = item.clone();
                    slot.setAmount(0);
                }
                if (slot == null || !slot.isSimilar(item)) continue;
                int moved = Math.min(64 - slot.getAmount(), item.getAmount());
                slot.setAmount(slot.getAmount() + moved);
                item.setAmount(item.getAmount() - moved);
            }
            if (item.getAmount() > 0) left.put(i, item);
        }
        return left;
    }
}
