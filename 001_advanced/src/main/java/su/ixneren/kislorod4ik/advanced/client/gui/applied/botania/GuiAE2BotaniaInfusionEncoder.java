/*
 * Client screen for the mana-infusion pattern encoder, using the one-to-one encoder GUI typed for
 * RecipeManaInfusion, its recipe helper and the infusion encoder tile.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.botania;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaInfusion;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaInfusionEncoder;

import vazkii.botania.api.recipe.RecipeManaInfusion;

public class GuiAE2BotaniaInfusionEncoder extends GuiAE2One2OneEncoder<RecipeManaInfusion, RecipeHelperAE2BotaniaInfusion, TileAE2BotaniaInfusionEncoder> {

    /**
     * The row width of the pattern grid is supplied by whoever opens the screen, not looked up in
     * config here.
     */
    public GuiAE2BotaniaInfusionEncoder(ContainerAE2One2OneEncoder<RecipeManaInfusion, RecipeHelperAE2BotaniaInfusion, TileAE2BotaniaInfusionEncoder> container, int amountPatternsInLine) {
        super(container, amountPatternsInLine);
    }


}
