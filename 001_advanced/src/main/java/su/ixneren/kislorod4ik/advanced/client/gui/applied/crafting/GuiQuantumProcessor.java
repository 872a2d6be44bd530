/*
 * Shows a tile's storage total and coprocessor count as two centred labels in Russian. Each number
 * is shortened with a metric suffix, and a tooltip over the info area gives the full figures. The
 * Russian word after each number comes from GuiUtils.dependName, which receives the count and
 * three word forms.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.crafting;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Arrays;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.crafting.ContainerQuantumProcessor;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.TileQuantumProcessor;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiQuantumProcessor extends GuiBase<TileQuantumProcessor, ContainerQuantumProcessor> {

    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/applied/quantum_processor.png");
    private static final String[] suffixes = new String[]{"", "k", "m", "g", "t", "p", "e", "z", "y"};
    private static final Cords.Obj INFO_BG = Cords.Obj.of(65, 18, 91, 108);

    public GuiQuantumProcessor(ContainerQuantumProcessor containerQuantumProcessor) {
        super(containerQuantumProcessor, BG);
        this.needRenderUpgradeHelper = false;
    }

    @Override
    protected void initSettings() {
        this.setBackground(Cords.QUANTUM_PROCESSOR_BG);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);

        final long
            storageBytes = tile.getBytes();
        final int
            accelerators = tile.getAccelerators();
        String dependByte = GuiUtils.dependName(tile.getBytes(), " байт", " байтов", " байт");
        String dependAccel = GuiUtils.dependName(tile.getAccelerators(), " штука", " штуки", " штук");
        // Each label is centred at x 111, with its baseline raised by the font height plus 4 px
        // above the given y.
        GuiUtils.drawCenteredString(fontRendererFive, "Хранилище:", 111, 56 - fontRendererFive.field_78288_b - 4);
        GuiUtils.drawCenteredString(fontRendererFive, compressNumber(storageBytes) + dependByte, 111, 66 - fontRendererFive.field_78288_b - 4);
        GuiUtils.drawCenteredString(fontRendererFive, "Сопроцессоры:", 111, 96 - fontRendererFive.field_78288_b - 4);
        GuiUtils.drawCenteredString(fontRendererFive, compressNumber(accelerators) + dependAccel, 111, 106 - fontRendererFive.field_78288_b - 4);

        // The tooltip area is the INFO_BG rectangle. It repeats both values in full through
        // Utils.energyToFullString, with the same word forms.
        drawAreaFrameTooltip(INFO_BG.x, INFO_BG.y, INFO_BG.w, INFO_BG.h, () -> {
            return Arrays.asList(Utils.energyToFullString(storageBytes) + dependByte, Utils.energyToFullString(accelerators) + dependAccel);
        });
    }

    @SideOnly(Side.CLIENT)
    private static String compressNumber(double value) {
        int index = 0;
        double newValue;
        for(newValue = value; newValue >= 1000.0 && index < suffixes.length; ++index) {
            newValue /= 1000.0;
        }

        return index >= suffixes.length ? String.format("%.4e ", value) : (int)newValue + suffixes[index];
    }

}
