/*
 * Registers a two-tier UU-matter combiner block. Metadata is passed to TileCombinerUUMatterGen,
 * and both textures come from the uuMatterGens folder.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.matter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileCombinerUUMatterGen;

public class BlockCombinerUUMatterGen extends BaseBlockMachine {
    public static int AMOUNT_TIERS = 2;
    /**
     * Index 0 is the plain name and index 1 appends Super, matching AMOUNT_TIERS of 2.
     */
    public static final String[] subNames = new String[]{
        "%s",
        "%sSuper"
    };

    public BlockCombinerUUMatterGen() {
        super("uuCombinerMatterGen", AMOUNT_TIERS, subNames);
        this.func_149711_c(3.0F);
        addTile(TileCombinerUUMatterGen.class, "TileCombinerUUMatterGen");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return new TileCombinerUUMatterGen(meta);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getTextureFolder(int id) {
        return "uuMatterGens";
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier) {
        // Tier 0 gives combiner, and any other value, even one above 1, gives superCombiner.
        return tier == 0 ? "combiner" : "superCombiner";
    }
}
