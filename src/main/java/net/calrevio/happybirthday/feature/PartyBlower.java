/*
 * Plays a custom sound when a permitted player right-clicks with the configured party blower item.
 * Use is limited by a per-player cooldown. The constructor registers the config item and keeps its
 * custom model data. The HIGHEST-priority interact handler matches held paper items against that
 * value and records the cooldown deadline by player name.
 */
package net.calrevio.happybirthday.feature;

import java.util.HashMap;

import net.calrevio.api.item.CalrevioItem;
import net.calrevio.happybirthday.HappyBirthday;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PartyBlower implements Listener, BirthdayFeature {
    private final HappyBirthday plugin;
    private final int customModelData;
    public PartyBlower(HappyBirthday plugin) {
        this.plugin = plugin;
        this.plugin.registerListener(this);
        ItemStack partyBlower = CalrevioItem.registerItem("party_blower", this.plugin.getConfigItem("party_blower"));
        // Only the custom model data is kept, and held items are matched on paper type plus this
        // value.
        customModelData = partyBlower.getItemMeta().getCustomModelData();
    }

    /**
     * Stores, per player name, the time in milliseconds when the blower can next be used.
     */
    private final HashMap<String, Long> cooldowns = new HashMap<>();

    @EventHandler(priority = EventPriority.HIGHEST)
    void partyBlowerUse(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (!hasPermission(player)) return;
        if (plugin.isPaperItem(event)) {
            var item = event.getItem();
            assert item != null;
            if (item.getItemMeta().hasCustomModelData() && item.getItemMeta().getCustomModelData() == customModelData) {
                if (cooldowns.containsKey(player.getName())) {
                    // The stored value is a deadline, so a negative difference means it has not
                    // passed yet. A use at t=1000 stores 3500, and clicks before 3500 return here.
                    if ((System.currentTimeMillis() - cooldowns.get(player.getName())) < 0) return;
                    cooldowns.remove(player.getName());
                }
                plugin.callCustomSound(player, "item.party_blower.use", 1f, 1f);
                // Sets the next deadline 2.5 seconds ahead.
                cooldowns.put(player.getName(), System.currentTimeMillis() + 2500L);
            }
        }
    }

    public String name() { return "party_blower"; }
}
