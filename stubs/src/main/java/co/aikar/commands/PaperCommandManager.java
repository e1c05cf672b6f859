// Stand-in for ACF's PaperCommandManager.
package co.aikar.commands;

import co.aikar.commands.annotation.CommandAlias;

import org.bukkit.plugin.java.JavaPlugin;

public class PaperCommandManager {
    private final JavaPlugin plugin;
    private final CommandCompletions completions = new CommandCompletions();

    public PaperCommandManager(JavaPlugin plugin) { this.plugin = plugin; }

    /**
     * Does nothing here; ACF uses it to pick each issuer's locale.
     */
    public void usePerIssuerLocale(boolean perIssuer) {}

    public CommandCompletions getCommandCompletions() { return completions; }

    public void registerCommand(BaseCommand command) {
        command.completions = completions;
        plugin.getServer().commands.put(command.getClass().getAnnotation(CommandAlias.class).value(), command);
    }
}
