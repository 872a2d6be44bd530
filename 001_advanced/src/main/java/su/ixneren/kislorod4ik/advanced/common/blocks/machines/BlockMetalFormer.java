/*
 * Registers a four-tier metal former block with ItemBlockBaseMachine as its item form. Metadata is
 * passed to TileMetalFormer as the tier, and each tier has its own texture name.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMetalFormer;

public class BlockMetalFormer extends BaseBlockMachine {
    /**
     * Handed to the parent along with subNames, whose four entries line up with this count.
     */
    public static int AMOUNT_TIERS = 4;
    public static final String[] subNames = new String[]{
        "%s.tier1",
        "%s.tier2",
        "%s.tier3",
        "%s.tier4",
    };

    public BlockMetalFormer() {
        super("metalFormer", AMOUNT_TIERS, subNames);
        this.func_149711_c(3.0F);
        addTile(TileMetalFormer.class, "TileMetalFormer");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier) {
        // No offset is applied to the tier, so tier 3 becomes blockMetalFormer_3.
        return String.format("blockMetalFormer_%s", tier);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The metadata is given to the tile as is and is not range-checked here.
        return new TileMetalFormer(meta);
    }
}
