/*
 * Older-style screen for the basic luck changer, built on GuiBaseOld. initSettings takes every
 * position from shared Cords constants: a vertical energy bar, a horizontal progress bar and an
 * info area. getInfo turns the tile's synced numbers into localized text lines for that area.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.luckchanger;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBaseOld;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.luckchanger.ContainerLuckChanger;
import su.ixneren.kislorod4ik.advanced.common.tiles.luckchanger.TileLuckChanger;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiLuckChanger extends GuiBaseOld<TileLuckChanger, ContainerLuckChanger> {
    public final static ResourceLocation BG_LUCK_CHANGER =
        new ResourceLocation("metaadvanced", "textures/gui/luck_changer.png");

    public GuiLuckChanger(ContainerLuckChanger container) {
        super(container, BG_LUCK_CHANGER);
    }

    @Override
    protected void initSettings() {
        // Energy and progress bars use different render types, vertical and horizontal, so each
        // needs its own filler constant.
        setTypeEnergyBar(TypeBarRender.VERTICAL_DUPLICATE)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setBackground(Cords.LUCKY_CHANGER)
            .setInfoCord(Cords.LUCKY_CHANGER_INFO)
            .setEnergyBar(Cords.LUCKY_CHANGER_ENERGY_BAR)
            .setEnergyFillerDuplicate(Cords.LUCKY_CHANGER_ENERGY_FILLER)
            .setProgressBar(Cords.LUCKY_CHANGER_PROGRESS_BAR)
            .setProgressFillerDuplicate(Cords.LUCKY_CHANGER_PROGRESS_FILLER)

        ;
    }


    @Override
    protected List<String> getInfo() {
        // A new list is built on every call from the tile's current fields, so the lines follow
        // live values and nothing is cached.
        List<String> list = new ArrayList<>();
        // When infEnergy is set, the infinite-energy label replaces the number, and maxEnergy is
        // not shown.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.maxStorage",
            tile.infEnergy ? I18n.func_135052_a("gui.MetaAdvanced.infEnergy") : Utils.compressNumber(tile.maxEnergy)
        ));
        // Base consumption and real consumption come from two separate tile fields, energyConsume
        // and energyRealConsume, and are listed one after the other.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.baseEnergyConsume",
            Utils.compressNumber(tile.energyConsume)
        ));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.realEnergyConsume",
            Utils.compressNumber(tile.energyRealConsume)
        ));
        // Operation count and fortune level are passed to the format string as they are, without
        // compressNumber.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.amountOperations",
            tile.amountOperations
        ));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.fortuneLevel",
            tile.fortuneLevel
        ));
        // The order of the add calls is the order of the returned lines: storage, base use, real
        // use, operations, fortune.
        return list;
    }
}
