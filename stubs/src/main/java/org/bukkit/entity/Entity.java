// Stand-in for Bukkit's Entity: an entity that can be teleported (no Bukkit server runs here).
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    boolean teleport(Location location);
}
