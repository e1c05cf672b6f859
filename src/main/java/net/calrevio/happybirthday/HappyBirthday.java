/*
 * Serves as the plugin entry point. It saves the default config, then builds the birthday
 * features, which register their items and, except for Hats, their listeners. Last, it creates the
 * shared item API. It also provides helpers that the features call: reading stacks from the
 * config's items section, recognising right-clicks with a paper item that carries metadata,
 * registering listeners, and playing sounds in the calrevio namespace.
 */
package net.calrevio.happybirthday;

import net.calrevio.api.CalrevioAPI;
import net.calrevio.happybirthday.feature.Balloons;
import net.calrevio.happybirthday.feature.Hats;
import net.calrevio.happybirthday.feature.PartyBlower;
import net.calrevio.happybirthday.feature.PieceOfCake;
import net.kyori.adventure.key.Key;
import net.kyori.adventure.sound.Sound;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class HappyBirthday extends JavaPlugin implements Listener {
    Balloons balloons;
    PartyBlower partyBlower;
    PieceOfCake pieceOfCake;

    @Override
    public void onEnable() {
        // This must run before the features are built, because every feature reads its items from
        // the config.
        this.saveDefaultConfig();
        balloons = new Balloons(this);
        partyBlower = new PartyBlower(this);
        pieceOfCake = new PieceOfCake(this);
        new Hats(this);
        new CalrevioAPI(this);
    }

    @Override
    public void onDisable() {
        // Removes each balloon display still being tracked, so that none are left floating in the
        // world after shutdown.
        balloons.BALLOONS.keySet().forEach(Entity::remove);
    }

    /**
     * Reads the stack at path items.<name>, so "party_hat" reads "items.party_hat". The result is
     * null when nothing is stored there.
     */
    public ItemStack getConfigItem(String name) { return getConfig().getItemStack(String.format("%s.%s", "items", name)); }

    public boolean isPaperItem(PlayerInteractEvent event) {
        var item = event.getItem();
        // Only right-clicks with paper that has item metadata qualify. Callers then compare custom
        // model data to tell the items apart.
        return event.getAction().isRightClick() && item != null && item.getType() == Material.PAPER && item.hasItemMeta();
    }

    public void registerListener(Listener listener) { getServer().getPluginManager().registerEvents(listener, this); }

    /**
     * Plays "calrevio:<name>" in the player source, following the entity.
     */
    public void callCustomSound(Entity entity, String name, float volume, float pitch) {
        entity.getWorld().playSound(
                Sound.sound(Key.key("calrevio", name), Sound.Source.PLAYER, volume, pitch),
                entity
        );
    }
}
