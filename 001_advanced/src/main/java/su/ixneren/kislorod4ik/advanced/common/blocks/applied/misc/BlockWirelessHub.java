/*
 * Defines a one-tier AE2-tab block backed by TileWirelessHub, built with the single-pattern
 * SUB_NAMES array from its static initializer. Unlike its sibling blocks, it takes its icons from
 * two fixed paths, an idle image and an active image, rather than from one path derived from
 * this.name.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.applied.misc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileWirelessHub;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;

public class BlockWirelessHub extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 1;
    public final static String[] SUB_NAMES;

    static {
        SUB_NAMES = new String[]{"%s"};
    }

    public BlockWirelessHub() {
        super("block_wireless_hub", AMOUNT_TIERS, SUB_NAMES);
        this.func_149711_c(5.0f);

        this.addTile(TileWirelessHub.class, "TileWirelessHub");
        this.setItemBlockClass(ItemBlockBaseMachine.class);
        this.func_149647_a(ModuleApplied.AE2);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Every metadata value produces a fresh TileWirelessHub.
        return new TileWirelessHub();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iIconRegister) {
        this.textures = new IIcon[1][12];
        String idle = "metaadvanced:applied/block_wireless_hub/idle";
        String active = "metaadvanced:applied/block_wireless_hub/active";
        // The idle path is passed before the active one. Both paths are literal strings, so
        // renaming the block does not change which images load.
        this.textures[0] = registerNoStitchedIcons(iIconRegister, "metaadvanced:applied/block_wireless_hub/idle", "metaadvanced:applied/block_wireless_hub/active");
    }

    @Override
    protected String getTextureName(int tier) {
        return "";
    }
}
