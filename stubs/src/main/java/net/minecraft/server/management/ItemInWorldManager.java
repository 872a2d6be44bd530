// Stand-in for Minecraft's ItemInWorldManager: the server player's block interaction helper and game mode.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class ItemInWorldManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public ItemInWorldManager(World world) {
        this.field_73092_a = world;
    }

    /**
     * Starts as SURVIVAL in this stub; Minecraft's field starts as NOT_SET.
     */
    private net.minecraft.world.WorldSettings.GameType gameType = net.minecraft.world.WorldSettings.GameType.SURVIVAL;

    public net.minecraft.world.WorldSettings.GameType func_73081_b() {
        return gameType;
    }

    public void func_73080_a(net.minecraft.world.WorldServer world) {
        field_73092_a = world;
    }
}
