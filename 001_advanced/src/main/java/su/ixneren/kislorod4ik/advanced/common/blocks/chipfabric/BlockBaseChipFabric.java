/*
 * Shared base for chip fabric blocks, parameterized by a special name and a tile class. The
 * special name sets the registry name, "block_chip_fabric_" plus the name, and the icon path. The
 * tile class is registered and later built by reflection in getBlockEntity. getTextureName returns
 * an empty string, and func_149651_a loads icons from "metaadvanced:chipfabric/" plus the special
 * name.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.chipfabric;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.InvocationTargetException;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;

public abstract class BlockBaseChipFabric extends BaseBlockMachine {

    public static int AMOUNT_TIERS = 1;

    private final String specialName;

    private final Class<? extends TileBaseChipFabric<?>> tileEntityClass;

    public BlockBaseChipFabric(String specialName, Class<? extends TileBaseChipFabric<?>> tileEntityClass) {
        // For example, the special name "botanic" gives the registry name
        // "block_chip_fabric_botanic" with a single "%s" pattern.
        super("block_chip_fabric_" + specialName, AMOUNT_TIERS, new String[] { "%s" });

        this.specialName = specialName;
        this.tileEntityClass = tileEntityClass;


        func_149711_c(5f);

        addTile(tileEntityClass, tileEntityClass.getSimpleName());

        setItemBlockClass(ItemBlockBaseMachine.class);
    }

    @Override
    protected String getTextureName(int tier) {
        // Icons come from func_149651_a instead, so no per-tier texture name is supplied.
        return "";
    }

    @Override
    public TileEntity getBlockEntity(int tier) {
        try {
            // Needs a declared no-argument constructor. If lookup, access or construction fails,
            // the error is logged and null is returned to the caller in place of a tile.
            return tileEntityClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            MetaAdvanced.logger.error("Failed to create instance of tile {}", tileEntityClass);
            return null;
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister register) {
        // The row of 12 is replaced on the next line, so only the outer length of 1 survives.
        textures = new IIcon[1][12];
        // For example, the special name "thaumic" loads icons from
        // "metaadvanced:chipfabric/thaumic".
        textures[0] = registerNoStitchedIcons(register, "metaadvanced:chipfabric/" + specialName);
    }




}
