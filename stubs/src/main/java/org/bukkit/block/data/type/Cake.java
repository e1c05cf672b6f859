// Stand-in for Bukkit's cake block data: 0 to 6 bites.
package org.bukkit.block.data.type;

public class Cake {
    private int bites;

    public Cake(int bites) { this.bites = bites; }

    public int getBites() { return bites; }

    public void setBites(int bites) { this.bites = bites; }

    public int getMaximumBites() { return 6; }
}
