/*
 * Exposes the crafting grid's backing ItemStack array through IInventoryCraftingPath. The getter
 * returns that array itself, so changes made through it alter the grid directly.
 */
package su.ixneren.kislorod4ik.advanced.mixins.common;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import su.ixneren.kislorod4ik.advanced.common.utils.IInventoryCraftingPath;

@Mixin(InventoryCrafting.class)
public class MixinInventoryCrafting implements IInventoryCraftingPath {

    @Shadow
    private ItemStack[] field_70466_a;

    @Override
    public ItemStack[] metaMods$getStackList() {
        return field_70466_a;
    }
}
