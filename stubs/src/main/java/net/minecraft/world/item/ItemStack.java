// Stand-in for the server's internal item stack.
package net.minecraft.world.item;

public record ItemStack(org.bukkit.inventory.ItemStack bukkitCopy) {
    public static ItemStack fromBukkitCopy(org.bukkit.inventory.ItemStack stack) { return new ItemStack(stack.clone()); }
}
