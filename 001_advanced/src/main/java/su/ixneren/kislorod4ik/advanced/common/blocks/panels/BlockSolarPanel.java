package su.ixneren.kislorod4ik.advanced.common.blocks.panels;

import lombok.Getter;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBaseBlockContainer;
import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemSolarPanel;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.TileSolarPanel;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SolarPanelsConfig;

/**
 * One solar panel from SolarPanelsConfig: its name, textures and generation come from the config
 * entry. The shared TileSolarPanel is registered once by MetaBlockRegister, not here.
 */
public class BlockSolarPanel extends MetaBaseBlockContainer {

    @Getter
    private final SolarPanelsConfig.DataPanel data;

    /**
     * Bottom, top, side.
     */
    private IIcon[] icons;

    public BlockSolarPanel(SolarPanelsConfig.DataPanel data) {
        // Registered as "solarPanel<name>", the id mods_solar_combiner.json lists the panels by.
        super(Material.field_151573_f, "solarPanel" + data.getName());
        // The data must be non-null, since its name is already read in the super call above.
        this.data = data;
        this.func_149647_a(TabMetaAdvanced.PANELS_AND_STORAGES);
        this.setItemBlockClass(ItemSolarPanel.class);
    }

    /**
     * One texture is used on every side; two are side-and-bottom and top; three or more are
     * bottom, top and side.
     */
    @Override
    public void func_149651_a(IIconRegister register) {
        String[] paths = data.getTextures();
        icons = new IIcon[3];
        if (paths == null || paths.length == 0) {
            // With no texture list, the panel's name serves as its one texture on every side.
            icons[0] = icons[1] = icons[2] = register.func_94245_a(Utils.resourceLocation(data.getName()));
            return;
        }
        IIcon[] loaded = new IIcon[paths.length];
        for (int i = 0; i < paths.length; i++) {
            // Textures past the third are still registered here but are never drawn.
            loaded[i] = register.func_94245_a(Utils.resourceLocation(paths[i]));
        }
        if (loaded.length == 1) {
            icons[0] = icons[1] = icons[2] = loaded[0];
        } else if (loaded.length == 2) {
            icons[0] = icons[2] = loaded[0];
            icons[1] = loaded[1];
        } else {
            icons[0] = loaded[0];
            icons[1] = loaded[1];
            icons[2] = loaded[2];
        }
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        if (icons == null) return null;
        // Side 0 is the bottom and side 1 the top; sides 2 to 5 all map to index 2, the side icon.
        return icons[Math.min(side, 2)];
    }

    @Override
    public int func_149692_a(int meta) {
        // The block always drops meta 0, whatever meta it was placed with.
        return 0;
    }

    /**
     * Panels marked without a tile are plain blocks.
     */
    @Override
    public TileEntity getBlockEntity(int meta) {
        return data.isHasTile() ? new TileSolarPanel(data) : null;
    }
}
