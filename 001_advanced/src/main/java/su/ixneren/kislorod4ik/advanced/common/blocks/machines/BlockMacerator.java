/*
 * Registers a four-tier macerator block whose item form is ItemBlockBaseMachine. Each metadata
 * value goes straight to TileMacerator as its tier, and textures are named by tier.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMacerator;

public class BlockMacerator extends BaseBlockMachine {
    /**
     * Passed to the parent together with subNames, which has the matching four patterns.
     */
    public static int AMOUNT_TIERS = 4;
    public static final String[] subNames = new String[]{
        "%s.tier1",
        "%s.tier2",
        "%s.tier3",
        "%s.tier4",
    };

    public BlockMacerator() {
        super("metaMacerator", AMOUNT_TIERS, subNames);
        this.func_149711_c(3.0F);
        addTile(TileMacerator.class, "TileMacerator");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier) {
        // The tier is used with no offset, so tier 2 gives blockMacerator_2.
        return String.format("blockMacerator_%s", tier);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The tile's constructor receives the metadata unchanged, with no range check here.
        return new TileMacerator(meta);
    }
}
