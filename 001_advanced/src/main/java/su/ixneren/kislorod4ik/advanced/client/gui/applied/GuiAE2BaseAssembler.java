/*
 * Base client screen for assembler tiles; it keeps the tile's recipe helper in a field so
 * subclasses can query recipes without going through the container each time.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseAssembler;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseAssembler;

public abstract class GuiAE2BaseAssembler<
    Recipe,
    RecipeManager extends IRecipeHelper<Recipe>,
    Tile extends TileAE2BaseAssembler<Recipe, RecipeManager>,
    Container extends ContainerAE2BaseAssembler<Recipe, RecipeManager, Tile>>
    extends GuiBase<Tile, Container> {

    protected RecipeManager recipeManager;

    public GuiAE2BaseAssembler(
        Container container,
        ResourceLocation bg) {
        super(container, bg);
        // The helper comes from the container's base tile. The cast only restates the generic
        // type, and the field is assigned here once, at construction.
        recipeManager = ((TileAE2BaseAssembler<?, RecipeManager>) container.base).helper;
    }
}
