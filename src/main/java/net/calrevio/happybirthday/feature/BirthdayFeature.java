package net.calrevio.happybirthday.feature;

import org.bukkit.entity.Player;

public interface BirthdayFeature {
    String name();

    /**
     * For example, name "cake" checks "calrevio.birthday.cake". "calrevio.birthday.all" grants every
     * feature.
     */
    default boolean hasPermission(Player player) {
        return (player.hasPermission("calrevio.birthday.".concat(name())) || player.hasPermission("calrevio.birthday.all"));
    }
}
