/*
 * Wires the shared item API into the given plugin. It registers this object as an event listener
 * and creates an Aikar command manager that uses each issuer's locale. It then registers the
 * birthday give command and the item-name completion that the command uses.
 */
package net.calrevio.api;

import co.aikar.commands.PaperCommandManager;

import net.calrevio.api.item.CalrevioGiveCommand;
import net.calrevio.api.item.CalrevioItem;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class CalrevioAPI implements Listener {
    private final JavaPlugin plugin;
    public CalrevioAPI(JavaPlugin plugin) {
        this.plugin = plugin;
        this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
        var manager = new PaperCommandManager(this.plugin);
        manager.usePerIssuerLocale(true);
        // The birthdayItems completion reads the registry's key set each time it runs, so it
        // offers every key registered at that moment.
        manager.getCommandCompletions().registerCompletion("birthdayItems", (c) -> CalrevioItem.getItems().keySet());
        manager.registerCommand(new CalrevioGiveCommand());
    }
}
