/*
 * Mixes into Botania's elven trade NEI recipe handler so getOverlayIdentifier returns the fixed
 * string "botania.elvenTrade", overriding the value inherited from TemplateRecipeHandler.
 */
package su.ixneren.kislorod4ik.advanced.mixins.client.botania;

import codechicken.nei.recipe.TemplateRecipeHandler;

import org.spongepowered.asm.mixin.Mixin;

import vazkii.botania.client.integration.nei.recipe.RecipeHandlerElvenTrade;

@Mixin(value = RecipeHandlerElvenTrade.class, remap = false)
public abstract class MixinRecipeHandlerElvenTrade extends TemplateRecipeHandler {
    @Override
    public String getOverlayIdentifier() {
        return "botania.elvenTrade";
    }
}
