/*
 * Exposes the backing ItemStack array of IC2's InvSlot through IInvSlotMeta. metaMods$getContents
 * returns the array itself, so writing to it changes the slot directly.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import su.ixneren.kislorod4ik.advanced.common.invslot.IInvSlotMeta;

@Mixin(value = InvSlot.class, remap = false)
public class MixinInvSlot implements IInvSlotMeta {

    @Shadow
    @Final
    private ItemStack[] contents;

    @Override
    public ItemStack[] metaMods$getContents() {
        return contents;
    }

}
