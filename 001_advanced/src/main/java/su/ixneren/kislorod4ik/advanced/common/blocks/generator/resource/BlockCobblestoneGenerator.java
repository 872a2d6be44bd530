/*
 * A single-tier machine block for the cobblestone generator, built on BaseBlockMachine: the
 * constructor registers TileCobblestoneGenerator and the shared machine item block, and every
 * placed block gets its own fresh tile whatever its metadata.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.resource;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.resource.TileCobblestoneGenerator;

public class BlockCobblestoneGenerator extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 1;

    public BlockCobblestoneGenerator() {
        // One sub-name pattern is given for the single tier counted in AMOUNT_TIERS.
        super("cobblestoneGenerator", AMOUNT_TIERS, new String[]{"%s"});

        this.func_149711_c(3.0F);
        addTile(TileCobblestoneGenerator.class, "TileCobblestoneGenerator");

        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Meta is ignored because the block has only one tier.
        return new TileCobblestoneGenerator();
    }

    @Override
    protected String getTextureName(int tier) {
        return "cobblestoneGenerator";
    }
}
