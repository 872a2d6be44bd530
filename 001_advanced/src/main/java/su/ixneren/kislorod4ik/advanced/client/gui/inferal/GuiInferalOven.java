/*
 * Sets up the screen for an oven-type tile. initSettings gives GuiBaseOld the background texture
 * and the coordinates for the background, the info area, a vertical energy bar, a horizontal
 * progress bar and a slot. getInfo supplies the text lines, reading the tile's energy and
 * operation fields again on each call.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.inferal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBaseOld;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.inferal.ContainerInferalOven;
import su.ixneren.kislorod4ik.advanced.common.tiles.inferal.TileInferalOven;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiInferalOven extends GuiBaseOld<TileInferalOven, ContainerInferalOven> {
    public static final ResourceLocation BG_INFERAL_OVEN = new ResourceLocation("metaadvanced", "textures/gui/inferal_oven.png");

    public GuiInferalOven(ContainerInferalOven container) {
        super(container, BG_INFERAL_OVEN);
    }

    @Override
    protected void initSettings() {
        // Both bars use a DUPLICATE render type, so each one gets a separate filler coordinate as
        // well as its frame coordinate.
        this.setTypeEnergyBar(GuiBaseOld.TypeBarRender.VERTICAL_DUPLICATE)
            .setTypeProgressBar(GuiBaseOld.TypeBarRender.HORIZONTAL_DUPLICATE)
            .setBackground(Cords.INFERAL_OVEN_BG)
            .setInfoCord(Cords.INFERAL_OVEN_INFO)
            .setEnergyBar(Cords.INFERAL_OVEN_ENERGY_BAR)
            .setEnergyFillerDuplicate(Cords.INFERAL_OVEN_ENERGY_BAR_FILLER)
            .setProgressBar(Cords.INFERAL_OVEN_PROGRSS_BAR)
            .setProgressFillerDuplicate(Cords.INFERAL_OVEN_PROGRSS_BAR_FILLER)
            .setSlot(Cords.INFERAL_OVEN_SLOT)
        ;
    }

    @Override
    protected List<String> getInfo() {
        // Starts from an empty list instead of super.getInfo(), so no base lines appear here,
        // unlike the cobblestone generator screen.
        List<String> list = new ArrayList<>();
        // When the tile reports infinite energy, the translated infinite label replaces the
        // compressed capacity number.
        list.add(I18n.func_135052_a("gui.MetaAdvanced.maxStorage", tile.infEnergy ? I18n.func_135052_a("gui.MetaAdvanced.infEnergy") : Utils.compressNumber(tile.maxEnergy)));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.baseEnergyConsume", Utils.compressNumber(tile.energyConsume)));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.realEnergyConsume", Utils.compressNumber(tile.energyRealConsume)));
        list.add(I18n.func_135052_a("gui.MetaAdvanced.amountOperations", tile.amountOperations));
        return list;
    }
}
