/*
 * Offers the molecular transformer's script calls for the molecular farm: actions go to
 * RecipesManager's farmMTRecipes and log under MolecularFarm. It reuses ZenMolecularTransformer's
 * ActionAdd and ActionRemove, passing the list and prefix itself, so the farm follows the same
 * single-input rules and undo behavior.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.mt;

import minetweaker.MineTweakerAPI;
import minetweaker.api.item.IItemStack;
import minetweaker.api.minecraft.MineTweakerMC;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

/**
 * Script entry point exposed as mods.metaadvanced.MolecularFarm; recipes are added and removed through the molecular
 * transformer's undoable actions, on the farm's own list.
 */
@ZenClass("mods.metaadvanced.MolecularFarm")
public class ZenMolecularFarm {
    public static final String logPrefix = "MolecularFarm";

    @ZenMethod
    public static void addRecipe(IItemStack input, IItemStack output, double energy) {
        MineTweakerAPI.apply(new ZenMolecularTransformer.ActionAdd(logPrefix, RecipesManager.getInstance().farmMTRecipes,
            new MTRecipe(MineTweakerMC.getItemStack(input), MineTweakerMC.getItemStack(output), energy)));
    }

    @ZenMethod
    public static void removeRecipe(IItemStack output) {
        // Passes the output stack rather than a list of recipes, unlike the complex transformer's
        // removal.
        MineTweakerAPI.apply(new ZenMolecularTransformer.ActionRemove(logPrefix, RecipesManager.getInstance().farmMTRecipes,
            MineTweakerMC.getItemStack(output)));
    }
}
