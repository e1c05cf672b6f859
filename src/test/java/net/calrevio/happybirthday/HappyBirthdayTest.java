package net.calrevio.happybirthday;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.locks.LockSupport;

import net.calrevio.api.item.CalrevioItem;

import org.bukkit.Console;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HappyBirthdayTest {
    @TempDir
    Path plugins;

    /** Runs the console ("wait" sleeps 2.6 s); element i is what line i printed, 0 what enabling printed. */
    String[] console(String... lines) throws Exception {
        var out = new ByteArrayOutputStream();
        var stdout = System.out;
        System.setOut(new PrintStream(out));
        try {
            Console.run(plugins.toFile(), new BufferedReader(new StringReader(String.join("\n", lines))) {
                @Override
                public String readLine() throws IOException {
                    var line = super.readLine();
                    if ("wait".equals(line)) LockSupport.parkNanos(2_600_000_000L);
                    return "wait".equals(line) ? readLine() : line;
                }
            });
        } finally {
            System.setOut(stdout);
        }
        return out.toString().split("\n> ");
    }

    @Test
    void enablingWritesTheConfigAndRegistersEveryItem() throws Exception {
        console();
        assertTrue(Files.exists(plugins.resolve("HappyBirthday/config.yml")));
        assertEquals(Set.of("balloon_red", "balloon_blue", "party_blower", "piece_of_cake", "birthday_hat", "party_hat"), CalrevioItem.getItems().keySet());
    }
}
