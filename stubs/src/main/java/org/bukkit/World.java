// Stand-in for a Bukkit world; prints what is spawned and heard.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<Entity> entities = new ArrayList<>();

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        T entity;
        try {
            entity = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        entity.world = this;
        entity.location = location.clone();
        entities.add(entity);
        System.out.println("spawned " + entity);
        return entity;
    }

    public Item dropItem(Location location, ItemStack stack) {
        var item = spawn(location, Item.class);
        item.item = stack.clone();
        return item;
    }

    /**
     * Only prints; Bukkit plays the sound to nearby players.
     */
    public void playSound(Location location, Sound sound, SoundCategory category, float volume, float pitch) {
        System.out.println("sound " + sound + " " + category + " " + volume + " " + pitch + " at " + location);
    }

    public void playSound(net.kyori.adventure.sound.Sound sound, Entity emitter) {
        System.out.println("sound " + sound.name().asString() + " " + sound.source() + " " + sound.volume() + " " + sound.pitch() + " at " + emitter.getLocation());
    }
}
