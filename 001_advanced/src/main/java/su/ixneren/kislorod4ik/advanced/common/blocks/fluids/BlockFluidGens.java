/*
 * Defines a two-variant generator block, with meta 0 placing a lava generator and meta 1 a water
 * generator. The tile and the texture name are both chosen by the same meta switch.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.fluids;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.fluildgens.TileLavaGen;
import su.ixneren.kislorod4ik.advanced.common.tiles.fluildgens.TileWaterGen;

public class BlockFluidGens extends BaseBlockMachine {


    /**
     * Must equal subNames.length, since both are handed to the base constructor together.
     */
    public static int AMOUNT_TIERS = 2;
    /**
     * Patterns are in meta order: index 0 is lava and index 1 is water.
     */
    public static final String[] subNames = {
            "%s.lava",
            "%s.water"
    };


    public BlockFluidGens() {
        super("fluidGens", AMOUNT_TIERS, subNames);
        this.func_149711_c(3.0F);
        addTile(TileLavaGen.class, "TileLavaGen");
        addTile(TileWaterGen.class, "TileWaterGen");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int i) {
        // Meta 0 gives the lava tile and meta 1 the water tile; any other meta returns null, so
        // there is no tile.
        switch (i) {
            case 0: return new TileLavaGen();
            case 1: return new TileWaterGen();
            default: return null;
        }
    }

    @SideOnly(Side.CLIENT)
    protected String getTextureName(int meta) {
        // Follows the same meta order as getBlockEntity; an unknown meta gets an empty name.
        switch (meta) {
            case 0: return "lavaGenerator";
            case 1: return "waterGenerator";
            default: return "";
        }
    }
}
