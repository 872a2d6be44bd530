/*
 * Adds support for this mod's gravi and nano plates to GraviSuite's key-press packet. Before the
 * packet's own execute runs, the hook checks the worn chest item and calls GraviSuite's static
 * switchFlyState through reflection on the matching GraviSuite armor class.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import gravisuite.item.ItemAdvancedJetPack;
import gravisuite.item.ItemGraviChestPlate;
import gravisuite.network.PacketKeyPress;

import java.lang.reflect.Method;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import su.ixneren.kislorod4ik.advanced.common.items.armor.ItemGraviPlate;
import su.ixneren.kislorod4ik.advanced.common.items.armor.ItemNanoPlate;

@Mixin(PacketKeyPress.class)
public class MixinPacketKeyPress {

    /**
     * The injection is not cancellable, so the original execute still runs afterward.
     */
    @Inject(method = "execute", at = @At("HEAD"), remap = false)
    public void execute(EntityPlayer player, CallbackInfo ci) {
        try {
            if (player == null) return;
            // Armor index 2 is the chest slot, and an empty slot ends the hook.
            ItemStack stack = player.field_71071_by.field_70460_b[2];
            if (stack == null) return;
            Item item = stack.field_151002_e;

            if (item instanceof ItemGraviPlate) {
                Method method = ItemGraviChestPlate.class.getDeclaredMethod("switchFlyState", EntityPlayer.class, ItemStack.class);

                method.invoke(null, player, stack);
            } else if (item instanceof ItemNanoPlate) {
                Method method = ItemAdvancedJetPack.class.getDeclaredMethod("switchFlyState", EntityPlayer.class, ItemStack.class);

                method.invoke(null, player, stack);
            }
        }
        catch (Throwable e) {
            // Any lookup or call error is printed and swallowed, so the original execute still
            // runs.
            e.printStackTrace();
        }

    }
}
