/*
 * Defines a one-tier AE2-tab block backed by TileCellLoader. The static SUB_NAMES holds the single
 * "%s" pattern handed to the parent, and icons come from a path built on this.name in
 * func_149651_a.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied.misc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileCellLoader;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class BlockCellLoader extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 1;
    /**
     * This array is filled in the static initializer, so it exists before any constructor passes
     * it to the parent. The array reference is final, but its one element can still be reassigned.
     */
    public final static String[] SUB_NAMES;

    static {
        SUB_NAMES = new String[]{"%s"};
    }

    public BlockCellLoader(){
        super("block_cell_loader", AMOUNT_TIERS, SUB_NAMES);
        this.func_149711_c(5.0f);

        this.addTile(TileCellLoader.class, "TileCellLoader");
        this.setItemBlockClass(ItemBlockBaseMachine.class);
        this.func_149647_a(ModuleApplied.AE2);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return new TileCellLoader();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iIconRegister) {
        // Only row 0 is used, and the twelve-slot array created here is overwritten on the next
        // line.
        this.textures = new IIcon[1][12];
        this.textures[0] = registerNoStitchedIcons(iIconRegister, "metaadvanced:applied/" + this.name);
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int tier) {
        return "";
    }
}
