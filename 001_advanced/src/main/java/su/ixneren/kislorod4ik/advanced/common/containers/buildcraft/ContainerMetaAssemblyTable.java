/*
 * Builds the assembly table container. The tile's input slots go in a grid at (5, 30) and its
 * recipe slots in a grid at (103, 30); both grids are ASSEMBLY_TABLE_SLOTS_IN_LINE wide. The
 * player inventory goes at MOLECULAR_INV. Change detection just defers to the base class.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.buildcraft;

import net.minecraft.entity.player.EntityPlayer;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.buildcraft.TileAssemblyTable;

public class ContainerMetaAssemblyTable extends ContainerBase<TileAssemblyTable> {
    /**
     * Row width used by both grids, so changing it reflows the inputs and the recipes alike.
     */
    public static final int ASSEMBLY_TABLE_SLOTS_IN_LINE = 4;
    public static final Cords.Cord ASSEMBLY_TABLE_INPUT = new Cords.Cord(5, 30);
    public static final Cords.Cord ASSEMBLY_TABLE_RECIPES = new Cords.Cord(103, 30);
    public static final Cords.Obj ASSEMBLY_TABLE_PROGRESS_BAR = new Cords.Obj(79, 58, 22, 16);

    public ContainerMetaAssemblyTable(EntityPlayer player, TileAssemblyTable tile) {
        super(player, tile);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
    }

    @Override
    protected void addAdditionalSlots(int tier) {
        placeSlots(ASSEMBLY_TABLE_INPUT, tile.getInputSlots(), ASSEMBLY_TABLE_SLOTS_IN_LINE, true);
        placeSlots(ASSEMBLY_TABLE_RECIPES, tile.getRecipeSlots(), ASSEMBLY_TABLE_SLOTS_IN_LINE, true);
    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        return Cords.MOLECULAR_INV;
    }
}
