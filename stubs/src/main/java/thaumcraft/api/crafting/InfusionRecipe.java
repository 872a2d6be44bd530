// Stand-in for Thaumcraft's InfusionRecipe: central input, components, aspects and output of an infusion, with its research key.
package thaumcraft.api.crafting;

import net.minecraft.item.ItemStack;

import thaumcraft.api.aspects.AspectList;

public class InfusionRecipe {
    protected AspectList aspects;
    protected String research;
    protected ItemStack[] components;
    protected ItemStack recipeInput;
    protected Object recipeOutput;
    protected int instability;

    public InfusionRecipe(String research, Object output, int inst, AspectList aspects, ItemStack input, ItemStack[] recipe) {
        this.research = research;
        this.recipeOutput = output;
        this.instability = inst;
        this.aspects = aspects;
        this.recipeInput = input;
        this.components = recipe;
    }

    public Object getRecipeOutput() {
        return recipeOutput;
    }

    public ItemStack getRecipeInput() {
        return recipeInput;
    }

    public ItemStack[] getComponents() {
        return components;
    }

    public AspectList getAspects() {
        return aspects;
    }

    public String getResearch() {
        return research;
    }
}
