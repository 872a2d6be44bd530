// Stand-in for Thaumcraft's InfusionRecipe: central input, components, aspects and output of an infusion, with its research key.
package thaumcraft.api.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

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

    /** The central item must be the input and the components the recipe's, in any order. */
    public boolean matches(ArrayList<ItemStack> input, ItemStack central, World world, EntityPlayer player) {
        // World, player and research are ignored here, while Thaumcraft's matches also returns
        // false when the player has not completed the recipe's research.
        if (!fits(recipeInput, central) || input.size() != components.length) return false;
        List<ItemStack> left = new ArrayList<>(input);
        for (ItemStack component : components) {
            int found = -1;
            for (int i = 0; i < left.size() && found < 0; i++) if (fits(component, left.get(i))) found = i;
            if (found < 0) return false;
            left.remove(found);
        }
        return true;
    }

    private static boolean fits(ItemStack wanted, ItemStack stack) {
        return wanted != null && stack != null && wanted.func_77973_b() == stack.func_77973_b()
            && (wanted.func_77960_j() == Short.MAX_VALUE || wanted.func_77960_j() == stack.func_77960_j());
    }
}
