// Stand-in for Minecraft's PlayerControllerMP: a window click runs slotClick on the client container and, loopback, on the server player's container.
package net.minecraft.client.multiplayer;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class PlayerControllerMP {
    private final Minecraft mc;

    public PlayerControllerMP(Minecraft mc) {
        this.mc = mc;
    }

    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        ItemStack result = player.field_71070_bA.func_75144_a(slotId, button, mode, player);
        EntityPlayerMP server = FMLNetworkHandler.serverPlayer();
        // Minecraft sends a click packet; this stub runs the server's slotClick directly, only on
        // matching window ids.
        if (server != null && server.field_71070_bA.field_75152_c == windowId) {
            FMLCommonHandler.instance().runOn(Side.SERVER, () -> {
                server.field_71070_bA.func_75144_a(slotId, button, mode, server);
                server.field_71070_bA.func_75142_b();
            });
        }
        return result;
    }
}
