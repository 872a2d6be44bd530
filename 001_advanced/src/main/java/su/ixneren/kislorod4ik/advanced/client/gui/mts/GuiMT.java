/*
 * Shared screen for the molecular transformer tiers. Each subclass supplies only a background
 * texture, while this class takes every layout rectangle from the Cords MT arrays by the tile's
 * tier. It also appends energy lines to the info panel. The tier is stored in a field inside
 * initSettings, so an override that skips super must set tier itself.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.mts;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.tiles.mts.TileBaseMT;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public abstract class GuiMT<Tile extends TileBaseMT<?>> extends GuiBase<Tile, ContainerMT<Tile>> {

    public static final ResourceLocation BG_COMMON = new ResourceLocation("metaadvanced", "textures/gui/mts/common.png");
    public static final ResourceLocation BG_ADVANCED = new ResourceLocation("metaadvanced", "textures/gui/mts/advanced.png");
    public static final ResourceLocation BG_COMPLEX = new ResourceLocation("metaadvanced", "textures/gui/mts/complex.png");
    public static final ResourceLocation BG_FARM = new ResourceLocation("metaadvanced", "textures/gui/mts/farm.png");

    protected int tier;


    public GuiMT(ContainerMT<Tile> containerBaseMT, ResourceLocation bg) {
        super(containerBaseMT, bg);
        // Assigned after the base constructor has run, and cleared for every transformer screen.
        renderInvName = false;
    }

    @Override
    protected void initSettings() {
        // The tier is used directly as an array index, so a tier outside the bounds of the Cords
        // MT arrays throws ArrayIndexOutOfBoundsException. For example, tier 2 picks MT_BG[2],
        // MT_INFO[2] and so on.
        tier = tile.getTier();
        setTypeEnergyBar(null)
                .setTypeProgressBar(TypeBarRender.VERTICAL_NO_DUPLICATE)
                .setBackground(Cords.MT_BG[tier])
                .setInfoCord(Cords.MT_INFO[tier])
                .setProgressBar(Cords.MT_PROGRESS_BAR[tier])
                .setProgressFillerNoDuplicate(Cords.MT_PROGRESS_BAR_FILLER[tier]);
    }

    @Override
    protected List<String> getInfo() {
        List<String> list = super.getInfo();
        list.add(I18n.func_135052_a("gui.MetaAdvanced.buffer", Utils.compressNumber(tile.energy)));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.input", Utils.compressNumber(tile.inputEnergy)));
        // A heading line with no argument; the value follows on the next line under a second key.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.energyPerOperation"));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.energyPerOperation2", Utils.compressNumber(tile.energyPerOperation)));

        return list;
    }
}
