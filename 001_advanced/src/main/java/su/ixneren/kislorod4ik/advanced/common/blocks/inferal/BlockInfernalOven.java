/*
 * Four-tier infernal oven block. The constructor registers TileInfernalOven and the machine item
 * block. Each new tile receives the block metadata, and the texture name carries the tier number,
 * so one block class serves all four tiers.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.inferal;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.inferal.TileInfernalOven;

public class BlockInfernalOven extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 4;
    /**
     * Four patterns, one for each of the four tiers in AMOUNT_TIERS.
     */
    public static final String[] subNames = {
        "%s.tier1",
        "%s.tier2",
        "%s.tier3",
        "%s.tier4"
    };

    public BlockInfernalOven() {
        super("infernalOven", AMOUNT_TIERS, subNames);

        addTile(TileInfernalOven.class, "TileInfernalOven");

        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The metadata goes to the tile constructor unchanged.
        return new TileInfernalOven(meta);
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int tier) {
        // For tier 3 this gives "blockInfernalOven_3".
        return String.format("blockInfernalOven_%s", tier);
    }
}
