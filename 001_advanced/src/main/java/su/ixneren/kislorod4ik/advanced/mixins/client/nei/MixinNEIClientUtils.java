/*
 * Runs at the start of NEIClientUtils.getGuiContainer. When the open screen is a
 * GuiWirelessHubRenameEntity, the call returns that screen's getParent() result and the original
 * body is skipped. For any other screen the injection does nothing, and the original method
 * decides the result.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.nei;

import codechicken.nei.NEIClientUtils;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.component.wireless_hub.GuiWirelessHubRenameEntity;

@Mixin(value = NEIClientUtils.class, remap = false)
public class MixinNEIClientUtils {

    @Inject(method = "getGuiContainer", at = @At("HEAD"), cancellable = true)
    private static void getGuiContainer(CallbackInfoReturnable<GuiContainer> cir) {
        GuiScreen gui = NEIClientUtils.mc().field_71462_r;
        if (gui instanceof GuiWirelessHubRenameEntity) {
            GuiWirelessHubRenameEntity guiWirelessHubRenameEntity = (GuiWirelessHubRenameEntity) gui;
            // Setting the return value cancels the original method, so whatever getParent() gives,
            // null included, becomes the result.
            cir.setReturnValue(guiWirelessHubRenameEntity.getParent());
        }
    }

}
