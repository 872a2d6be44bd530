/*
 * Replaces the accepts check inside InvSlotUpgrade.onChanged with a version that tests each stack
 * against the properties of the slot's owning block.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client;

import ic2.core.block.TileEntityInventory;
import ic2.core.block.invslot.InvSlot;
import ic2.core.block.invslot.InvSlotUpgrade;
import ic2.core.upgrade.IUpgradableBlock;
import ic2.core.upgrade.IUpgradeItem;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = InvSlotUpgrade.class, remap = false)
public abstract class MixinInvSlotUpgrade extends InvSlot {

    /**
     * Mirrors InvSlot's constructor so this abstract mixin class can extend it; mixin classes are
     * not instantiated directly.
     */
    public MixinInvSlotUpgrade(TileEntityInventory base, String name, int oldStartIndex, Access access, int count) {
        super(base, name, oldStartIndex, access, count);
    }

    /**
     * Each call to accepts made inside onChanged is routed here instead of to the slot's own
     * accepts.
     */
    @Redirect(method = "onChanged", at = @At(value = "INVOKE", target = "Lic2/core/block/invslot/InvSlotUpgrade;accepts(Lnet/minecraft/item/ItemStack;)Z"))
    public boolean accepts(InvSlotUpgrade instance, ItemStack stack) {
        Item rawItem = stack == null ? null : stack.field_151002_e;

        if(!(rawItem instanceof IUpgradeItem)) {
            return false;
        }

        IUpgradeItem item = (IUpgradeItem)rawItem;

        // A null stack, or any item that is not an IUpgradeItem, is rejected above. Here base must
        // implement IUpgradableBlock, or the cast throws ClassCastException.
        return item.isSuitableFor(stack, ((IUpgradableBlock)base).getUpgradableProperties());
    }
}
