// Stand-in for Minecraft's ServerConfigurationManager: the list of players on the server.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigurationManager {
    private final MinecraftServer server;
    public final List<EntityPlayerMP> field_72404_b = new ArrayList<>();

    public ServerConfigurationManager(MinecraftServer server) {
        this.server = server;
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP p : field_72404_b) if (p.func_70005_c_().equalsIgnoreCase(name)) return p;
        return null;
    }

    /**
     * Does nothing in this stub; Minecraft sends the world's time and weather to the player.
     */
    public void func_72354_b(EntityPlayerMP player, net.minecraft.world.WorldServer world) {
    }

    public void func_72385_f(EntityPlayerMP player) {
    }
}
