/*
 * Alloy smelter encoder screen that only fixes the generic types of the one-to-one encoder GUI to
 * Ender IO machine recipes and the alloy smelter helper and tile, so all layout and behaviour come
 * from the parent.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.eio;

import crazypants.enderio.machine.IMachineRecipe;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.enderio.RecipeHelperAE2AlloySmelter;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.enderio.TileAE2AlloySmelterEncoder;

public class GuiAlloyAssemblerEncoder extends GuiAE2One2OneEncoder<IMachineRecipe, RecipeHelperAE2AlloySmelter, TileAE2AlloySmelterEncoder> {

    /**
     * The patterns-per-line count comes from the caller and is passed on unchanged.
     */
    public GuiAlloyAssemblerEncoder(ContainerAE2One2OneEncoder<IMachineRecipe, RecipeHelperAE2AlloySmelter, TileAE2AlloySmelterEncoder> container, int amountPatternsInLine) {
        super(container, amountPatternsInLine);
    }
}
