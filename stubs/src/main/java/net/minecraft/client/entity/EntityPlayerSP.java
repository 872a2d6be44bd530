// Stand-in for Minecraft's EntityPlayerSP: the client-side player base with the Minecraft it belongs to.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {
    protected Minecraft field_71159_c;

    public EntityPlayerSP(Minecraft mc, World world, GameProfile profile) {
        super(world, profile);
        this.field_71159_c = mc;
    }
}
