/*
 * Hooks the head of GraviSuite's static client onTickPlayer. When the third entry of field_70460_b
 * holds an ItemGraviPlate, this code runs its own flight and height handling and then cancels the
 * original handler. For any other chest item the original runs unchanged.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client;

import gravisuite.GraviSuite;
import gravisuite.client.ClientTickHandler;
import gravisuite.item.ItemGraviChestPlate;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.kislorod4ik.advanced.common.items.armor.ItemGraviPlate;

@Mixin(ClientTickHandler.class)
public class MixinClientTickHandler {

    @Inject(method = "onTickPlayer", at = @At("HEAD"), remap = false, cancellable = true)
    private static void onTickPlayer(EntityPlayer p, CallbackInfo ci) {
        ItemStack chest = p.field_71071_by.field_70460_b[2];
        if (chest != null && chest.field_151002_e instanceof ItemGraviPlate){
            // Turns mod-driven flight off when the stack's fly status is false, field_75098_d is
            // false and the proxy still reports flight as active. It clears both capability flags
            // and the proxy's flag.
            if (!ItemGraviChestPlate.readFlyStatus(chest) && !p.field_71075_bZ.field_75098_d && GraviSuite.proxy.checkFlyActiveByMod(p)) {
                p.field_71075_bZ.field_75101_c = false;
                p.field_71075_bZ.field_75100_b = false;
                GraviSuite.proxy.SetFlyActiveByMod(p, false);
            }
            // Caps field_70163_u at 262 unless field_75098_d is set. For example, a value of 270
            // moves the player to 262 with the other two coordinates kept.
            if (p.field_70163_u > 262 && !p.field_71075_bZ.field_75098_d)
                p.func_70107_b(p.field_70165_t, 262, p.field_70161_v);
            // Cancelling here skips the whole original handler, but only for this chest item.
            ci.cancel();
        }
    }
}
