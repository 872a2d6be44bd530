/*
 * Nine-slot input group named input for the bio reactor tile, with null passed as the last
 * constructor argument. accepts turns away empty stacks. It then looks the item up among
 * MFRRegistry's plantables and admits it only when an entry exists and its canBePlanted(stack,
 * true) returns true.
 */
package su.ixneren.kislorod4ik.advanced.common.invslot.mrf;

import net.minecraft.item.ItemStack;

import powercrystals.minefactoryreloaded.MFRRegistry;
import powercrystals.minefactoryreloaded.api.IFactoryPlantable;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.tiles.mrf.TileAdvancedBioReactor;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public class InvSlotProcessableBioReactor extends InvSlotProcessableMeta{
    public InvSlotProcessableBioReactor(TileAdvancedBioReactor base) {
        super(base, "input", 9, null);
    }

    @Override
    public boolean accepts(ItemStack itemStack) {
        if (StackUtils.isEmpty(itemStack)) return false;

        IFactoryPlantable recipe = MFRRegistry.getPlantables().get(itemStack.field_151002_e);
        return recipe != null && recipe.canBePlanted(itemStack, true);
    }
}
