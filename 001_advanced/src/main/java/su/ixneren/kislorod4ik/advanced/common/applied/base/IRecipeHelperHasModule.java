/*
 * Helpers whose recipes carry a module: it is created for newly encoded recipes and read back from
 * NBT on load.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.base;

import net.minecraft.nbt.NBTTagCompound;

public interface IRecipeHelperHasModule<Recipe> extends IRecipeHelper<Recipe> {

    IFuckingRecipeModule readModuleFromNBT(final NBTTagCompound tag);

    IFuckingRecipeModule createNewModule(FuckingRecipe<Recipe, ?> recipe);

}
