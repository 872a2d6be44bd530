/*
 * Draws the chip fabric screen for every fabric variant: a shared progress bar and slot layout,
 * plus extra mana or fluid bars, a clickable Forestry tank and a Thaumcraft missing-essence
 * helper. Chained setters and boolean flags set before layout decide which of these parts are
 * drawn. The tile's concrete type then picks the data source for each part. Each optional part
 * sits behind a module-loaded check, so classes from an absent mod are never touched. The tile
 * type also picks the NEI recipe id.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.chipfabric;

import cpw.mods.fml.common.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiLockedState;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.chipfabric.ContainerBaseChipFabric;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SFluidTankTransfer;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricBotanic;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricDemonic;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricForestry;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricIndustrial;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileChipFabricThaumic;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.TileChipFabricInfinity;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileAspectHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.modules.utils.Modules;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

public class GuiChipFabricBase extends GuiLockedState<TileBaseChipFabric<?>, ContainerBaseChipFabric>
    implements INeiHandler {

    /**
     * Lombok creates chained setters that return this, so a caller can change the layout fluently.
     * manaBar and liquidBar start on the same rectangle, (9, 102, 166, 13).
     */
    @Accessors(chain = true)
    @Setter
    private Cords.Obj
        bgRect = Cords.Obj.of(180, 199),
        bar = Cords.Obj.of(53, 26, 84, 59),
        barFiller = Cords.Obj.of(0, 232, 84, 59),
        manaBar = Cords.Obj.of(9, 102, 166, 13),
        liquidBar = Cords.Obj.of(9, 102, 166, 13);

    /**
     * These flags pick which variant-specific parts are drawn. All start false, which gives the
     * plain layout with no extra bars or helpers.
     */
    @Accessors(chain = true)
    @Setter
    private boolean liquid, thaumcraft, infinity, forestry;


    public GuiChipFabricBase(ContainerBaseChipFabric container) {
        this(container, "base");
    }


    public GuiChipFabricBase(ContainerBaseChipFabric container, String bgName) {
        super(container, createBg(bgName));
    }

    /**
     * For example, createBg("base") resolves to textures/gui/chip_fabric/gui_chip_fabric_base.png
     * in the metaadvanced domain.
     */
    public static ResourceLocation createBg(String bgName) {
        return new ResourceLocation("metaadvanced", "textures/gui/chip_fabric/gui_chip_fabric_" + bgName + ".png");
    }

    @Override
    protected void initSettings() {
        setBackground(bgRect)
            .setTypeProgressBar(TypeBarRender.HORIZONTAL_DUPLICATE)
            .setProgressBar(bar)
            .setProgressFillerDuplicate(barFiller);

        // The infinity fabric shows four item stacks per line from (9, 17). Every other variant
        // shows two per line from (18, 21).
        if (infinity) {
            setItemStackCords(Cords.Cord.of(9, 17));
            setAmountSlotsInLine(4);
        } else {
            setItemStackCords(Cords.Cord.of(18, 21));
            setAmountSlotsInLine(2);
        }

    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        super.drawAdditionalForegroundElements(mouseX, mouseY);

        // If the infinity flag is set but Botania is not loaded, this test fails and the forestry
        // and liquid branches are tried next. On an infinity tile the mana and fluid bars are
        // drawn on separate rectangles.
        if (infinity && Modules.BOTANIA.isLoaded()) {
            if (tile instanceof TileChipFabricInfinity inf) {
                drawHorizontalManaTank(manaBar, inf.getCurrentMana(), inf.getManaCapacity());
                drawHorizontalFluidTank(liquidBar, inf.getFluidTank());
            }
        } else if (forestry && tile instanceof TileChipFabricForestry chipFabricForestry) {
            // Only the first tank of the Forestry tank group is shown and made clickable.
            final FluidTank tank = chipFabricForestry.getTankGroup().getTanks()[0];
            drawHorizontalFluidTank(liquidBar, tank, false);

            final FluidStack fluidStack = tank.getFluid();

            // An empty tank gives an empty first tooltip line. Otherwise the amount is scaled by
            // 1000 before formatting, so 500 becomes 500000.0.
            final String fluidTooltip = fluidStack == null ? "" : fluidStack.getFluid().getLocalizedName(fluidStack) + ": " + Utils.compressFluid(fluidStack.amount * 1000d);

            // The transfer below runs only when drawAreaFrameTooltip returns true for the tank
            // area. The tooltip lines are passed as a supplier.
            if (drawAreaFrameTooltip(liquidBar, () -> Arrays.asList(
                fluidTooltip,
                "Нажать резервуаром:",
                "SHIFT + ЛКМ: забрать жидкость",
                "SHIFT + ПКМ: вылить в бак"
            ))) {
                final ItemStack stack = field_146297_k.field_71439_g.field_71071_by.func_70445_o();

                if (!StackUtils.isEmpty(stack)) {
                    // Shift-left sends mode 0 and shift-right sends mode 1, both for tank index 0,
                    // matching the tooltip lines "take fluid" and "pour into tank". With an empty
                    // stack nothing is sent.
                    if (isShiftClicked())
                        new C2SFluidTankTransfer(0, 0, stack)
                            .sendToServer();
                    else if (isShiftRightClicked())
                        new C2SFluidTankTransfer(1, 0, stack)
                            .sendToServer();
                }
            }

        } else if (liquid) {
            // The liquid flag draws a mana bar for the botanic fabric and a fluid bar for the
            // demonic fabric. For any other tile type it draws nothing.
            if (tile instanceof TileChipFabricBotanic botanic)
                drawHorizontalManaTank(liquidBar, botanic.getCurrentMana(), botanic.getManaCapacity());
            else if (tile instanceof TileChipFabricDemonic demonic)
                drawHorizontalFluidTank(liquidBar, demonic.getFluidTank());
        }
    }

    @Override
    protected LockedSlotsHelper getHelper() {
        return tile.getHelper();
    }

    @Override
    protected void drawLeftHelpers() {
        super.drawLeftHelpers();
        // The guard keeps the Thaumcraft-only method from running when that mod is absent.
        if (Modules.THAUMCRAFT.isLoaded()) rendererAspectHelpers();
    }

    @Optional.Method(modid = "Thaumcraft")
    private void rendererAspectHelpers() {

        // The helper appears only on thaumic or infinity layouts. The tile must also implement
        // ITileAspectHelper.
        if (!thaumcraft && !infinity) return;

        if (tile instanceof ITileAspectHelper helper) {
            final AspectListFast aspects = getCachedAspect(tile);

            // Tiles other than thaumic and infinity give null. In that case, or with no cached
            // aspects, no icon is drawn and the helper Y position stays the same.
            if (aspects == null || aspects.isEmpty()) return;

            HELPERS.bind().render(cordHelpers.x, helpersCurrentY, Cords.HELPER_THAUM_ESSENCE);
            drawAreaFrameTooltip(
                cordHelpers.x, helpersCurrentY,
                Cords.HELPER_THAUM_ESSENCE.w, Cords.HELPER_THAUM_ESSENCE.h,
                () -> {
                    List<String> back = new ArrayList<>();

                    back.add(Langs.THAUM_MISSING_ESSENCE_TITLE.get());

                    aspects.forEach((aspect, amount) -> {
                        // For example, if 10 are needed and the helper holds 4, a line for 6
                        // missing is added. If it holds 12, the result is -2 and the aspect is
                        // left out.
                        final int adjustAmount = amount - helper.getAspectAmount(aspect);

                        if (adjustAmount > 0)
                            back.add(
                                Langs.THAUM_MISSING_ESSENCE.get(
                                    GuiUtils.intToHexString(aspect.getColor()),
                                    aspect.getName(),
                                    adjustAmount
                                )
                            );
                    });

                    return back;
                }
            );

            // This moves the next left-side helper below this icon. It happens only when the icon
            // was actually drawn.
            helpersCurrentY += Cords.HELPER_THAUM_ESSENCE.h;
        }
    }

    @Optional.Method(modid = "Thaumcraft")
    private AspectListFast getCachedAspect(TileBaseChipFabric<?> tile) {
        // Разбираем тайл.
        if (tile instanceof TileChipFabricThaumic thaumic)
            return thaumic.getCacheAspects();
        if (tile instanceof TileChipFabricInfinity inf)
            return inf.getCacheAspects();

        return null;
    }

    @Override
    public String getRecipeCraftingId() {
        // The first match wins. The industrial check needs no module. Any tile that matches no
        // check, including one whose module is not loaded, falls through to the infinity id.
        if (tile instanceof TileChipFabricIndustrial)
            return "metaadvancedchipfabricindustrial";

        if (Modules.BOTANIA.isLoaded() && tile instanceof TileChipFabricBotanic)
            return "metaadvancedchipfabricbotania";

        if (Modules.BLOOD.isLoaded() && tile instanceof TileChipFabricDemonic)
            return "metaadvancedchipfabricbloodmagic";

        if (Modules.THAUMCRAFT.isLoaded() && tile instanceof TileChipFabricThaumic)
            return "metaadvancedchipfabricthaumcraft";

        if (Modules.FORESTRY.isLoaded() && tile instanceof TileChipFabricForestry)
            return "metaadvancedchipfabricforestry";

        return "metaadvancedchipfabricinfinity";
    }
}
