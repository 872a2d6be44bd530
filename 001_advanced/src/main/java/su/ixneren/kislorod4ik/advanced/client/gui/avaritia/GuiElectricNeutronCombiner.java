/*
 * Client screen for the electric neutron combiner, built on GuiBase with the shared combiner
 * background, that prints a percentage label under each input slot. The base class calls
 * drawAdditionalForegroundElements, which passes the tile's input slots and its progresses array
 * to the static drawPercentages. GuiNeutronCombiner calls the same method, so both screens place
 * and color the labels the same way.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.avaritia;

import ic2.core.block.invslot.InvSlot;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.avaritia.ContainerElectricNeutronCombiner;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.TileElectricNeutronCombiner;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.AvaritiaUtils;

public class GuiElectricNeutronCombiner extends GuiBase<TileElectricNeutronCombiner, ContainerElectricNeutronCombiner> {

    private static final ResourceLocation BG =
        new ResourceLocation("metaadvanced", "textures/gui/avaritia/neutronCombiner.png");

    public GuiElectricNeutronCombiner(ContainerElectricNeutronCombiner containerNeutronCombiner) {
        super(containerNeutronCombiner, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(Cords.NEUTRON_COMBINER_BG);
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);

        drawPercentages(tile.getInputSlots(), tile.progresses);
    }

    /**
     * Labels start 9 pixels right of and 20 pixels below the input anchor from Cords and step 21
     * pixels per slot, so slot 2 is centered at anchor x + 51. The progresses array must hold at
     * least slots.size() entries.
     */
    public static void drawPercentages(InvSlot slots, int[] progresses) {
        int x = Cords.ELECTRIC_NEUTRON_COMBINER_INPUT.x;
        int y = Cords.ELECTRIC_NEUTRON_COMBINER_INPUT.y + 20;

        x += 9;

        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i);
            int ticks = AvaritiaUtils.getTicksForNeutronCollector(stack);
            // When the helper returns Integer.MAX_VALUE for a stack, a fixed 0% label is drawn
            // instead of a ratio.
            if (ticks == Integer.MAX_VALUE) {
                GuiUtils.drawCenteredString(
                    "#5555550%",
                    x + i * 21,
                    y,
                    0xFFFFFF
                );
            } else {
                // Example: 150 of 600 ticks gives 25.0, shown as 25%. The int cast truncates, so
                // 99.9 shows as 99 and is also the value passed to getLevelHexColor.
                float progress = (float) (progresses[i]) / ticks * 100;
                String color = GuiUtils.getLevelHexColor((int) progress);
                GuiUtils.drawCenteredString(
                    color + (int) progress + "%",
                    x + i * 21,
                    y,
                    0xFFFFFF
                );

            }
        }
    }


}
