/*
 * Implements the /birthday command, which gives the calling player a registered custom item.
 * execute cleans up the count and passes it to giveItem. giveItem takes a clone from the registry
 * and tries to put it in the inventory. If it does not fit, the item is dropped at the player's
 * location with a pickup sound. Results are reported with vanilla translation keys.
 */
package net.calrevio.api.item;

import co.aikar.commands.BaseCommand;
import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.CommandCompletion;
import co.aikar.commands.annotation.CommandPermission;
import co.aikar.commands.annotation.Default;
import co.aikar.commands.annotation.Optional;

import net.calrevio.api.Constants;
import net.kyori.adventure.text.Component;

import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@CommandAlias("birthday")
@CommandPermission("calrevio.birthday.give")
public class CalrevioGiveCommand extends BaseCommand {
    @Default
    @CommandCompletion("@birthdayItems [<count>]")
    public void execute(Player player, String itemName, @Optional Integer amount) {
        // A missing, zero or negative count becomes 1, so "/birthday party_hat -3" gives one hat.
        amount = (amount == null || amount < 1) ? 1 : amount;
        giveItem(player, itemName, amount);
    }

    private static int giveItem(Player player, String itemName, int count) {
        ItemStack item = CalrevioItem.getItem(itemName);

        // getItem returns an air stack for unknown keys, so an empty stack means the name is not
        // registered and the vanilla invalid-item message is sent.
        if (item.isEmpty()) {
            player.sendMessage(Component.translatable("argument.item.id.invalid", Component.text(itemName)));
            return 0;
        }

        item.setAmount(count);
        // addItem returns the stacks that did not fit. The pitch expression spans 0.6 to 3.4,
        // centred on 2.0, since the difference of two floats lies between -1 and 1.
        if (!player.getInventory().addItem(item).isEmpty()) {
            player.getWorld().dropItem(player.getLocation(), item);
            player.getWorld().playSound(
                    player.getLocation(),
                    Sound.ENTITY_ITEM_PICKUP, SoundCategory.PLAYERS,
                    0.2F,
                    ((Constants.RANDOM.nextFloat() - Constants.RANDOM.nextFloat()) * 0.7F + 1.0F) * 2.0F
            );
        }

        // The success message passes the count, the item's display name and the player's name to
        // the vanilla give key.
        player.sendMessage(Component.translatable(
                "commands.give.success.single",
                Component.text(count),
                item.displayName(),
                Component.text(player.getName()))
        );
        return 1;
    }
}
