package su.ixneren.kislorod4ik.advanced.tweaker.matter;

import java.util.EnumMap;
import java.util.Map;

import su.ixneren.kislorod4ik.advanced.common.blocks.matter.EnumBlockMatterGen;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

/**
 * One recipe per matter generator type, set by scripts through mods.metaadvanced.MatterGen; a
 * type without a recipe accepts nothing.
 */
public class MatterRecipes {

    /**
     * The map holds one entry per type, and a later set replaces the earlier one.
     */
    public final Map<EnumBlockMatterGen, MatterRecipe> recipes = new EnumMap<>(EnumBlockMatterGen.class);

    public MatterRecipes() {
        // Registering the script class here makes mods.metaadvanced.MatterGen available to
        // scripts.
        RecipesManager.zenClasses.add(ZenMatterGen.class);
    }

    /**
     * Sets the type's recipe and returns the one it replaces (null if none).
     */
    public MatterRecipe setRecipe(EnumBlockMatterGen type, MatterRecipe recipe) {
        // A null recipe removes the entry, so an undo can restore "no recipe".
        return recipe == null ? recipes.remove(type) : recipes.put(type, recipe);
    }

    public MatterRecipe getRecipe(EnumBlockMatterGen type) {
        return recipes.get(type);
    }
}
