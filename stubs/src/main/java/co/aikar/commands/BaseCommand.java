// Stand-in for ACF's BaseCommand.
package co.aikar.commands;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import co.aikar.commands.annotation.*;
import net.kyori.adventure.text.Component;

import org.bukkit.entity.Player;

public class BaseCommand {
    CommandCompletions completions;

    private Method defaultMethod() { return Arrays.stream(getClass().getMethods()).filter(m -> m.isAnnotationPresent(Default.class)).findFirst().orElseThrow(); }

    public void run(Player player, String[] words) throws ReflectiveOperationException {
        var permission = getClass().getAnnotation(CommandPermission.class);
        if (permission != null && !player.hasPermission(permission.value())) {
            player.sendMessage(Component.text("You lack the permission for this command."));
            return;
        }
        var method = defaultMethod();
        var parameters = method.getParameters();
        var values = new Object[parameters.length];
        values[0] = player;
        for (int i = 1; i < parameters.length; i++) {
            if (i > words.length && parameters[i].isAnnotationPresent(Optional.class)) continue;
            try {
                values[i] = parameters[i].getType() == Integer.class ? Integer.valueOf(words[i - 1]) : words[i - 1];
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                player.sendMessage(Component.text("Usage: " + method.getAnnotation(CommandCompletion.class).value()));
                return;
            }
        }
        method.invoke(this, values);
    }

    public List<String> tab(Player player, String[] words) {
        var tokens = defaultMethod().getAnnotation(CommandCompletion.class).value().split(" ");
        if (words.length > tokens.length) return List.of();
        var token = tokens[words.length - 1];
        Collection<String> offered = token.startsWith("@") ? completions.handlers.get(token.substring(1)).apply(player) : List.of(token);
        return offered.stream().filter(word -> word.startsWith(words[words.length - 1])).sorted().toList();
    }
}
