/*
 * Registers the cobblestone generator as a machine block with a single tier. Every metadata value
 * gets the same plain tile and the same texture name.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.misc;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TileCobblestoneGenerator;

public class BlockCobblestoneGenerator extends BaseBlockMachine {
    public static int AMOUNT_TIERS = 1;

    public BlockCobblestoneGenerator() {
        // With one tier the only name pattern is "%s", which stays the bare name once it is
        // formatted.
        super("cobblestoneGenerator", AMOUNT_TIERS, new String[]{"%s"});
        this.func_149711_c(3.0F);
        addTile(TileCobblestoneGenerator.class, "TileCobblestoneGenerator");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Metadata is ignored here, unlike tiered machines, because this block has only one tier.
        return new TileCobblestoneGenerator();
    }

    @Override
    protected String getTextureName(int index) {
        // The index is ignored, so every face and state uses one texture.
        return "cobblestoneGenerator";
    }
}
