/*
 * Mixes into Botania's mana pool NEI recipe handler so getOverlayIdentifier returns the fixed
 * string "botania.manaPool", overriding the value inherited from TemplateRecipeHandler.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.botania;

import codechicken.nei.recipe.TemplateRecipeHandler;

import org.spongepowered.asm.mixin.Mixin;

import vazkii.botania.client.integration.nei.recipe.RecipeHandlerManaPool;

@Mixin(value = RecipeHandlerManaPool.class, remap = false)
public abstract class MixinRecipeHandlerManaPool extends TemplateRecipeHandler {
    @Override
    public String getOverlayIdentifier() {
        return "botania.manaPool";
    }
}
