/*
 * Screen for the wind generator: below the base foreground, it writes two centred lines of text.
 * If the rotor slot is empty, they show an error saying the rotor is missing. Otherwise they show
 * the current wind speed and the rotor's remaining durability as a percentage, which is read from
 * the rotor stack through ItemWindRotor. Its initSettings sets only a taller background, so the
 * base screen's progress bar setup is not applied.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.generator.energy;

import java.util.List;
import java.util.Locale;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.utils.TooltipUtils;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.items.rotor.ItemWindRotor;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.wind.TileEnergyWindGenerator;

public class GuiEnergyWindGenerator extends GuiEnergyGenerator {

    private static final Cords.Obj BG_OBJ = new Cords.Obj(214, 185);
    private static final ResourceLocation BG = new ResourceLocation(
        "metaadvanced",
        "textures/gui/wind_energy_generator.png"
    );

    private final TileEnergyWindGenerator tile;

    public GuiEnergyWindGenerator(ContainerEnergyGenerator container) {
        super(container, BG);
        tile = (TileEnergyWindGenerator) container.tile;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        if (tile.getRotorSlots().isEmpty()) {
            // The text is centred at x 107 on white, and the red formatting code at the start
            // overrides that colour.
            func_73732_a(field_146289_q, EnumChatFormatting.RED + "Ошибка: ", 107, 55, 0xFFFFFF);
            func_73732_a(field_146289_q, EnumChatFormatting.RED + "Ротор отсутствует", 107, 70, 0xFFFFFF);
        } else {
            func_73732_a(
                field_146289_q,
                "Текущая скорость ветра: " + EnumChatFormatting.YELLOW +
                    String.format(Locale.US, "%,.0f", tile.getWindSpeed()),
                107, 55, 0xFFFFFF
            );

            ItemStack stackInSlot = tile.getRotorSlots().get();
            // The cast assumes that any item in the rotor slot is an ItemWindRotor.
            ItemWindRotor windRotor = (ItemWindRotor) stackInSlot.field_151002_e;
            int durability = windRotor.getDurability(stackInSlot);
            int maxDurability = windRotor.getMaxDurability();
            // The formula treats durability as wear. Float division keeps the fraction before the
            // int cast truncates it: durability 250 of 1000 gives 25, shown as 75%. Durability 1
            // of 1000 gives 0.1, which truncates to 0, so 100% is shown.
            int remainingPercentage = 100 - (int)((float)durability / maxDurability * 100);

            func_73732_a(
                field_146289_q,
                "Оставшаяся прочность: " + EnumChatFormatting.YELLOW + remainingPercentage + "%",
                107, 70, 0xFFFFFF
            );
        }
    }

    @Override
    protected void initSettings() {
        setBackground(BG_OBJ);
    }

    @Override
    protected List<String> generateEnergyTooltip() {
        return TooltipUtils.generateEnergyTooltip(this);
    }
}
