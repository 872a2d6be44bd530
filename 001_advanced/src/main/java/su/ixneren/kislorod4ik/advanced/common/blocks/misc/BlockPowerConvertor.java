/*
 * Single-tier machine block that creates a TilePowerConvertor for any metadata and always uses the
 * texture name powerConvertor.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.misc;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.misc.TilePowerConvertor;

public class BlockPowerConvertor extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 1;

    public BlockPowerConvertor() {
        // AMOUNT_TIERS of 1 and the single %s pattern give exactly one sub-block.
        super("powerConvertor", AMOUNT_TIERS, new String[]{"%s"});
        func_149711_c(3.0f);
        addTile(TilePowerConvertor.class, "TilePowerConvertor");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Metadata is ignored because there is only one tier.
        return new TilePowerConvertor();
    }

    @Override
    protected String getTextureName(int tier) {
        return "powerConvertor";
    }
}
