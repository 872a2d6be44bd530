/*
 * One-tier lucky box breaker block bound to TileLuckyBoxBreaker. On the client it registers its
 * own icons from two fixed paths, an idle texture and an active one. The result is stored as the
 * only texture row, and getTextureName returns an empty string.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.luckybreaker;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.luckyboxbreaker.TileLuckyBoxBreaker;

public class BlockLuckyBoxBreaker extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 1;
    /**
     * One pattern for the one tier.
     */
    public static final String[] SUB_NAMES = new String[] {
        "%s"
    };

    public BlockLuckyBoxBreaker() {
        super("block_lucky_box_breaker", AMOUNT_TIERS, SUB_NAMES);

        this.func_149711_c(3.0F);
        addTile(TileLuckyBoxBreaker.class, "TileLuckyBoxBreaker");

        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Meta is ignored, since there is only one tier.
        return new TileLuckyBoxBreaker();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister) {
        textures = new IIcon[1][12];
        // The idle path comes before the active one. The array returned replaces the 12-slot row
        // allocated on the line above.
        textures[0] = registerNoStitchedIcons(iconRegister, "metaadvanced:machines/lucky_box_breaker/idle", "metaadvanced:machines/lucky_box_breaker/active");
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int tier) {
        return "";
    }
}
