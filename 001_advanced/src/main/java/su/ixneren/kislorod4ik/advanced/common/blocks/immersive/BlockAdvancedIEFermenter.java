/*
 * One-tier fermenter machine block tied to TileAdvancedIEFermenter. Unlike the generator blocks,
 * it registers its own icons on the client. It builds the texture path from name under the
 * machines folder and stores the result as the only texture row, while getTextureName returns an
 * empty string.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.immersive;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.immersive.TileAdvancedIEFermenter;

public class BlockAdvancedIEFermenter extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 1;
    /**
     * A single pattern, matching the one tier in AMOUNT_TIERS.
     */
    public static final String[] SUB_NAMES = new String[] {
        "%s"
    };

    public BlockAdvancedIEFermenter() {
        super("block_advanced_ie_fermenter", AMOUNT_TIERS, SUB_NAMES);

        this.func_149711_c(3.0F);
        addTile(TileAdvancedIEFermenter.class, "TileAdvancedIEFermenter");

        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return new TileAdvancedIEFermenter();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        textures = new IIcon[1][12];
        // Row 0 is reassigned to the array that registerNoStitchedIcons returns, so the 12-slot
        // row allocated on the line above is not kept.
        textures[0] = registerNoStitchedIcons(iconRegister, "metaadvanced:machines/" + name);
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int tier) {
        // Empty, because the icon path for this block is built in the registration method above.
        return "";
    }
}
