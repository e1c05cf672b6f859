// Stand-in for a Bukkit cake block, also its own block state.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.block.data.type.Cake;

public class Block {
    private Material type = Material.CAKE;
    private int bites;

    public Material getType() { return type; }

    public void setType(Material type) { this.type = type; }

    public Cake getBlockData() { return new Cake(bites); }

    public void setBlockData(Cake cake) { bites = cake.getBites(); }

    public Block getState() { return this; }

    public boolean update(boolean force) { return true; }
}
