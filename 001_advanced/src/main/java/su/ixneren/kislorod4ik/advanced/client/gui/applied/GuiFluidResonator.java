/*
 * Client screen for the fluid resonator. It shows the tile's selected fluid in a slot, and
 * clicking that slot with a fluid container picks a new fluid. A side helper icon toggles between
 * import and filling modes. The selected fluid is resolved each frame from the tile's fluid name
 * through the Forge registry. Changes go to the server as network button actions, the selection
 * carrying the fluid id.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied;

import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidContainerItem;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipData;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipUtils;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerFluidResonator;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.TileFluidResonator;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;
import su.ixneren.kislorod4ik.advanced.common.utils.NetworkButton;

public class GuiFluidResonator extends GuiBase<TileFluidResonator, ContainerFluidResonator> {
    private static final ResourceLocation BG = new ResourceLocation("metaadvanced", "textures/gui/applied/fluidResonator.png");

    public GuiFluidResonator(ContainerFluidResonator containerFluidResonator) {
        super(containerFluidResonator, BG);
        needRenderUpgradeHelper = false;
    }

    /**
     * Tries the IFluidContainerItem interface first, then Forge's container registry for filled
     * containers. Returns null for a null stack or item, or when neither source yields a fluid.
     */
    private static Fluid getFluidInStack(ItemStack stack) {
        Item item = stack == null ? null : stack.field_151002_e;
        if (item == null) return null;

        if (item instanceof IFluidContainerItem) {
            IFluidContainerItem fluidContainerItem = (IFluidContainerItem) item;
            FluidStack fluidStack = fluidContainerItem.getFluid(stack);
            // An empty IFluidContainerItem gives null here, and the registry check below still
            // runs.
            if (fluidStack != null) {
                return fluidStack.getFluid();
            }
        }

        if (FluidContainerRegistry.isFilledContainer(stack)) {
            FluidStack fluidStack = FluidContainerRegistry.getFluidForFilledItem(stack);
            if (fluidStack != null) {
                return fluidStack.getFluid();
            }
        }

        return null;
    }

    @Override
    protected void initSettings() {
        setBackground(Cords.FLUID_RESONATOR_BG);
    }

    private Fluid getCurrentFluid() {
        // A null or empty name means no fluid is picked; a name the registry doesn't know also
        // yields null.
        return tile.currentFluidName == null || tile.currentFluidName.isEmpty()
            ? null
            : FluidRegistry.getFluid(tile.currentFluidName);
    }

    private String getCurrentFluidName(Fluid fluid) {
        // Translates the name with the ".name" suffix when that key exists; otherwise it
        // translates the bare unlocalized name.
        if (fluid == null) return Langs.AE2_FLUID_NOT_PICKED.get();
        String tryLang = fluid.getUnlocalizedName();
        return StatCollector
            .func_74838_a(tryLang + (StatCollector.func_94522_b(tryLang + ".name") ? ".name" : ""));
    }

    @Override
    protected void drawLeftHelpers() {
        super.drawLeftHelpers();

        // The icon and its tooltip both follow the tile's import-mode flag.
        boolean locked = tile.isFluidImportMode();
        Cords.Obj cords = locked ? Cords.FLUID_MODE_ENABLE : Cords.FLUID_MODE_DISABLE;
        Langs info = locked ? Langs.AE2_FLUID_IMPORT_MODE : Langs.AE2_FLUID_FILLING_MODE;

        HELPERS.bind()
            .render(cordHelpers.x, helpersCurrentY, cords);
        // A click while the icon's area is hovered sends the mode switch and plays the button
        // sound.
        if (drawAreaFrameTooltip(
            cordHelpers.x,
            helpersCurrentY,
            cords.w,
            cords.h,
            info::getWithList) && mouseClicked) {
            NetworkButton.SWITCH_FLUID_MODE.send(tile);
            playButtonPressSound();
        }

        // Advances the shared helper column, so helpers drawn after this one stack below it.
        helpersCurrentY += cords.h;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);

        // The slot rectangle is GUI-relative like mouseX/mouseY, so the tooltip adds the screen
        // offsets back.
        boolean isMouseOver = GuiUtils.isOver(Cords.FLUID_RESONATOR_SLOT_FLUID, mouseX, mouseY);

        Fluid currentFluid = getCurrentFluid();
        if (isMouseOver) {
            TooltipUtils.listToRenderTooltip.add(
                TooltipData.of(
                    field_147003_i + mouseX,
                    field_147009_r + mouseY,
                    Collections.singletonList(getCurrentFluidName(currentFluid))));

            if (mouseClicked) {
                // The fluid in the carried stack becomes the new selection, with its id narrowed
                // to short for the packet. A click with a stack that holds no fluid sends nothing.
                Fluid draggingFluid = getFluidInStack(
                    Minecraft.func_71410_x().field_71439_g.field_71071_by
                        .func_70445_o());

                if (draggingFluid != null) {
                    NetworkButton.SET.send(tile, (short) draggingFluid.getID());
                }
            }
        }
        // resize is called on the shared Cords constant. The second call reverses the first,
        // leaving the rectangle at its normal size for the next frame's hit test.
        drawFluidCircle(currentFluid, Cords.FLUID_RESONATOR_SLOT_FLUID.resize(-1));
        Cords.FLUID_RESONATOR_SLOT_FLUID.resize(1);
    }
}
