// Stand-in for Bukkit's SoundCategory.
package org.bukkit;

public enum SoundCategory {
    PLAYERS
}
