/*
 * Four-tier electric furnace block that turns each metadata value into a TileElectricFurnace of
 * that tier and formats a texture name for each tier.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileElectricFurnace;

public class BlockElectricFurnace extends BaseBlockMachine {
    public static final int AMOUNT_TIERS = 4;
    public static final String[] subNames = {"%s.tier1","%s.tier2","%s.tier3","%s.tier4"};

    public BlockElectricFurnace(){
        // The tier count here is the literal 4, not AMOUNT_TIERS, so changing the number of tiers
        // means updating the constant, this argument and subNames together.
        super("metaElectricFurnace",4,subNames);

        this.func_149711_c(3f);

        this.addTile(TileElectricFurnace.class,"TileElectricFurnace");

        this.setItemBlockClass(ItemBlockBaseMachine.class);
    }
    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int tier) {
        // For example, tier 2 gives blockElecFurnace_2.
        return String.format("blockElecFurnace_%s",tier);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return new TileElectricFurnace(meta);
    }
}
