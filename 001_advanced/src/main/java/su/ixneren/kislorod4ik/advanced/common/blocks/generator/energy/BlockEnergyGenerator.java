/*
 * Defines a reusable one-tier generator block, built from a short name and a tile class and
 * creating its tile entities reflectively from that class. The name feeds both the registry name
 * and the icon folder, so one class can serve several generator kinds that differ only in name and
 * tile.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.generator.energy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;

public class BlockEnergyGenerator extends BaseBlockMachine {

    /**
     * Read by the constructor when each block is built, so changing it later does not alter blocks
     * that already exist.
     */
    public static int AMOUNT_TIERS = 1;

    public static final String[] SUB_NAMES = new String[]{
            "%s"
    };

    private final String specialName;
    private final Class<? extends TileEnergyGenerator> tileClass;

    public BlockEnergyGenerator(String name, Class<? extends TileEnergyGenerator> tileClass) {
        // The registry name wraps the given name, so "x" becomes "energy_x_generator".
        super("energy_" + name + "_generator", AMOUNT_TIERS, SUB_NAMES);

        this.tileClass = tileClass;
        this.specialName = name;
        func_149711_c(3f);

        addTile(tileClass, tileClass.getSimpleName());

        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        try {
            // Metadata is ignored, and the tile class needs an accessible no-argument constructor.
            // Only the two reflective exceptions are caught; for those the error is logged and the
            // caller receives null.
            return tileClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            MetaAdvanced.logger.error("Failed to create instance of tile {}", tileClass);
            return null;
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister reg) {

        textures = new IIcon[1][12];
        // There is one row because there is one tier. The row allocated above is replaced by the
        // icons loaded from the folder named after specialName.
        textures[0] = registerNoStitchedIcons(reg, "metaadvanced:generator/" + specialName);
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int metadata) {
        return "";
    }
}
