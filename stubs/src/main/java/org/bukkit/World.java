// Stand-in for Bukkit's World: a server world (no Bukkit server runs here).
package org.bukkit;

public interface World {
}
