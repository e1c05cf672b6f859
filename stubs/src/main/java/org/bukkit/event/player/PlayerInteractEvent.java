// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * Cancellation is kept in the AtomicBoolean passed in, so Console can read it after dispatch;
 * Bukkit's event keeps this state itself.
 */
public record PlayerInteractEvent(Player getPlayer, Action getAction, ItemStack getItem, Block getClickedBlock, AtomicBoolean cancelled) {
    public void setCancelled(boolean cancel) { cancelled.set(cancel); }
}
