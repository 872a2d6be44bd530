/*
 * Answer to C2SOpenEnergyNetworkSetting. The client looks up the tile at the sent position and
 * opens GuiEnergyNetworkSettings for it with the received setting and networkUUID.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.UUID;

import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.gui.netenergy.GuiEnergyNetworkSettings;
import su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting;

/**
 * Settings of one consumer, sent in answer to C2SOpenEnergyNetworkSetting: opens the settings
 * screen of the consumer at x, y, z.
 */
@Value
@ElegantPacket
public class S2COpenEnergyNetworkSetting implements ServerToClientPacket {

    /**
     * Handed on to the screen unchanged, together with the setting.
     */
    UUID networkUUID;
    int x;
    int y;
    int z;
    ConsumerSetting setting;

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        // Nothing opens when field_71441_e is null.
        if (minecraft.field_71441_e == null) return;
        TileEntity tile = minecraft.field_71441_e.func_147438_o(x, y, z);
        // No screen opens when the client has no tile at that position.
        if (tile == null) return;
        minecraft.func_147108_a(new GuiEnergyNetworkSettings(networkUUID, tile, setting));
    }
}
