// Stand-in for Forestry's IAlleleBeeSpecies: a bee species allele and the products it yields, with their chances.
package forestry.api.apiculture;

import java.util.Map;

import net.minecraft.item.ItemStack;

import forestry.api.genetics.IAlleleSpecies;

public interface IAlleleBeeSpecies extends IAlleleSpecies {
    Map<ItemStack, Float> getProductChances();
}
