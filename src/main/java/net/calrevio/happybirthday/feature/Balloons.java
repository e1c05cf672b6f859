/*
 * Turns dropped balloon items into floating item displays that rise and then burst. The
 * constructor registers every config item whose key starts with "balloon" and remembers its custom
 * model data. onDrop replaces a matching dropped paper item with a display and tracks it in
 * BALLOONS. A timer that runs every tick moves each tracked display, counts its age in ticks, and
 * bursts it at the configured limit.
 */
package net.calrevio.happybirthday.feature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.calrevio.api.Constants;
import net.calrevio.api.item.CalrevioItem;
import net.calrevio.happybirthday.HappyBirthday;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ItemDisplay;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class Balloons implements Listener, BirthdayFeature {
    /**
     * Maps each floating display to the number of ticks it has existed. The plugin reads this map
     * on disable to remove leftover displays.
     */
    public final HashMap<ItemDisplay, Integer> BALLOONS = new HashMap<>();
    private final List<ItemStack> items = new ArrayList<>();
    /**
     * Holds the custom model data values that mark a dropped paper item as a balloon.
     */
    private final List<Integer> customModelData = new ArrayList<>();

    public Balloons(HappyBirthday plugin) {
        plugin.registerListener(this);
        FileConfiguration config = plugin.getConfig();
        var section = config.getConfigurationSection("items");
        assert section != null;
        for (var key: section.getKeys(false)) {
            if (key.startsWith("balloon")) {
                var item = section.getItemStack(key);
                if (item != null && item.getType() != Material.AIR) {
                    CalrevioItem.registerItem(key, item);
                    customModelData.add(item.getItemMeta().getCustomModelData());
                    items.add(item);
                }
            }
        }
        new BukkitRunnable() {
            // The config value is in seconds and converted to ticks, so balloon_maximum_up 10
            // gives 200.
            final int maxUpTime = config.getInt("balloon_maximum_up") * 20;

            @Override
            public void run() {
                for (var balloon : BALLOONS.keySet()) {
                    var x = Constants.RANDOM.nextDouble(-0.03, 0.03);
                    var z = Constants.RANDOM.nextDouble(-0.03, 0.03);
                    // Each tick the display rises 0.05 blocks and drifts up to 0.03 blocks in x
                    // and z, so 200 ticks lift it about 10 blocks.
                    balloon.teleportAsync(balloon.getLocation().add(x, 0.05, z));
                    var uptime = BALLOONS.get(balloon);
                    // The burst triggers when the count equals the limit exactly. Removal is
                    // scheduled 5 ticks later rather than done here, so BALLOONS is not
                    // structurally changed while its key set is being iterated.
                    if (uptime == maxUpTime) {
                        plugin.callCustomSound(balloon, "item.balloon.bursts", 1.0f, 1.0f);
                        Bukkit.getScheduler().runTaskLater(plugin, () -> {
                            balloon.remove();
                            BALLOONS.remove(balloon);
                        }, 5L);
                    }
                    // replace only updates an existing key's value, which does not disturb the
                    // ongoing iteration.
                    BALLOONS.replace(balloon, uptime + 1);
                }
            }
        }.runTaskTimer(plugin, 0L, 1L);
    }

    @EventHandler
    void onDrop(PlayerDropItemEvent event) {
        // Players without the balloons permission drop items normally.
        if (!hasPermission(event.getPlayer())) return;
        var drop = event.getItemDrop();
        var item = drop.getItemStack().clone();
        // A drop counts as a balloon only if it is paper whose custom model data matches one of
        // the registered balloons.
        if (item.getType() == Material.PAPER && item.hasItemMeta() && item.getItemMeta().hasCustomModelData() && customModelData.contains(item.getItemMeta().getCustomModelData())) {
            var display = drop.getWorld().spawn(drop.getLocation(), ItemDisplay.class);
            display.setItemStack(item);
            BALLOONS.put(display, 0);
            // The dropped item entity is removed, so only the floating display remains.
            drop.remove();
        }
    }

    public String name() { return "balloons"; }
}
