/*
 * Server-to-client notice that carries only a position. The client looks that position up in its
 * own world and calls swingWeapon on the Killer Joe found there.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.TileAdvancedKillerJoe;

/**
 * Starts the weapon swing of the Killer Joe at x, y, z on the client.
 */
@Value
@ElegantPacket
public class S2CKillerJoeSwing implements ServerToClientPacket {

    int x;
    int y;
    int z;

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        // A packet that arrives while field_71441_e is null is dropped before the lookup.
        if (minecraft.field_71441_e == null) return;
        TileEntity tile = minecraft.field_71441_e.func_147438_o(x, y, z);
        // Any other tile at the position, or none, is ignored, for example when the block changed
        // before the packet arrived.
        if (tile instanceof TileAdvancedKillerJoe killerJoe) {
            killerJoe.swingWeapon();
        }
    }
}
