/*
 * Client screen for the fluid-filler pattern encoder. It fixes the one-to-one encoder GUI's recipe
 * type to Forge's fluid-container entry, and it fixes the helper and tile types. Construction is
 * forwarded unchanged, so all layout and behaviour come from the base class.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.aefc;

import net.minecraftforge.fluids.FluidContainerRegistry;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.GuiAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.applied.aefc.RecipeHelperFluidFiller;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2One2OneEncoder;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.aefc.TileAE2FluidFillerEncoder;

public class GuiFluidFillerEncoder extends
        GuiAE2One2OneEncoder<FluidContainerRegistry.FluidContainerData, RecipeHelperFluidFiller, TileAE2FluidFillerEncoder> {
    public GuiFluidFillerEncoder(
            ContainerAE2One2OneEncoder<FluidContainerRegistry.FluidContainerData, RecipeHelperFluidFiller, TileAE2FluidFillerEncoder> container,
            int amountPatternsInLine
    ) {
        // Both arguments are passed through as given, and the caller decides how many pattern
        // slots go in one row.
        super(container, amountPatternsInLine);
    }
}
