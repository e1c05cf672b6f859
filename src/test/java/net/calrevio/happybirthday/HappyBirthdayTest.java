/*
 * Drives the HappyBirthday plug-in through the stub Console: each test feeds console lines,
 * captures everything printed and checks it cut into one piece per echoed line. Each console call
 * builds a fresh server, world, player at 0 64 0 and plug-in instance, and ends by disabling the
 * plug-in. The @TempDir plugins folder, and so config.yml, lasts for the whole test. Lines such as
 * perm, hold, use, sneak, drop, food, hit and tick act for the player or the server, and state
 * prints the held slot, food, inventory, entities and cake.
 */
package net.calrevio.happybirthday;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.locks.LockSupport;

import net.calrevio.api.item.CalrevioItem;

import org.bukkit.*;
import org.bukkit.Console;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HappyBirthdayTest {
    /**
     * Permission line for /birthday; the second run in giveCommandRules shows that nothing is
     * given without it.
     */
    static final String GIVE = "perm calrevio.birthday.give";
    @TempDir
    Path plugins;

    /** Runs the console ("wait" sleeps 2.6 s); element i is what line i printed. */
    String[] console(String... lines) throws Exception {
        var out = new ByteArrayOutputStream();
        var stdout = System.out;
        System.setOut(new PrintStream(out));
        try {
            Console.run(plugins.toFile(), new BufferedReader(new StringReader(String.join("\n", lines))) {
                @Override
                public String readLine() throws IOException {
                    // A wait line is swallowed and the next line is returned in its place, so
                    // Console never echoes it and it takes no index: in partyBlowerCoolsDown the
                    // use after wait is out[6].
                    var line = super.readLine();
                    if ("wait".equals(line)) LockSupport.parkNanos(2_600_000_000L);
                    return "wait".equals(line) ? readLine() : line;
                }
            });
        } finally {
            // Restored in finally so that a failing run does not leave System.out captured.
            System.setOut(stdout);
        }
        // Console echoes every line as "> " plus the line, so this split cuts the output at each
        // echo.
        return out.toString().split("\n> ");
    }

    @Test
    void giveCommand() throws Exception {
        var out = console(GIVE, "/birthday party_hat 3", "state");
        assertTrue(out[2].contains("commands.give.success.single") && out[2].contains("\"Alex\"") && out[3].contains("slot 0: PAPER x3 model 1006"));
    }

    @Test
    void giveCommandRules() throws Exception {
        var out = console(GIVE, "/birthday party_hat", "/birthday party_hat 0", "/birthday party_hat -2", "/birthday nope", "state");
        // The three party_hat lines end as one stack of three in slot 0, with nothing beyond it.
        assertTrue(out[5].contains("argument.item.id.invalid") && out[6].contains("slot 0: PAPER x3 model 1006") && !out[6].contains("slot 1:"));
        assertFalse(console("/birthday party_hat 3", "state")[2].contains("slot 0:"));
        // 2304 is 36 slots times the stub's 64 per stack, so the inventory is full and the balloon
        // lands as an Item at the player's feet.
        out = console(GIVE, "/birthday party_hat 2304", "/birthday balloon_red", "state");
        assertTrue(out[3].contains("ENTITY_ITEM_PICKUP") && out[4].contains("Item at 0.00 64.00 0.00 with PAPER x1 model 1001"));
    }

    @Test
    void completionOffersTheItemsTyped() throws Exception {
        assertTrue(console("tab /birthday ba")[1].contains("offered [balloon_blue, balloon_red]"));
    }

    @Test
    void minecraftItemIsACopy() throws Exception {
        console();
        var item = CalrevioItem.getMinecraftItem("party_hat");
        CalrevioItem.getItems().get("party_hat").setAmount(5);
        assertEquals(1, item.bukkitCopy().getAmount());
    }

    @Test
    void droppedBalloonRisesAndBursts() throws Exception {
        console();
        var config = plugins.resolve("HappyBirthday/config.yml");
        // The first console() call wrote the default config; lowering the rise to 2 puts the
        // balloon's top at y 66, from its drop at y 64.
        Files.writeString(config, Files.readString(config).replace("balloon_maximum_up: 10", "balloon_maximum_up: 2"));
        // After the drop (out[4]) and 40 ticks (out[5]), the display sits at y 66; the next tick
        // bursts it, and it is removed on the fifth tick after that.
        var out = console(GIVE, "perm calrevio.birthday.balloons", "/birthday balloon_red", "drop", "tick 40", "state", "tick", "tick 4", "tick 1");
        assertTrue(out[4].contains("spawned ItemDisplay at 0.00 64.00 0.00") && out[4].contains("removed Item"));
        assertTrue(out[6].matches("(?s).*ItemDisplay at \\S+ 66.00 \\S+ with PAPER x1 model 1001.*") && !out[5].contains("bursts"));
        assertTrue(out[7].contains("sound calrevio:item.balloon.bursts") && !out[8].contains("removed") && out[9].contains("removed ItemDisplay"));
    }

    @Test
    void onlyBalloonsDroppedWithPermissionFloatUntilDisabled() throws Exception {
        // The blue balloon is in slot 0 and the party hat in slot 1; because drop is the last
        // line, out[7] also holds what onDisable prints.
        var out = console(GIVE, "perm calrevio.birthday.all", "/birthday balloon_blue", "/birthday party_hat", "drop", "hold 1", "drop");
        assertTrue(out[5].contains("spawned ItemDisplay") && !out[7].contains("spawned ItemDisplay") && out[7].endsWith("removed ItemDisplay at 0.00 64.00 0.00 with PAPER x1 model 1002\n"));
        assertFalse(console(GIVE, "/birthday balloon_blue", "drop")[3].contains("ItemDisplay"));
    }

    @Test
    void partyBlowerCoolsDown() throws Exception {
        // No tick line runs, so the cooldown ends within the 2.6 s of wall-clock time that wait
        // sleeps.
        var out = console("perm calrevio.birthday.party_blower", GIVE, "/birthday party_blower", "use", "use", "wait", "use");
        assertTrue(out[4].contains("calrevio:item.party_blower.use") && !out[5].contains("sound") && out[6].contains("calrevio:item.party_blower.use"));
    }

    @Test
    void thrownCakeFeeds() throws Exception {
        // From food 10 and saturation 5, one hit gives 11 and 5.2 and leaves two slices; at food
        // 20, a hit leaves food at 20.
        var out = console("perm calrevio.birthday.cake", GIVE, "/birthday piece_of_cake 3", "food 10", "use", "hit", "state", "food 20", "use", "hit", "state");
        assertTrue(out[5].contains("spawned Snowball") && out[5].contains("item.piece_of_cake.throw"));
        assertTrue(out[7].contains("food 11, saturation 5.2") && out[7].contains("slot 0: PAPER x2 model 1004") && out[11].contains("food 20,"));
    }

    @Test
    void plainItemsOrNoPermissionDoNothing() throws Exception {
        assertFalse(console(GIVE, "/birthday piece_of_cake", "use")[3].contains("Snowball"));
        var player = new Player();
        player.permissions.add("calrevio.birthday.all");
        player.setFoodLevel(10);
        // Bukkit.server still holds the server of the run above, so that run's listeners receive
        // these hand-made events.
        var events = Bukkit.server.pluginManager;
        events.callEvent(new ProjectileHitEvent(new Snowball(), player));
        var paper = new ItemStack(Material.PAPER);
        paper.setItemMeta(new ItemMeta(null));
        var snowball = new Snowball();
        snowball.item = paper;
        events.callEvent(new ProjectileHitEvent(snowball, player));
        events.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, paper, null, null));
        events.callEvent(new PlayerDropItemEvent(player, new World().dropItem(new Location(0, 64, 0), paper)));
        assertEquals(10, player.getFoodLevel());
    }

    @Test
    void sneakingWithAnEmptyHandSlicesACake() throws Exception {
        // Slot 8 is empty, so the cake is used with an empty hand; the first use comes before
        // sneak.
        var out = console("perm calrevio.birthday.cake", "food 10", "cake", "hold 8", "use cake", "sneak", "use cake", "use cake", "use cake", "use cake", "use cake", "use cake", "state", "food 20", "use cake", "state");
        assertTrue(!out[5].contains("take") && out[7].contains("item.piece_of_cake.take") && out[7].contains("cancelled"));
        assertTrue(out[13].contains("cake bites 6") && out[13].contains("slot 0: PAPER x6 model 1004"));
        assertTrue(out[15].contains("take") && !out[15].contains("cancelled") && out[16].contains("cake gone"));
    }
}
