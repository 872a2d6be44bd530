/*
 * Injects into the start of the upgrade module's tick handler, and shadows its private helper that
 * finds the inventories around a parent tile entity.
 */
package su.ixneren.kislorod4ik.advanced.mixins.server;

import ic2.core.Ic2Items;
import ic2.core.item.ItemUpgradeModule;
import ic2.core.upgrade.IUpgradableBlock;
import ic2.core.util.StackUtil;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ItemUpgradeModule.class, remap = false)
public class MixinItemUpgradeModule {
    /**
     * The body is only a placeholder; Mixin binds calls to this method to the target class's own
     * method of the same signature.
     */
    @Shadow private static List<StackUtil.AdjacentInv> getTargetInventories(ItemStack stack, TileEntity parent) {
        return null;
    }

    @Inject(method = "onTick", at = @At("HEAD"))
    public void injectOnTick(ItemStack stack, IUpgradableBlock parent, CallbackInfoReturnable<Boolean> cir) {
        // A null parent skips the stack check entirely.
        if (parent != null) {
            if (!stack.func_77969_a(Ic2Items.ejectorUpgrade)) {
            }
        }
    }
}
