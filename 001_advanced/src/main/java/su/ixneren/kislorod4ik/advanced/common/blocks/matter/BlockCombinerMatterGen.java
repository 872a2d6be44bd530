/*
 * Registers a single-tier combiner block for matter generation. Its tile is built without any
 * metadata, and its combiner texture is taken from the matterGens folder, the same folder
 * BlockMatterGen uses.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.matter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileCombinerMatterGen;

public class BlockCombinerMatterGen extends BaseBlockMachine {
    public static int AMOUNT_TIERS = 1;
    public static final String[] subNames = new String[]{
        "%s"
    };

    public BlockCombinerMatterGen() {
        super("combinerMatterGen", AMOUNT_TIERS, subNames);
        this.func_149711_c(3.0F);
        addTile(TileCombinerMatterGen.class, "TileCombinerMatterGen");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Metadata is ignored, so every placement gets a new TileCombinerMatterGen built by its
        // no-argument constructor.
        return new TileCombinerMatterGen();
    }

    @Override
    public String getTextureFolder(int id) {
        return "matterGens";
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier) {
        // The tier argument is unused, so every metadata shares this one texture.
        return "combiner";
    }
}
