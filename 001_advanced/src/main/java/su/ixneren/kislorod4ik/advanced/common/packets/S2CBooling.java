/*
 * Pushes two values from the server to the client: fov and inverseMouse, applied to fields of
 * minecraft.field_71474_y when the packet arrives.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

@Value
@ElegantPacket
public class S2CBooling implements ServerToClientPacket {

    float fov;
    boolean inverseMouse;

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        // A fov of -1.0f leaves the current value as it is.
        if (fov != -1.0f) minecraft.field_71474_y.field_74334_X = fov;
        // false leaves field_74338_d unchanged, so this packet can only turn it on.
        if (inverseMouse) minecraft.field_71474_y.field_74338_d = true;
    }
}
