/*
 * Binds the one-to-one encoder screen to the compressor encoder tile and the shared base mechanism
 * recipe helper. It adds no behaviour of its own, and the patterns-per-line count goes straight to
 * the base class.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2CompressorEncoder;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

public class GuiCompressorEncoder extends GuiAE2One2OneEncoder<IRecipe, RecipeHelperAE2BaseMechanism, TileAE2CompressorEncoder> {
    public GuiCompressorEncoder(ContainerAE2One2OneEncoder<IRecipe, RecipeHelperAE2BaseMechanism, TileAE2CompressorEncoder> inventorySlotsIn, int amountPatternsInLine) {
        super(inventorySlotsIn, amountPatternsInLine);
    }

}
