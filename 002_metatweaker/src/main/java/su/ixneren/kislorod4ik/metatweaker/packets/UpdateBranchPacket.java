/*
 * Client-side handler for a server-sent packet that carries a branch name and a subbranch name. On
 * receipt it writes both values into the local player's entity data under "MetaBranch" and
 * "MetaSubbranch", then reads strings back from those same keys. It loads a provider for the
 * branch, and loads one for the subbranch only if the branch load returned true.
 */
package su.ixneren.kislorod4ik.metatweaker.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.metatweaker.common.RegistrationBranch;

@Data
@ElegantPacket
public final class UpdateBranchPacket implements ServerToClientPacket {
    private final String branch;
    private final String subbranch;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft mc) {
        EntityPlayer player = mc.field_71439_g;
        System.out.println("UpdateBranchHandler: " + branch + " " + subbranch);

        // With no player yet, the received values are dropped rather than kept for later.
        if (player != null) {
            player.getEntityData().func_74778_a("MetaBranch", branch);
            player.getEntityData().func_74778_a("MetaSubbranch", subbranch);

            String playerBranch = player.getEntityData().func_74779_i("MetaBranch");
            String playerSubbranch = player.getEntityData().func_74779_i("MetaSubbranch");

            System.out.println("UpdateBranchHandler: " + playerBranch + " " + playerSubbranch);

            // A branch of "default" or "" skips both loads. For example, ("default", "x") loads
            // nothing, and ("a", "b") loads "b" only if loading "a" returned true.
            if (!(playerBranch.equals("default") || playerBranch.isEmpty())
            && RegistrationBranch.createAndLoadProvider(playerBranch, true))
                if (!(playerSubbranch.equals("default") || playerSubbranch.isEmpty()))
                    RegistrationBranch.createAndLoadProvider(playerSubbranch, true);
        }
    }
}
