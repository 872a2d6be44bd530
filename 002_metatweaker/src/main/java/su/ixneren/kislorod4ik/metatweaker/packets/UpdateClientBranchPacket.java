/*
 * Client-side handler for a server-sent packet holding one boolean. If a player exists, it stores
 * that boolean in the player's entity data under the key held in RegistrationBranch.showBranch;
 * otherwise it does nothing.
 */
package su.ixneren.kislorod4ik.metatweaker.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;

import net.minecraft.client.Minecraft;

import su.ixneren.kislorod4ik.metatweaker.common.RegistrationBranch;

@Data
@ElegantPacket
public final class UpdateClientBranchPacket implements ServerToClientPacket {
    private final boolean showBranch;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft mc) {
        // The player is read through Minecraft.func_71410_x() rather than the mc argument.
        if (Minecraft.func_71410_x().field_71439_g != null) {
            System.out.println("UpdateClientBranchHandler: " + showBranch);
            Minecraft.func_71410_x().field_71439_g.getEntityData().func_74757_a(RegistrationBranch.showBranch, showBranch);
        }
    }
}
