/*
 * Declares the single-tier liquifier block on the plain BaseBlockMachine base with the basic
 * machine item block. The constructor registers TileAdvancedLiquifier, and getBlockEntity makes
 * one regardless of metadata. func_149651_a loads the icons from a path formed from the block's
 * name, and getTextureName returns an empty string for any tier.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.forestry.gendustry;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry.TileAdvancedLiquifier;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

public class BlockAdvancedLiquifier extends BaseBlockMachine {

    /**
     * Used only in the constructor call; kept equal to the one-entry subNames.
     */
    public static int AMOUNT_TIERS = 1;
    public final static String[] subNames = new String[]{
            "%s",
    };

    public BlockAdvancedLiquifier() {
        super(
                "advancedLiquifier",
                AMOUNT_TIERS,
                subNames
        );
        func_149711_c(3F);
        addTile(TileAdvancedLiquifier.class, "TileAdvancedLiquifier");
        setItemBlockClass(ItemBlockBaseMachine.class);
        func_149647_a(ModuleForestry.CREATIVE_TAB);
    }

    @Override
    public TileEntity getBlockEntity(int metadata) {
        // The metadata value plays no part; each call returns a new no-argument tile.
        return new TileAdvancedLiquifier();
    }

    /**
     * Client-only: FML removes this method on the server side.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister reg) {
        // A single outer row covers the one tier this block has.
        textures = new IIcon[1][12];

        // That row is replaced by the icon set loaded from the gendustry folder and the block's
        // name field.
        textures[0] = registerNoStitchedIcons(reg, "metaadvanced:forestry/gendustry/" + name);
    }

    @Override
    protected String getTextureName(int tier) {
        // Returns "" for any tier, since the icon path is assembled in func_149651_a.
        return "";
    }
}
