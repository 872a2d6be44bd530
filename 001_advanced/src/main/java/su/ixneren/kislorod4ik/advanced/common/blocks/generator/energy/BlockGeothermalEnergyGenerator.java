/*
 * Defines the three-tier geothermal generator block. Its metadata, 0 to 2, is both the constructor
 * argument of every new tile and the index of an icon row loaded from a per-tier texture folder.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.TileEnergyGeothermalGenerator;

public class BlockGeothermalEnergyGenerator extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 3;

    public static final String[] SUB_NAMES = new String[]{
            "%s.tier1",
            "%s.tier2",
            "%s.tier3"
    };

    public BlockGeothermalEnergyGenerator() {
        super("energy_geothermal_generator", AMOUNT_TIERS, SUB_NAMES);
        func_149711_c(3.0f);

        addTile(TileEnergyGeothermalGenerator.class, "TileEnergyGeothermalGenerator");
        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // One tile class serves all three tiers, and each tile receives the block's metadata as
        // its constructor argument.
        return new TileEnergyGeothermalGenerator(meta);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister reg) {

        textures = new IIcon[amountTiers][12];
        for (int i = 0; i < amountTiers; i++) {
            // Tier i gets its own row, loaded from the folder named by getTextureName(i).
            textures[i] = registerNoStitchedIcons(reg, "metaadvanced:generator/geothermal/" + getTextureName(i));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int metadata) {
        // The integer addition happens before the string join, so metadata 0 gives 1 and then
        // "1_tier", not "01_tier".
        return metadata + 1 + "_tier";
    }
}
