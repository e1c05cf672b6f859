// Stand-in server console: runs the plug-in and one player's actions from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike a Bukkit server, which loads every plug-in jar in the plugins folder, this console starts
 * the one plug-in named by the plugin.yml on its classpath, with a single player. It then reads
 * commands from the reader until "stop" or end of input, fires each event directly on the calling
 * thread, and calls onDisable at the end.
 */
public class Console {
    public static void main(String[] args) throws Exception {
        run(new File("plugins"), new BufferedReader(new InputStreamReader(System.in)));
    }

    public static void run(File pluginsFolder, BufferedReader in) throws Exception {
        Map<String, String> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        var out = System.out;
        var server = Bukkit.server = new Bukkit();
        var world = new World();
        var player = world.spawn(new Location(0, 64, 0), Player.class);
        var slots = player.inventory.slots;
        var plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, description.get("name"));
        plugin.onEnable();
        Block cake = null;
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            out.println("> " + line);
            var words = line.split(" ", -1);
            int held = player.inventory.heldItemSlot;
            var item = slots[held] == null || slots[held].isEmpty() ? null : slots[held];
            switch (words[0]) {
                case "state" -> {
                    out.println("held slot " + held + ", food " + player.foodLevel + ", saturation " + player.saturation + ", sneaking " + player.sneaking);
                    for (int i = 0; i < slots.length; i++) if (slots[i] != null && !slots[i].isEmpty()) out.println("slot " + i + ": " + slots[i]);
                    world.entities.forEach(entity -> out.println("entity " + entity));
                    if (cake != null) out.println(cake.getType() == Material.CAKE ? "cake bites " + cake.getBlockData().getBites() : "cake gone");
                }
                case "perm" -> player.permissions.add(words[1]);
                case "tab" -> out.println("offered " + server.commands.get(words[1].substring(1)).tab(player, Arrays.copyOfRange(words, 2, words.length)));
                case "hold" -> player.inventory.heldItemSlot = Integer.parseInt(words[1]);
                case "drop" -> {
                    if (item == null) continue;
                    slots[held] = null;
                    server.pluginManager.callEvent(new PlayerDropItemEvent(player, world.dropItem(player.getLocation(), item)));
                }
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) server.scheduler.tick();
                }
                case "use" -> {
                    var block = words.length > 1 ? cake : null;
                    var event = new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, item, block, new AtomicBoolean());
                    server.pluginManager.callEvent(event);
                    if (event.cancelled().get()) out.println("cancelled");
                }
                case "cake" -> cake = new Block();
                case "sneak" -> player.sneaking = !player.sneaking;
                case "food" -> player.foodLevel = Integer.parseInt(words[1]);
                case "hit" -> {
                    var snowball = world.entities.stream().filter(Snowball.class::isInstance).reduce((first, last) -> last).orElseThrow();
                    server.pluginManager.callEvent(new ProjectileHitEvent(snowball, player));
                    snowball.remove();
                }
                default -> {
                    var command = server.commands.get(words[0].substring(1));
                    if (command == null) out.println("unknown: " + line);
                    else command.run(player, Arrays.copyOfRange(words, 1, words.length));
                }
            }
        }
        plugin.onDisable();
    }
}
