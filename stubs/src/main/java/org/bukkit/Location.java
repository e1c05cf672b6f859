// Stand-in for a Bukkit location.
package org.bukkit;

public class Location {
    public double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    @Override
    public Location clone() { return new Location(x, y, z); }

    /**
     * Prints only the coordinates, unlike Bukkit's Location{world=...} form.
     */
    @Override
    public String toString() { return String.format("%.2f %.2f %.2f", x, y, z); }
}
