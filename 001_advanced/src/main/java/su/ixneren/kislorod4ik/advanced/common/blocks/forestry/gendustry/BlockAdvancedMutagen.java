/*
 * Declares the single-tier mutagen block on the plain BaseBlockMachine base with the basic machine
 * item block. The constructor registers TileAdvancedMutagen, and getBlockEntity produces one
 * whatever the metadata. func_149651_a loads icons from a path based on the block's name, and
 * getTextureName yields an empty string for any tier.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.forestry.gendustry;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry.TileAdvancedMutagen;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

public class BlockAdvancedMutagen extends BaseBlockMachine {

    /**
     * Read during construction only and kept in step with the one pattern in subNames.
     */
    public static int AMOUNT_TIERS = 1;
    public static final String[] subNames = new String[]{
            "%s",
    };

    public BlockAdvancedMutagen() {
        super(
                "advancedMutagen",
                AMOUNT_TIERS,
                subNames
        );
        func_149711_c(3F);
        addTile(TileAdvancedMutagen.class, "TileAdvancedMutagen");
        setItemBlockClass(ItemBlockBaseMachine.class);
        func_149647_a(ModuleForestry.CREATIVE_TAB);
    }

    @Override
    public TileEntity getBlockEntity(int metadata) {
        // The metadata argument is unused; every call makes a new no-argument tile.
        return new TileAdvancedMutagen();
    }

    /**
     * Marked client-only, so FML strips it from the server side.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister reg) {
        // One outer row, matching the single tier.
        textures = new IIcon[1][12];

        // Row 0 becomes the icon set loaded from the gendustry folder plus the block's name field.
        textures[0] = registerNoStitchedIcons(reg, "metaadvanced:forestry/gendustry/" + name);
    }

    @Override
    protected String getTextureName(int tier) {
        // Always empty here; func_149651_a supplies this block's icon path directly.
        return "";
    }
}
