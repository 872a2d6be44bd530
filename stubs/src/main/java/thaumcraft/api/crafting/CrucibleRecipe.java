// Stand-in for Thaumcraft's CrucibleRecipe: catalyst, aspects and output of a crucible recipe, with its research key.
package thaumcraft.api.crafting;

import net.minecraft.item.ItemStack;

import thaumcraft.api.aspects.AspectList;

public class CrucibleRecipe {
    private final ItemStack recipeOutput;
    public Object catalyst;
    public AspectList aspects;
    public String key;

    public CrucibleRecipe(String researchKey, ItemStack result, Object catalyst, AspectList tags) {
        this.key = researchKey;
        this.recipeOutput = result;
        // A String catalyst, meaning an ore dictionary name, is kept as it is here, so
        // catalystMatches returns false for it, while Thaumcraft's constructor turns the name into
        // its ore list.
        this.catalyst = catalyst;
        this.aspects = tags;
    }

    public boolean catalystMatches(ItemStack cat) {
        if (cat == null) return false;
        if (catalyst instanceof ItemStack c)
            return c.func_77973_b() == cat.func_77973_b()
                && (c.func_77960_j() == Short.MAX_VALUE || c.func_77960_j() == cat.func_77960_j());
        if (catalyst instanceof Iterable<?> list)
            for (Object o : list)
                if (o instanceof ItemStack c && c.func_77973_b() == cat.func_77973_b()
                    && (c.func_77960_j() == Short.MAX_VALUE || c.func_77960_j() == cat.func_77960_j()))
                    return true;
        return false;
    }

    public ItemStack getRecipeOutput() {
        return recipeOutput;
    }
}
