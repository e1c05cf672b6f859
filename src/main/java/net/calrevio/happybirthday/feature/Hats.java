/*
 * Registers the birthday hat and party hat config items under their names so that the give command
 * can hand them out.
 */
package net.calrevio.happybirthday.feature;

import net.calrevio.api.item.CalrevioItem;
import net.calrevio.happybirthday.HappyBirthday;

public class Hats {
    public Hats(HappyBirthday plugin) {
        CalrevioItem.registerItem("birthday_hat", plugin.getConfigItem("birthday_hat"));
        CalrevioItem.registerItem("party_hat", plugin.getConfigItem("party_hat"));
    }
}
