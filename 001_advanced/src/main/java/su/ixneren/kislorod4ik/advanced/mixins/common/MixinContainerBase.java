/*
 * Replaces shift-click transfer for IC2 containers whose inventory is a TileAdvancedChest and
 * leaves other IC2 containers unchanged. The head injection gets its result from the unique
 * helper, pushes slot changes on the server and then cancels the original method.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import ic2.core.ContainerBase;
import ic2.core.IC2;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.kislorod4ik.advanced.common.tiles.chest.TileAdvancedChest;

@Mixin(value = ContainerBase.class)
public abstract class MixinContainerBase<T extends IInventory> extends Container {

    @Shadow(remap = false)
    @Final
    public T base;

    /**
     * func_82846_b is the vanilla shift-click hook. The helper returns a copy of the moved stack,
     * or null when nothing could move.
     */
    @Inject(method = "func_82846_b", at = @At("HEAD"), cancellable = true)
    private void transferStackInSlot(EntityPlayer player, int sourceSlotIndex, CallbackInfoReturnable<ItemStack> cir) {
        if (base instanceof TileAdvancedChest) {
            cir.setReturnValue(meta$transferStackInSlot(player, sourceSlotIndex));
            // Slot changes are sent to watching clients only on the simulating (server) side.
            if (IC2.platform.isSimulating()) {
                this.func_75142_b();
            }
            cir.cancel();
        }
    }

    @Unique
    private ItemStack meta$transferStackInSlot(EntityPlayer entityPlayer, int slot) {

        ItemStack itemstack = null;
        Slot actualSlot = (Slot) field_75151_b.get(slot);
        TileAdvancedChest tileEntity = (TileAdvancedChest) base;

        if (actualSlot != null && actualSlot.func_75216_d()) {

            ItemStack itemstack1 = actualSlot.func_75211_c();
            itemstack = itemstack1.func_77946_l();

            // Chest slots come first, at indices 0 to getSlotSize()-1, followed by 36 player
            // slots. With a size of 54, slot 60 is a player slot and merges into slots 0..53,
            // while slot 10 merges into slots 54..89, filling from the end.
            if (slot > (tileEntity.getSlotSize() - 1)) {
                if (!func_75135_a(itemstack1, 0, tileEntity.getSlotSize(), false)) {
                    return null;
                }
            } else if (!func_75135_a(itemstack1, tileEntity.getSlotSize(), tileEntity.getSlotSize() + 36, true)) {
                return null;
            }

            // A source slot that ends up empty is cleared; otherwise it is marked changed so the
            // smaller count is kept.
            if (itemstack1.field_77994_a <= 0) {
                actualSlot.func_75215_d(null);
            } else {
                actualSlot.func_75218_e();
            }
        }
        return itemstack;
    }

}
