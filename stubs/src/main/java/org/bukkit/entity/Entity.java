// Stand-in for a Bukkit entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Entity {
    public World world;
    public Location location;
    public ItemStack item;

    public Location getLocation() { return location.clone(); }

    public World getWorld() { return world; }

    /**
     * Moves at once and returns nothing; Paper's version returns a future.
     */
    public void teleportAsync(Location location) { this.location = location.clone(); }

    public void remove() {
        if (world.entities.remove(this)) System.out.println("removed " + this);
    }

    @Override
    public String toString() { return getClass().getSimpleName() + " at " + location + (item == null ? "" : " with " + item); }
}
