/*
 * Binds the generic one-to-one encoder screen to TileAE2MaceratorEncoder, using IRecipe as the
 * recipe type and RecipeHelperAE2BaseMechanism as the helper. Nothing is overridden, so all
 * drawing and pattern handling come from GuiAE2One2OneEncoder; the constructor just forwards its
 * two arguments.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.ic2;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.ic2.RecipeHelperAE2BaseMechanism;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.ic2.mechanism.encoder.TileAE2MaceratorEncoder;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

public class GuiMaceratorEncoder extends GuiAE2One2OneEncoder<IRecipe, RecipeHelperAE2BaseMechanism, TileAE2MaceratorEncoder> {

    public GuiMaceratorEncoder(ContainerAE2One2OneEncoder<IRecipe, RecipeHelperAE2BaseMechanism, TileAE2MaceratorEncoder> container, int amountPatternsInLine) {
        super(container, amountPatternsInLine);
    }
}
