/*
 * Provides a three-variant block whose metadata selects both its textures and the index handed to
 * the liquid combiner tile it creates, and which drops itself with that metadata kept. The
 * register hook fills iconBuffer once. Both icon lookups and the creative list read it afterwards,
 * so they depend on registration having run first and on metadata staying within 0 to 2.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.panels.modscombiner;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseBlockContainer;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.modscombiner.ItemModsLiquidCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner.TileLiquidCombinerSolarPanels;

public class BlockCombinerLiquidSolarPanelsMods extends MetaBaseBlockContainer {

    /**
     * Indexed as [metadata][side], where side follows Minecraft's order: 0 bottom, 1 top, 2 to 5
     * the horizontal faces.
     */
    private IIcon[][] iconBuffer;

    public BlockCombinerLiquidSolarPanelsMods() {
        super(Material.field_151573_f, "liquidCombinerSolarPanels");

        func_149711_c(3.0F);
        func_149647_a(TabMetaAdvanced.PANELS_AND_STORAGES);
        addTile(TileLiquidCombinerSolarPanels.class, "TileLiquidCombinerSolarPanels");
    }

    @Override
    public Class<ItemModsLiquidCombinerSolarPanels> getItemBlockClass() {
        return ItemModsLiquidCombinerSolarPanels.class;
    }

    public void func_149651_a(IIconRegister r) {
        iconBuffer = new IIcon[3][6];// 3 panel types with 6 sides;

        iconBuffer[0][0] = r.func_94245_a("metaadvanced:panels/combiners/liquid/blood/bottom");
        iconBuffer[0][1] = r.func_94245_a("metaadvanced:panels/combiners/liquid/blood/top");
        // All four horizontal faces of a variant share one icon object, loaded once.
        iconBuffer[0][5] = iconBuffer[0][4] = iconBuffer[0][3] = iconBuffer[0][2] = r.func_94245_a("metaadvanced:panels/combiners/liquid/blood/side");
        iconBuffer[1][0] = r.func_94245_a("metaadvanced:panels/combiners/liquid/divine/bottom");
        iconBuffer[1][1] = r.func_94245_a("metaadvanced:panels/combiners/liquid/divine/top");
        iconBuffer[1][5] = iconBuffer[1][4] = iconBuffer[1][3] = iconBuffer[1][2] = r.func_94245_a("metaadvanced:panels/combiners/liquid/divine/side");
        iconBuffer[2][0] = r.func_94245_a("metaadvanced:panels/combiners/liquid/forestry/bottom");
        iconBuffer[2][1] = r.func_94245_a("metaadvanced:panels/combiners/liquid/forestry/top");
        iconBuffer[2][5] = iconBuffer[2][4] = iconBuffer[2][3] = iconBuffer[2][2] = r.func_94245_a("metaadvanced:panels/combiners/liquid/forestry/side");
    }

    @Override
    public IIcon func_149673_e(IBlockAccess ba, int x, int y, int z, int side) {
        // The metadata read from the world picks the row, so a block placed with meta 2 shows the
        // third variant's icons.
        int meta = ba.func_72805_g(x, y, z);
        return this.iconBuffer[meta][side];
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        return this.iconBuffer[meta][side];
    }

    @Override
    public int func_149745_a(Random random) {
        return 1;
    }

    @Override
    public int func_149692_a(int meta) {
        // Using metadata as the drop damage gives back the same variant as an item.
        return meta;
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // The metadata is passed into the tile constructor, so the tile receives its variant
        // index.
        return new TileLiquidCombinerSolarPanels(meta);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        // Forwarding keeps world tile creation and direct getBlockEntity calls producing the same
        // tile for a given metadata.
        return getBlockEntity(meta);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        // Adds one stack per icon row, so the number of creative entries follows the first
        // dimension of iconBuffer, which must already be filled.
        for (int meta = 0; meta < iconBuffer.length; meta++) {
            list.add(new ItemStack(this, 1, meta));
        }
    }
}
