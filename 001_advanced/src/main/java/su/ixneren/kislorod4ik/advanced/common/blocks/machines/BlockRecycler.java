/*
 * Registers a four-tier recycler block using ItemBlockBaseMachine for its item. Metadata becomes
 * the TileRecycler tier, and the texture name carries the tier number.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileRecycler;

public class BlockRecycler extends BaseBlockMachine {
    /**
     * Goes to the parent with subNames, whose four patterns correspond to these tiers.
     */
    public static int AMOUNT_TIERS = 4;
    public static final String[] subNames = new String[]{
        "%s.tier1",
        "%s.tier2",
        "%s.tier3",
        "%s.tier4",
    };

    public BlockRecycler() {
        super("metaRecycler", AMOUNT_TIERS, subNames);
        this.func_149711_c(3.0F);
        addTile(TileRecycler.class, "TileRecycler");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier) {
        // The tier is inserted unchanged, so tier 1 gives blockRecycler_1.
        return String.format("blockRecycler_%s", tier);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The tile is built with the raw metadata, and no bounds check is made here.
        return new TileRecycler(meta);
    }
}
