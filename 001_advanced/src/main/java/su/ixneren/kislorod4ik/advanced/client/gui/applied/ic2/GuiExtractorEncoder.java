/*
 * Binds the one-to-one encoder screen to the extractor encoder tile and the shared base mechanism
 * recipe helper. It adds no behaviour of its own and passes the patterns-per-line count through
 * unchanged.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2ExtractorEncoder;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

public class GuiExtractorEncoder extends GuiAE2One2OneEncoder<IRecipe, RecipeHelperAE2BaseMechanism, TileAE2ExtractorEncoder> {
    public GuiExtractorEncoder(ContainerAE2One2OneEncoder<IRecipe, RecipeHelperAE2BaseMechanism, TileAE2ExtractorEncoder> inventorySlotsIn, int amountPatternsInLine) {
        super(inventorySlotsIn, amountPatternsInLine);
    }
}
