/*
 * Binds the generic one-to-one encoder screen to TileAE2RecyclerEncoder, with the same IRecipe
 * type and RecipeHelperAE2BaseMechanism that the macerator screen uses. Only the type parameters
 * differ; the constructor passes the container and amountPatternsInLine straight to
 * GuiAE2One2OneEncoder.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2RecyclerEncoder;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

public class GuiRecyclerEncoder extends GuiAE2One2OneEncoder<IRecipe, RecipeHelperAE2BaseMechanism, TileAE2RecyclerEncoder> {

    public GuiRecyclerEncoder(ContainerAE2One2OneEncoder<IRecipe, RecipeHelperAE2BaseMechanism, TileAE2RecyclerEncoder> container, int amountPatternsInLine) {
        super(container, amountPatternsInLine);
    }
}
