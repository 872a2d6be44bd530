/*
 * Wraps one infusion type as a recipe module that round-trips through NBT under the string key "t"
 * and compares by that type. `of(tag)` turns the stored name back into a type through
 * `TypeInfusion.of`, and `writeToNBT` stores the type's `nbtName`, so saving and loading agree
 * only while those two stay consistent.
 */
package su.ixneren.kislorod4ik.advanced.common.applied.botania;

import lombok.AllArgsConstructor;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.applied.base.IFuckingRecipeModule;

@AllArgsConstructor(staticName = "of")
public class RecipeModuleBotaniaInfusion implements IFuckingRecipeModule {
    public final RecipeHelperAE2BotaniaInfusion.TypeInfusion typeInfusion;

    public static RecipeModuleBotaniaInfusion of(NBTTagCompound tag) {
        return of(RecipeHelperAE2BotaniaInfusion.TypeInfusion.of(tag.func_74779_i("t")));
    }

    @Override
    public NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("t", typeInfusion.nbtName);
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        RecipeModuleBotaniaInfusion that = (RecipeModuleBotaniaInfusion) o;
        // Identity comparison, so two modules are equal only when they hold the very same
        // TypeInfusion instance.
        return typeInfusion == that.typeInfusion;
    }

    @Override
    public int hashCode() {
        // A null type hashes to 0, which matches `equals` treating two null types as equal.
        return typeInfusion != null ? typeInfusion.hashCode() : 0;
    }
}
