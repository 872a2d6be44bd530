/*
 * Defines a one-tier AE2-tab block backed by TileAdvancedIOPort. Its icons are registered in
 * func_149651_a from a path built on this.name.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied.misc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileAdvancedIOPort;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class BlockAdvancedIOPort extends BaseBlockMachine {

    /**
     * This field is public and mutable, and it is read when the constructor passes it to the
     * parent. A later change affects only blocks constructed after it.
     */
    public static int AMOUNT_TIERS = 1;

    public BlockAdvancedIOPort() {
        super("advanced_io_port", AMOUNT_TIERS, "%s");
        this.func_149711_c(5.0f);

        this.addTile(TileAdvancedIOPort.class, "TileAdvancedIOPort");
        this.setItemBlockClass(ItemBlockBaseMachine.class);
        this.func_149647_a(ModuleApplied.AE2);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return new TileAdvancedIOPort();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iIconRegister) {
        // The outer array has one row. Its twelve-slot inner array is replaced right away by the
        // array that registerNoStitchedIcons returns, so only the row count lasts.
        this.textures = new IIcon[1][12];
        this.textures[0] = registerNoStitchedIcons(iIconRegister, "metaadvanced:applied/" + this.name);
    }

    protected String getTextureName(int tier) {
        return "";
    }
}
