/*
 * Implements a throwable cake slice. Right-clicking with the configured paper item launches a
 * snowball that shows the slice, and a hit on a permitted player restores a little hunger.
 * Sneaking with an empty hand on a placed cake takes a bite from the block and gives the player a
 * slice. Items are matched by the config item's custom model data. The registered clone serves
 * both as the snowball's look and as the template for handed-out slices.
 */
package net.calrevio.happybirthday.feature;

import net.calrevio.api.item.CalrevioItem;
import net.calrevio.happybirthday.HappyBirthday;

import org.bukkit.Material;
import org.bukkit.block.data.type.Cake;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class PieceOfCake implements Listener, BirthdayFeature {
    private final ItemStack pieceOfCake;
    private final int customModelData;
    private final HappyBirthday plugin;

    public PieceOfCake(HappyBirthday plugin) {
        this.plugin = plugin;
        this.plugin.registerListener(this);
        pieceOfCake = CalrevioItem.registerItem("piece_of_cake", this.plugin.getConfigItem("piece_of_cake"));
        customModelData = pieceOfCake.getItemMeta().getCustomModelData();
    }

    @EventHandler
    void onHit(ProjectileHitEvent event) {
        // Only the hit player's permission is checked here.
        if (event.getHitEntity() instanceof Player player) {
            if (!hasPermission(player)) return;
            if (event.getEntity() instanceof Snowball snowball) {
                var item = snowball.getItem();
                if (item.hasItemMeta()) {
                    var meta = item.getItemMeta();
                    if (meta.hasCustomModelData() && meta.getCustomModelData() == customModelData) {
                        // Each hit adds 1 food point and 0.2 saturation, both capped at 20. For
                        // example, food 20 stays 20 and saturation 19.9 becomes 20.
                        player.setFoodLevel(Math.min(player.getFoodLevel() + 1, 20));
                        player.setSaturation(Math.min(player.getSaturation() + 0.2f, 20f));
                        plugin.callCustomSound(player, "item.piece_of_cake.hit", 0.3f, 2.0f);
                    }
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    void cakeUse(PlayerInteractEvent event) {
        var player = event.getPlayer();
        if (!hasPermission(player)) return;
        if (!event.getAction().isRightClick()) return;
        ItemStack item = event.getItem();
        // && binds tighter than ||, so the throw branch runs when the hand holds a non-empty item
        // or the player is not sneaking. Only sneaking with no item or an empty one reaches the
        // cake branch.
        if (item != null && !item.isEmpty() || !player.isSneaking()) {
            if (plugin.isPaperItem(event)) {
                assert item != null;
                if (item.getItemMeta().hasCustomModelData() && item.getItemMeta().getCustomModelData() == customModelData) {
                    Snowball snowball = player.launchProjectile(Snowball.class);
                    snowball.setItem(pieceOfCake.clone());
                    plugin.callCustomSound(player, "item.piece_of_cake.throw", 0.3f, 1.5f);
                    // Takes one slice from the held stack after the launch.
                    item.setAmount(item.getAmount() - 1);
                }
            }
        } else {
            // Sneaking with an empty hand takes a slice from a placed cake
            var block = event.getClickedBlock();
            if (block == null || block.getType() != Material.CAKE) return;
            // Cancelling the event when the player is hungry stops the vanilla cake-eating
            // interaction on this click.
            if (player.getFoodLevel() < 20) event.setCancelled(true);
            Cake cake = (Cake) block.getBlockData();
            // A cake at its maximum bites becomes air, and otherwise gains one bite. A fresh cake
            // therefore yields its maximum plus one slices, for example 7 when the maximum is 6.
            if (cake.getBites() == cake.getMaximumBites()) {
                block.setType(Material.AIR);
            } else {
                cake.setBites(cake.getBites() + 1);
                block.setBlockData(cake);
                block.getState().update(true);
            }
            player.swingHand(EquipmentSlot.HAND);
            plugin.callCustomSound(player, "item.piece_of_cake.take", 0.9f, 2.0f);
            // Gives the player a copy of the registered slice template.
            player.getInventory().addItem(pieceOfCake.clone());
        }
    }

    public String name() { return "cake"; }
}
