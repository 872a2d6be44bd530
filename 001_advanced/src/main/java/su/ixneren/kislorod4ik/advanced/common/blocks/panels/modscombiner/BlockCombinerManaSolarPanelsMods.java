/*
 * Provides a single-variant block with separate bottom and top textures and one shared side
 * texture, which drops one of itself and creates a mana combiner tile. Icons are registered once
 * into iconBuffer, and both icon lookups and the creative list then read it. Metadata must
 * therefore be 0, and registration must come before those reads.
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
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.modscombiner.ItemModsManaCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner.TileManaCombinerSolarPanels;

public class BlockCombinerManaSolarPanelsMods extends MetaBaseBlockContainer {
    /**
     * One row for metadata 0, with six columns in Minecraft side order: 0 bottom, 1 top, 2 to 5
     * horizontal.
     */
    private IIcon[][] iconBuffer;

    public BlockCombinerManaSolarPanelsMods() {
        super(Material.field_151573_f, "manaCombinerSolarPanels");

        func_149711_c(3.0F);
        func_149647_a(TabMetaAdvanced.PANELS_AND_STORAGES);
        addTile(TileManaCombinerSolarPanels.class, "TileManaCombinerSolarPanels");
    }

    @Override
    public Class<ItemModsManaCombinerSolarPanels> getItemBlockClass() {
        return ItemModsManaCombinerSolarPanels.class;
    }

    public void func_149651_a(IIconRegister register) {
        iconBuffer = new IIcon[1][6];// 1 panel type with 6 sides;
        iconBuffer[0][0] = register.func_94245_a("metaadvanced:panels/combiners/botania/bottom");
        iconBuffer[0][1] = register.func_94245_a("metaadvanced:panels/combiners/botania/top");
        // One icon object is shared by all four horizontal faces.
        iconBuffer[0][5] = iconBuffer[0][4] = iconBuffer[0][3] = iconBuffer[0][2] = register.func_94245_a("metaadvanced:panels/combiners/botania/side");
    }

    @Override
    public IIcon func_149673_e(IBlockAccess ba, int x, int y, int z, int side) {
        int meta = ba.func_72805_g(x, y, z);
        // Any placed metadata other than 0 has no row in this table.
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
        // The drop damage equals the metadata, so the dropped item matches the placed block.
        return meta;
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Metadata is ignored, and every placement creates the same tile type with no variant
        // argument.
        return new TileManaCombinerSolarPanels();
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        // Routes world tile creation through getBlockEntity, so both paths build the same tile.
        return getBlockEntity(meta);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list) {

        // Iterates over the single icon row, giving exactly one creative entry with damage 0.
        for (int meta = 0; meta < iconBuffer.length; meta++) {
            list.add(new ItemStack(this, 1, meta));
        }
    }
}
