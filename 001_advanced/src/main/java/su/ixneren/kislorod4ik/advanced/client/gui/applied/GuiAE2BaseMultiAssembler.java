/*
 * Base client screen for multi-assembler tiles; it pairs the tile type with a plain ContainerBase
 * and passes the background texture straight to GuiBase, adding no state or drawing of its own.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseMultiAssembler;

public abstract class GuiAE2BaseMultiAssembler<
    R,
    RH extends IRecipeHelper<R>,
    T extends TileAE2BaseMultiAssembler<R, RH>>
    extends GuiBase<T, ContainerBase<T>> {

    public GuiAE2BaseMultiAssembler(ContainerBase<T> container, ResourceLocation bg) {
        super(container, bg);
    }
}
