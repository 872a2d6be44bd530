// Stand-in for Forestry's IAlleleBeeSpeciesCustom: a bee species an addon builds, with its flags, products and icons.
package forestry.api.apiculture;

import net.minecraft.item.ItemStack;

public interface IAlleleBeeSpeciesCustom extends IAlleleBeeSpecies {
    IAlleleBeeSpeciesCustom setNocturnal();

    IAlleleBeeSpeciesCustom setHasEffect();

    IAlleleBeeSpeciesCustom setIsSecret();

    IAlleleBeeSpeciesCustom setIsNotCounted();

    IAlleleBeeSpeciesCustom addProduct(ItemStack product, float chance);

    IAlleleBeeSpeciesCustom addSpecialty(ItemStack specialty, float chance);

    IAlleleBeeSpeciesCustom setCustomBeeIconProvider(IBeeIconProvider provider);
}
