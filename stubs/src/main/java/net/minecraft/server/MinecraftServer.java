// Stand-in for Minecraft's MinecraftServer: the running server with its worlds and command manager.
package net.minecraft.server;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;

import java.io.File;

public class MinecraftServer implements ICommandSender {
    private static MinecraftServer instance;
    public WorldServer[] field_71305_c = new WorldServer[0];
    private final ServerCommandManager commandManager = new ServerCommandManager();
    private final ServerConfigurationManager configManager = new ServerConfigurationManager(this);
    private final File dataDir;

    public MinecraftServer(File dataDir) {
        this.dataDir = dataDir;
        instance = this;
    }

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ServerCommandManager func_71187_D() {
        return commandManager;
    }

    public ServerCommandManager getCommandManager() {
        return commandManager;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configManager;
    }

    /**
     * Returns null when no loaded world has this id in this stub; the real server never does.
     */
    public WorldServer func_71218_a(int dim) {
        for (WorldServer w : field_71305_c) if (w.field_73011_w.field_76574_g == dim) return w;
        return null;
    }

    public File func_71209_f(String name) {
        return new File(dataDir, name);
    }

    /**
     * Always true in this stub; Minecraft is true only when the server has an owner.
     */
    public boolean func_71264_H() {
        return true;
    }

    public boolean func_71262_S() {
        return false;
    }

    public String func_71214_G() {
        return configManager.field_72404_b.isEmpty() ? "Player" : configManager.field_72404_b.get(0).func_70005_c_();
    }


    /** Messages sent to the server console, in order. */
    public final java.util.List<IChatComponent> consoleMessages = new java.util.ArrayList<>();

    public String func_70005_c_() {
        return "Server";
    }

    public IChatComponent func_145748_c_() {
        return new ChatComponentText(func_70005_c_());
    }

    /**
     * Messages are kept in consoleMessages in this stub; Minecraft logs their text instead.
     */
    public void func_145747_a(IChatComponent message) {
        consoleMessages.add(message);
    }

    public boolean func_70003_b(int level, String command) {
        return true;
    }

    public ChunkCoordinates func_82114_b() {
        return new ChunkCoordinates(0, 0, 0);
    }

    public World func_130014_f_() {
        return field_71305_c.length > 0 ? field_71305_c[0] : null;
    }
}
