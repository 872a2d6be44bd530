/*
 * Connects client events to EnergyNetworkHudClientState: text generation appends its HUD renders
 * only while event.mc.field_71441_e is set, and unloading a world whose field_72995_K flag is true
 * clears that shared state.
 */
package su.ixneren.kislorod4ik.advanced.client.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import lombok.NoArgsConstructor;

import net.minecraftforge.event.world.WorldEvent;

import su.ixneren.kislorod4ik.advanced.client.hud.EnergyNetworkHudClientState;
import su.ixneren.lib.api.hud.EventGenerateInGameText;

@NoArgsConstructor
public class EnergyNetworkHudHandler {

    @SubscribeEvent
    public void onGenerateInGameText(EventGenerateInGameText event) {
        if (event.mc.field_71441_e == null) {
            return;
        }
        EnergyNetworkHudClientState.appendRenders(event);
    }

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        if (event.world.field_72995_K) {
            EnergyNetworkHudClientState.clear();
        }
    }

}
