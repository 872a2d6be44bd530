package su.ixneren.kislorod4ik.advanced.common.applied.base;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Дополнительные данные рецепта, сохраняемые вместе с ним в NBT.
 */
public interface IFuckingRecipeModule {

    /**
     * The result is stored under "m" in the recipe tag and passed back to the helper when reading.
     */
    NBTTagCompound writeToNBT();

}
