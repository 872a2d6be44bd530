/*
 * Registers the inferal oven as a four-tier machine block. It links the block to TileInferalOven
 * and ItemBlockBaseMachine, and each tier takes its textures by index.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.inferal;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.inferal.TileInferalOven;

public class BlockInferalOven extends BaseBlockMachine {
    public static int AMOUNT_TIERS = 4;

    /**
     * Four name patterns, one per tier, matching AMOUNT_TIERS; each %s is filled by the base
     * machine class.
     */
    public static final String[] subNames = {"%s.tier1", "%s.tier2", "%s.tier3", "%s.tier4"};

    public BlockInferalOven() {
        super("inferalOven", AMOUNT_TIERS, subNames);
        this.func_149711_c(3.0F);
        addTile(TileInferalOven.class, "TileInferalOven");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The metadata is handed to the tile unchanged, so each tier gets its own TileInferalOven.
        return new TileInferalOven(meta);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int index) {
        // For index 2 this gives "blockInferalOven_2".
        return String.format("blockInferalOven_%s", index);
    }

}
