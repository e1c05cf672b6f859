// Stand-in for a Bukkit player; chat is printed.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;

import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {
    public final Set<String> permissions = new HashSet<>();
    public final PlayerInventory inventory = new PlayerInventory();
    public int foodLevel = 20;
    public float saturation = 5;
    public boolean sneaking;

    /**
     * Fixed name: every stub player is Alex.
     */
    public String getName() { return "Alex"; }

    public boolean hasPermission(String node) { return permissions.contains(node); }

    /**
     * Prints the message as JSON instead of showing it in chat.
     */
    public void sendMessage(Component message) { System.out.println("message " + GsonComponentSerializer.gson().serialize(message)); }

    public PlayerInventory getInventory() { return inventory; }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public float getSaturation() { return saturation; }

    public void setSaturation(float saturation) { this.saturation = saturation; }

    public boolean isSneaking() { return sneaking; }

    public void swingHand(EquipmentSlot hand) { System.out.println("swing " + hand); }

    public <T extends Entity> T launchProjectile(Class<T> type) { return world.spawn(getLocation(), type); }
}
