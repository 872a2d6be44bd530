/*
 * Declares the combiner block with two metas that share one tile class. Icons are loaded per meta
 * into a table when icons are registered and are looked up by side and meta when drawn. The meta
 * is kept on the dropped item, and the creative tab lists both metas.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.panels;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseBlockContainer;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.TileCombinerSolarPanels;

/**
 * Solar panel combiner: meta 0 the plain combiner (its panels follow sun, sky and weather), meta 1
 * the super combiner (tile built with efficiency 1, which ignores those conditions).
 */
public class BlockCombinerSolarPanels extends MetaBaseBlockContainer {

    /**
     * The array index is the meta, and each name is also the texture folder under
     * panels/combiners.
     */
    private static final String[] TYPES = {"combiner", "super_combiner"};

    /**
     * [meta][side]: side 0 bottom, 1 top, 2 to 5 the walls.
     */
    private IIcon[][] iconBuffer;

    public BlockCombinerSolarPanels() {
        super(Material.field_151573_f, "combinerSolarPanels");

        func_149711_c(3.0F);
        func_149647_a(TabMetaAdvanced.PANELS_AND_STORAGES);
        addTile(TileCombinerSolarPanels.class, "TileCombinerSolarPanels");
        setItemBlockClass(ItemCombinerSolarPanels.class);
    }

    @Override
    public void func_149651_a(IIconRegister r) {
        // The table is rebuilt on every registration pass. Each meta gets a bottom icon, a top
        // icon and one side icon that is reused on all four walls.
        iconBuffer = new IIcon[TYPES.length][6];
        for (int meta = 0; meta < TYPES.length; meta++) {
            String path = "metaadvanced:panels/combiners/" + TYPES[meta] + "/";
            iconBuffer[meta][0] = r.func_94245_a(path + "bottom");
            iconBuffer[meta][1] = r.func_94245_a(path + "top");
            iconBuffer[meta][5] = iconBuffer[meta][4] = iconBuffer[meta][3] = iconBuffer[meta][2] = r.func_94245_a(path + "side");
        }
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        // This returns null until icons are registered. An out-of-range meta falls back to row 0,
        // so meta 7 draws as the plain combiner; the side is not clamped, so it must be 0 to 5.
        if (iconBuffer == null) return null;
        return iconBuffer[meta >= 0 && meta < iconBuffer.length ? meta : 0][side];
    }

    @Override
    public int func_149692_a(int meta) {
        // Drops keep the meta, so a broken super combiner comes back as meta 1.
        return meta;
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return new TileCombinerSolarPanels(meta);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        for (int meta = 0; meta < TYPES.length; meta++) {
            list.add(new ItemStack(this, 1, meta));
        }
    }
}
