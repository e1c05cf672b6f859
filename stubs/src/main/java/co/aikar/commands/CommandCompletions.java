// Stand-in for ACF's CommandCompletions.
package co.aikar.commands;

import java.util.Collection;
import java.util.HashMap;
import java.util.function.Function;

import org.bukkit.entity.Player;

public class CommandCompletions {
    final HashMap<String, Function<Player, Collection<String>>> handlers = new HashMap<>();

    /**
     * The handler gets only the player, where ACF passes a completion context.
     */
    public void registerCompletion(String id, Function<Player, Collection<String>> handler) { handlers.put(id, handler); }
}
