/*
 * Client screen for the neutronium stabilizer that shows a progress bar and two horizontal fluid
 * tanks and lets the player empty either tank by clicking it. The background pass draws hover
 * frames with tooltips over both tank areas. On a click inside one, it sends
 * C2SNeutroniumStabilizer with tank index 0 or 1 to the server and plays the button sound. The
 * foreground pass then draws the tank contents into the same two rectangles. getTooltip and
 * getFluid build the hover text from the tank's FluidStack.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.avaritia;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.avaritia.ContainerNeutronStabilizer;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SNeutroniumStabilizer;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.stabilizer.TileNeutroniumStabilizer;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiNeutroniumStabilizer extends GuiBase<TileNeutroniumStabilizer, ContainerNeutronStabilizer>
    implements INeiHandler
{
    public static final ResourceLocation BG = new ResourceLocation("metaadvanced",
        "textures/gui/avaritia/gui_stabilizer_neutronium_core.png");

    private static final Cords.Obj
        BG_RECT = new Cords.Obj(256, 298);

    private final static Cords.Obj
        PROGRESS_BAR = Cords.Obj.of(211, 86, 16, 16);

    private final static Cords.Obj
        PROGRESS_BAR_FILLER = Cords.Obj.of(256, 0, 16, 16);

    /**
     * The two tank rectangles share their y position and size and sit 124 pixels apart. Each one
     * serves both as the click area and as the fluid drawing area.
     */
    private static final Cords.Obj LIQUID_BAR = Cords.Obj.of(15, 185, 102, 13);
    private static final Cords.Obj LIQUID_BAR_1 = Cords.Obj.of(139, 185, 102, 13);

    public GuiNeutroniumStabilizer(ContainerNeutronStabilizer container) {
        super(container, BG);
    }

    @Override
    protected void initSettings() {
        setBackground(BG_RECT)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(PROGRESS_BAR)
            .setProgressFillerDuplicate(PROGRESS_BAR_FILLER);
    }

    @Override
    protected void drawAdditionalBackgroundElements(int mx, int my) {
        super.drawAdditionalBackgroundElements(mx, my);
        // Both conditions must hold, the frame check and the base-class mouseClicked flag, so
        // hovering alone only shows the tooltip. Index 0 here and index 1 below tell the server
        // which tank to empty.
        if (drawAreaFrameTooltip(LIQUID_BAR,
            () -> getTooltip(tile.getFirstInputTank().getFluid()))
            && mouseClicked) {
            new C2SNeutroniumStabilizer(0).sendToServer();
            playButtonPressSound();
        }

        if (drawAreaFrameTooltip(LIQUID_BAR_1,
            () -> getTooltip(tile.getSecondInputTank().getFluid()))
            && mouseClicked) {
            new C2SNeutroniumStabilizer(1).sendToServer();
            playButtonPressSound();
        }
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        drawHorizontalFluidTank(LIQUID_BAR, tile.getInputTank(), false);
        drawHorizontalFluidTank(LIQUID_BAR_1, tile.getSecondInputTank(), false);
    }

    /**
     * Identifier returned through INeiHandler.
     */
    @Override
    public String getRecipeCraftingId() {
        return "metaadvancedneutronstabilizer";
    }

    /**
     * An empty tank gets only the two Russian warning lines, which say that a click on the tank
     * clears the fluid and cannot be undone. A filled tank gets its name and amount as an extra
     * first line.
     */
    private List<String> getTooltip(FluidStack fluidStack) {
        if (fluidStack == null) return Arrays.asList("Кликните по баку, чтобы очистить жидкость",
            "Это действие нельзя отменить. Жидкость удаляется полностью!");

        return Arrays.asList(
            getFluid(fluidStack),
            "Кликните по баку, чтобы очистить жидкость",
            "Это действие нельзя отменить. Жидкость удаляется полностью!"
        );
    }

    private String getFluid(FluidStack fluidStack) {
        if (fluidStack == null) return "";

        // Names that still begin with fluid. are treated as unlocalized keys and looked up again
        // as tile.<name>.name through StatCollector. Any other name is used as given.
        String fluidName = fluidStack.getLocalizedName().startsWith("fluid.")
            ? StatCollector.func_74838_a("tile." + fluidStack.getLocalizedName() + ".name")
            : fluidStack.getLocalizedName();

        // The amount is multiplied by 1000.0 before formatting, so an amount of 5 is passed to
        // compressFluid as 5000.0.
        return fluidName + ": " + Utils.compressFluid(fluidStack.amount * 1000.0);

    }
}
