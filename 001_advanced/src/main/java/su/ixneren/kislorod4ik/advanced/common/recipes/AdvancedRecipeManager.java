/*
 * Holds the mod's two recipe registries and exposes them to MineTweaker scripts under the name
 * metaadvanced.RecipeManager. The upgrade-bee registry is many-to-one and set not to keep input
 * order, which matches the order-free implant hash in UpgradeBeeRecipe. The apiary registry is
 * one-to-one. initZen registers the classes with MineTweaker, and the getters hand the same shared
 * instances to every script.
 */
package su.ixneren.kislorod4ik.advanced.common.recipes;

import lombok.experimental.UtilityClass;

import minetweaker.MineTweakerAPI;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.kislorod4ik.advanced.common.recipes.forestry.MechanicalApiaryRecipe;
import su.ixneren.kislorod4ik.advanced.common.recipes.forestry.UpgradeBeeRecipe;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.base.recipes.Recipes;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.base.recipes.RecipesMany2One;
import su.ixneren.kislorod4ik.advanced.common.recipes.utils.base.recipes.RecipesOne2One;

@ZenClass("metaadvanced.RecipeManager")
@UtilityClass
public class AdvancedRecipeManager {

    private final Recipes<UpgradeBeeRecipe> upgradeBee = RecipesMany2One.of(UpgradeBeeRecipe.class).setSaveOrder(false);
    private final Recipes<MechanicalApiaryRecipe> mechanicalApiary = RecipesOne2One.of(MechanicalApiaryRecipe.class);
    private boolean zenInitialized;

    public void initZen() {
        // The flag makes the registration run only once, however many times initZen is called.
        if (zenInitialized) return;
        zenInitialized = true;

        // Recipes is registered alongside the manager because both getters return that type to
        // scripts.
        MineTweakerAPI.registerClass(Recipes.class);
        MineTweakerAPI.registerClass(AdvancedRecipeManager.class);
    }

    @ZenMethod
    public Recipes<UpgradeBeeRecipe> getUpgradeBee() {
        return upgradeBee;
    }

    @ZenMethod
    public Recipes<MechanicalApiaryRecipe> getMechanicalApiary() {
        return mechanicalApiary;
    }
}
