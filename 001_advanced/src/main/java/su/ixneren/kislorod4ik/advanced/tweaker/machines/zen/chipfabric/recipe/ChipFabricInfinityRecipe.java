/*
 * Chip fabric recipe that can require mana, blood and Thaumcraft aspects together, on top of the
 * industrial fields. Aspects are stored as a raw string and parsed only when asked for.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe;

import cpw.mods.fml.common.Optional;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.utils.AspectUtils;

@Getter
@NoArgsConstructor
public class ChipFabricInfinityRecipe extends ChipFabricIndustrialRecipe {
    public int manaUsage;
    public int bloodUsage;
    public String aspects;

    public ChipFabricInfinityRecipe(ItemStack[] inputStacks, ItemStack lensStack, ItemStack outputStack,
                                    int tick, double energyPerTick,
                                    int manaUsage, int bloodUsage, String aspects) {
        super(inputStacks, lensStack, outputStack, tick, energyPerTick);
        this.manaUsage = manaUsage;
        this.bloodUsage = bloodUsage;
        this.aspects = aspects;
    }

    /**
     * FML removes this method when Thaumcraft is absent. Unlike the thaumic recipe, it does not
     * cache, so it parses the string again on every call.
     */
    @Optional.Method(modid = "Thaumcraft")
    public AspectListFast getAspects() {
        return AspectUtils.parseAspects(aspects);
    }
}
