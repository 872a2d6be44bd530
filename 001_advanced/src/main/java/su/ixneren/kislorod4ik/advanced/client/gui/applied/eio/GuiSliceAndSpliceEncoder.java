/*
 * Slice'n'Splice encoder screen that only binds the one-to-one encoder GUI to Ender IO machine
 * recipes and the Slice'n'Splice helper and tile, so all layout and behaviour come from the
 * parent.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.eio;

import crazypants.enderio.machine.IMachineRecipe;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.enderio.RecipeHelperAE2SliceAndSplice;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.enderio.TileAE2SliceAndSpliceEncoder;

public class GuiSliceAndSpliceEncoder extends GuiAE2One2OneEncoder<IMachineRecipe, RecipeHelperAE2SliceAndSplice, TileAE2SliceAndSpliceEncoder> {

    /**
     * The patterns-per-line count comes from the caller and is passed on unchanged.
     */
    public GuiSliceAndSpliceEncoder(ContainerAE2One2OneEncoder<IMachineRecipe, RecipeHelperAE2SliceAndSplice, TileAE2SliceAndSpliceEncoder> container, int amountPatternsInLine) {
        super(container, amountPatternsInLine);
    }
}
