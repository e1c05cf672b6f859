// Stand-in for Bukkit's click Action.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK;

    public boolean isRightClick() { return name().startsWith("RIGHT"); }
}
