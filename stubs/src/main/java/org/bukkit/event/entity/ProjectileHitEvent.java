// Stand-in for Bukkit's ProjectileHitEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public record ProjectileHitEvent(Entity getEntity, Entity getHitEntity) {
}
