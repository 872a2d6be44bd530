/*
 * Client screen for the elven-trade pattern encoder, reusing the one-to-one encoder GUI with the
 * RecipeElvenTrade recipe, helper and tile types.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.botania;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.botania.RecipeHelperAE2BotaniaElven;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.botania.TileAE2BotaniaElvenEncoder;

import vazkii.botania.api.recipe.RecipeElvenTrade;

public class GuiAE2BotaniaElvenEncoder extends GuiAE2One2OneEncoder<RecipeElvenTrade, RecipeHelperAE2BotaniaElven, TileAE2BotaniaElvenEncoder> {

    /**
     * The number of pattern slots per row comes from the caller rather than from config, and is
     * passed to the base class unchanged.
     */
    public GuiAE2BotaniaElvenEncoder(ContainerAE2One2OneEncoder<RecipeElvenTrade, RecipeHelperAE2BotaniaElven, TileAE2BotaniaElvenEncoder> container, int amountPatternsInLine) {
        super(container, amountPatternsInLine);
    }
}
