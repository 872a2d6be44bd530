/*
 * Declares the advanced bio reactor machine block. The constructor registers its tile class and
 * its item-block class, and getBlockEntity gives every placed block a new TileAdvancedBioReactor,
 * whatever its meta.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.mrf;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.mrf.TileAdvancedBioReactor;

/**
 * Advanced bio reactor: plantables into biofuel (MineFactory Reloaded module), one tier; textures under "metaadvanced:mrf/advancedBioReactor".
 */
public class BlockAdvancedBioReactor extends BaseBlockMachine {
    /**
     * The constructor reads this once in its super call, so changing the field later does not
     * reshape a block that is already built.
     */
    public static int AMOUNT_TIERS = 1;
    public static final String[] subNames = {"%s"};

    public BlockAdvancedBioReactor() {
        super("advancedBioReactor", AMOUNT_TIERS, subNames);

        this.func_149711_c(3f);

        addTile(TileAdvancedBioReactor.class, "TileAdvancedBioReactor");

        this.setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public String getTextureFolder(int id) {
        return "mrf";
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int tier) {
        // The tier is ignored, so every tier shares the one texture named after the block.
        return name;
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return new TileAdvancedBioReactor();
    }
}
