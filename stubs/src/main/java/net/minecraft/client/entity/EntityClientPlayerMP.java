// Stand-in for Minecraft's EntityClientPlayerMP: the client player; closing a screen closes the server container too.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP {
    public EntityClientPlayerMP(Minecraft mc, World world, GameProfile profile) {
        super(mc, world, profile);
    }

    @Override
    public void func_71053_j() {
        EntityPlayerMP server = FMLNetworkHandler.serverPlayer();
        if (server != null && server.field_71070_bA != server.field_71069_bz)
            FMLCommonHandler.instance().runOn(Side.SERVER, server::func_71053_j);
        if (field_71159_c.field_71462_r != null) field_71159_c.func_147108_a(null);
        else if (field_71070_bA != field_71069_bz) field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }
}
