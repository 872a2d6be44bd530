/*
 * Client handler of the missile freeze. It blocks the thread running onReceive for time
 * milliseconds, so the game stands still for that span.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

/**
 * Freeze effect of a missile: the hit player's game stops for the given milliseconds.
 */
@Value
@ElegantPacket
public class S2CFreeze implements ServerToClientPacket {

    long time;

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        // Zero or negative times do nothing. Thread.sleep throws on a negative value.
        if (time <= 0) return;
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            // Puts the interrupt flag back so code further up can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
