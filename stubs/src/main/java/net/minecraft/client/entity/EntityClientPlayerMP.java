// Stand-in for Minecraft's EntityClientPlayerMP: the client player; closing a screen closes the server container too.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP {
    public EntityClientPlayerMP(Minecraft mc, World world, GameProfile profile) {
        super(mc, world, profile);
    }

    @Override
    public void func_71053_j() {
        super.func_71053_j();
        EntityPlayerMP server = FMLNetworkHandler.serverPlayer();
        if (server != null && server.field_71070_bA != server.field_71069_bz) server.func_71053_j();
        field_71159_c.func_147108_a(null);
    }
}
