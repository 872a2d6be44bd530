/*
 * Declares the single-tier extractor block on the plain BaseBlockMachine base with the basic
 * machine item block. The constructor registers TileAdvancedExtractor, and getBlockEntity creates
 * one regardless of metadata. Icons are loaded by func_149651_a from a path built from the block's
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
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry.TileAdvancedExtractor;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;

public class BlockAdvancedExtractor extends BaseBlockMachine {

    /**
     * Read once by the constructor and equal to the length of subNames.
     */
    public static int AMOUNT_TIERS = 1;
    public static final String[] subNames = new String[]{
            "%s",
    };

    public BlockAdvancedExtractor() {
        super(
                "advancedExtractor",
                AMOUNT_TIERS,
                subNames
        );
        func_149711_c(3F);
        addTile(TileAdvancedExtractor.class, "TileAdvancedExtractor");
        setItemBlockClass(ItemBlockBaseMachine.class);
        func_149647_a(ModuleForestry.CREATIVE_TAB);
    }

    @Override
    public TileEntity getBlockEntity(int metadata) {
        // Metadata is ignored; every placed block gets a fresh no-argument tile.
        return new TileAdvancedExtractor();
    }

    /**
     * SideOnly makes FML strip this method from the server side, so it must not be called there.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister reg) {
        // The outer array has one row, one for each tier.
        textures = new IIcon[1][12];

        // Row 0 is replaced by the icons loaded from the gendustry folder plus the block's name
        // field.
        textures[0] = registerNoStitchedIcons(reg, "metaadvanced:forestry/gendustry/" + name);
    }

    @Override
    protected String getTextureName(int tier) {
        // Empty for any tier, because func_149651_a builds this block's icon path itself.
        return "";
    }
}
