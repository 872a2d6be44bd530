/*
 * One-tier advanced luck changer block bound to TileAdvancedLuckChanger. It registers its own
 * icons on the client. Two fixed paths, an idle texture and an active one, are passed together to
 * registerNoStitchedIcons. The result becomes the only texture row, and getTextureName returns an
 * empty string.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.luckchanger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger.TileAdvancedLuckChanger;

public class BlockAdvancedLuckChanger extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 1;
    /**
     * One pattern for the one tier.
     */
    public static final String[] SUB_NAMES = new String[] {
        "%s"
    };

    public BlockAdvancedLuckChanger() {
        super("block_advanced_luck_changer", AMOUNT_TIERS, SUB_NAMES);

        this.func_149711_c(3.0F);
        addTile(TileAdvancedLuckChanger.class, "TileAdvancedLuckChanger");

        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Meta is ignored, since there is only one tier.
        return new TileAdvancedLuckChanger();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        textures = new IIcon[1][12];
        // The idle path is given before the active one. The returned array replaces the 12-slot
        // row allocated just above.
        textures[0] = registerNoStitchedIcons(iconRegister, "metaadvanced:machines/advanced_luck_changer/idle", "metaadvanced:machines/advanced_luck_changer/active");
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int tier) {
        return "";
    }
}
