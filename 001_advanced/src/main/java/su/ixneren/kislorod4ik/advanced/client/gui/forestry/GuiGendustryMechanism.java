/*
 * Shared screen for gendustry mechanism tiles of any subtype T. initSettings sets the machine
 * layout with a thin 158 by 5 progress strip. When tile.specialSlots exists but is empty, the full
 * draw adds a framed tooltip over the special slot that names labWareStack, and the foreground
 * pass draws that stack into the slot as a hint. The foreground pass also draws the product tank
 * with its tooltip. getRecipeCraftingId maps the tile's concrete class to the matching NEI handler
 * class name.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.forestry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.forestry.gendustry.ContainerBaseGendustryMechanism;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry.TileAdvancedExtractor;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry.TileAdvancedLiquifier;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry.TileAdvancedMutagen;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry.TileBaseGendustryMechanism;
import su.ixneren.kislorod4ik.advanced.modules.ModuleGendustry;

import team.luxinfine.javagendustry.compat.nei.ExtractorHandler;
import team.luxinfine.javagendustry.compat.nei.LiquifierHandler;
import team.luxinfine.javagendustry.compat.nei.MutagenProducerHandler;

public class GuiGendustryMechanism<T extends TileBaseGendustryMechanism<?>>
                                  extends GuiBase<T, ContainerBaseGendustryMechanism<T>> implements INeiHandler {

    public static final ResourceLocation BG = new ResourceLocation(
        "metaadvanced",
        "textures/gui/gendustry_mechanism.png");

    /**
     * Output tank rectangle at x 132, y 34, 23 wide and 47 tall.
     */
    private static final Cords.Obj GENDUSTRY_FLUID_TANK_OUTPUT = new Cords.Obj(132, 34, 23, 47);

    public GuiGendustryMechanism(ContainerBaseGendustryMechanism<T> tile) {
        super(tile, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(Cords.MACHINE_BG).setSlot(Cords.MACHINE_SLOT)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(Cords.Obj.of(11, 110, 158, 5))
            .setProgressFillerDuplicate(Cords.Obj.of(180, 18, 4, 5));
    }

    @Override
    public void func_73863_a(int mx, int my, float ticks) {
        // The base draw runs first, so the tooltip frame is drawn after the rest of the screen.
        super.func_73863_a(mx, my, ticks);

        if (validateSpecialSlot()) {
            List<String> text = new ArrayList<>();
            // A fixed literal that is not looked up through I18n, followed by the stack's label.
            text.add("Для работы требуется: ");
            text.add(
                ModuleGendustry.labWareStack.func_82833_r()
            );

            // The frame starts one pixel up and left of the slot and is 18 square. For a slot at
            // (40, 20), it spans (39, 19) to (57, 39), covering the 16-pixel slot plus a one-pixel
            // border.
            drawAreaFrameTooltip(
                ContainerBaseGendustryMechanism.GENDUSTRY_ONE2ONE_SPECIAL_SLOTS.x - 1,
                ContainerBaseGendustryMechanism.GENDUSTRY_ONE2ONE_SPECIAL_SLOTS.y - 1,
                18,
                18,
                () -> text);
        }
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        drawFluidTank(tile.getProductTank(), GENDUSTRY_FLUID_TANK_OUTPUT, null);
        fluidTooltip(tile.getProductTank(), GENDUSTRY_FLUID_TANK_OUTPUT);

        if (validateSpecialSlot()) {
            // Draws the required stack in the empty special slot as a visual hint.
            drawItemStackIntoGUI(
                ModuleGendustry.labWareStack,
                ContainerBaseGendustryMechanism.GENDUSTRY_ONE2ONE_SPECIAL_SLOTS);
        }
    }

    private boolean validateSpecialSlot() {
        // The null check comes first, so a tile without special slots never shows the hint; the
        // result is true only when the collection exists and is empty.
        return tile.specialSlots != null && tile.specialSlots.isEmpty();
    }

    @Override
    public String getRecipeCraftingId() {
        // Checks run in order and the first matching subtype wins; the handler's class name serves
        // as the id.
        if (tile instanceof TileAdvancedMutagen) {
            return MutagenProducerHandler.class.getName();
        }

        if (tile instanceof TileAdvancedLiquifier) {
            return LiquifierHandler.class.getName();
        }

        if (tile instanceof TileAdvancedExtractor) {
            return ExtractorHandler.class.getName();
        }

        // Any other subtype gets an empty id.
        return "";
    }
}
