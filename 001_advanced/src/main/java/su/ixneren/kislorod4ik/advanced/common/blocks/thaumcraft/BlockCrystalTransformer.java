/*
 * Defines a single-tier machine block that creates a crystal transformer tile, uses the base
 * machine item block and loads its face textures through one unstitched texture path.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.thaumcraft;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft.TileCrystalTransformer;

public class BlockCrystalTransformer extends BaseBlockMachine {

    /**
     * Read once by the constructor, so later changes do not reach this block.
     */
    public static int AMOUNT_TIERS = 1;

    public static final String[] SUB_NAMES = {"%s"};

    public BlockCrystalTransformer() {
        super("crystal_transformer", AMOUNT_TIERS, SUB_NAMES);

        func_149711_c(3.0F);

        addTile(TileCrystalTransformer.class, "TileCrystalTransformer");

        setItemBlockClass(ItemBlockBaseMachine.class);

        func_149647_a(TabMetaAdvanced.MACHINES);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The metadata is ignored, and each placement gets the same tile type.
        return new TileCrystalTransformer();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        this.textures = new IIcon[1][12];
        // Row 0, the only tier, is set to the array registerNoStitchedIcons builds from the given
        // base path.
        this.textures[0] = registerNoStitchedIcons(iconRegister, "metaadvanced:crystal_transformer");
    }

	@Override
	@SideOnly(Side.CLIENT)
	protected String getTextureName(int tier) {
		// Ignores tier and returns the same value for all of them.
		return "";
	}
}
