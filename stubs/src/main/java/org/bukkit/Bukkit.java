// Stand-in for the Bukkit server and its static entry point.
package org.bukkit;

import java.util.HashMap;

import co.aikar.commands.BaseCommand;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
    /**
     * Console assigns this field directly, whereas Bukkit's setServer accepts only one server.
     */
    public static Bukkit server;
    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final HashMap<String, BaseCommand> commands = new HashMap<>();

    public PluginManager getPluginManager() { return pluginManager; }

    public static BukkitScheduler getScheduler() { return server.scheduler; }
}
