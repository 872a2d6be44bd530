/*
 * Defines a one-tier AE2-tab block backed by TilePerfectCondenser, registered with an
 * ItemBlockBaseMachine item form. Icons are loaded in func_149651_a from "metaadvanced:applied/"
 * plus this.name.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied.misc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TilePerfectCondenser;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class BlockPerfectCondenser extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 1;

    public BlockPerfectCondenser() {
        super("perfect_condenser", AMOUNT_TIERS, "%s");
        this.func_149711_c(5.0f);

        this.addTile(TilePerfectCondenser.class, "TilePerfectCondenser");
        this.setItemBlockClass(ItemBlockBaseMachine.class);
        this.func_149647_a(ModuleApplied.AE2);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return new TilePerfectCondenser();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iIconRegister) {
        // One row is allocated, and row 0 is then replaced by the array registerNoStitchedIcons
        // returns, so the inner length of 12 has no lasting effect.
        this.textures = new IIcon[1][12];
        this.textures[0] = registerNoStitchedIcons(iIconRegister, "metaadvanced:applied/" + this.name);
    }

    protected String getTextureName(int tier) {
        return "";
    }
}
