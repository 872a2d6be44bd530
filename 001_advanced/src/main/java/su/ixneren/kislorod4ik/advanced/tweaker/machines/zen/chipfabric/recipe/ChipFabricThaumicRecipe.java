/*
 * Chip fabric recipe whose extra cost is an aspect string; the string is parsed on first use into
 * an aspect list, which is then kept for later calls.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.utils.AspectUtils;

@Getter
@NoArgsConstructor
public class ChipFabricThaumicRecipe extends ChipFabricIndustrialRecipe {
    public String aspects;

    /**
     * Transient so the parsed list is not serialized with the recipe; it is rebuilt from aspects
     * on demand.
     */
    private transient AspectListFast cachedAspects;

    public ChipFabricThaumicRecipe(ItemStack[] inputStacks, ItemStack lensStack, ItemStack outputStack, int tick, double energyPerTick, String aspects) {
        super(inputStacks, lensStack, outputStack, tick, energyPerTick);
        this.aspects = aspects;
    }

    /**
     * Parses only while the cache is null. Once it is filled, later changes to the public aspects
     * field are not reflected, and a null parse result is simply retried on the next call.
     */
    public AspectListFast getAspects() {
        if (this.cachedAspects == null) {
            cachedAspects = AspectUtils.parseAspects(this.aspects);
        }

        return cachedAspects;
    }
}
