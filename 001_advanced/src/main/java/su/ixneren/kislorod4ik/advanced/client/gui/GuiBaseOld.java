/*
 * Base screen for machine containers: draws the background image, empty bar tracks, slot frames
 * and the energy and progress gauges, and puts an info text block and helper icons in the
 * foreground. The constructor runs initSettings, which sets the layout fields (Cords), and then
 * sizes the GUI from background, so every subclass must assign background there. Each bar is drawn
 * by one of four helpers picked by its TypeBarRender, filled from the tile's scaled gauge value.
 * Tank and energy helpers cast the tile and are only meant for tiles of those types. Clicking the
 * recipe icon opens NEI for the GUI's recipe id.
 */
package su.ixneren.kislorod4ik.advanced.client.gui;

import codechicken.nei.recipe.GuiCraftingRecipe;

import ic2.core.util.DrawUtil;
import ic2.core.util.GuiTooltipHelper;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.inventory.Slot;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fluids.FluidStack;

import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseLiquidTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

@Getter
@Setter
@Accessors(chain = true)
public abstract class GuiBaseOld<Tile extends TileBaseInventory, Container extends ContainerBase<Tile>> extends GuiContainer {

    /**
     * The same helper sheet as GuiBase, so both screens draw their helper icons from one image.
     */
    public static final MetaImage HELPERS = GuiBase.HELPERS;

    protected final Tile tile;
    protected final Container container;
    /**
     * No getter is generated for the background image, but the class-level setter still applies to
     * it.
     */
    @Getter(AccessLevel.NONE)
    protected final MetaImage bg;

    /**
     * Top-left corner of the info text block; when null, no info text is drawn.
     */
    protected Cords.Cord infoCord;
    protected Cords.Cord progressFillerNoDuplicate;
    protected Cords.Cord energyFillerNoDuplicate;
    protected Cords.Cord progressFillerEmpty;
    protected Cords.Cord energyFillerEmpty;
    protected Cords.Cord upgradesInfo;

    protected Cords.Obj background;
    protected Cords.Obj slot;
    protected Cords.Obj progressBar;
    protected Cords.Obj energyBar;
    /* Cords.Obj - дублируется ли изображение шкалы */
    protected Cords.Obj progressFillerDuplicate;
    protected Cords.Obj energyFillerDuplicate;

    protected TypeBarRender typeEnergyBar;
    protected TypeBarRender typeProgressBar;

    public GuiBaseOld(Container container, ResourceLocation bg) {
        super(container);
        this.container = container;
        //noinspection unchecked
        this.tile = (Tile) container.base;
        this.bg = MetaImage.of(bg);
        // Set before initSettings so a subclass can override the helper column position there.
        this.setUpgradesInfo(Cords.GUI_HELPER_INFO);
        this.initSettings();
        // GUI width and height come from the background area that initSettings must have set; a
        // null background fails here.
        this.field_146999_f = background.w;
        this.field_147000_g = background.h;
    }

    /**
     * Метод для настройки определённых элементов гуи
     * Вызов происходит до установки ширины и высоты гуи бэка
     */
    protected abstract void initSettings();

    /**
     * По умолчанию, {@link #func_146979_b(int, int)}
     * выводит информацию получаемую из {@link #getInfo()}
     * Так чтобы не переопределять весь метод, можно только его
     */
    protected List<String> getInfo() {
        return new ArrayList<>();
    }

    /**
     * Для каких нибудь дополнительных отображений
     */
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
    }

    /**
     * Foreground layer: all coordinates are relative to the GUI's top-left corner, so mouse
     * positions are shifted by the GUI offset before hit tests.
     */
    protected void func_146979_b(int mouseX, int mouseY) {
        if (infoCord != null) {
            GL11.glPushMatrix();
            // Text starts 2 px right and 3 px down from infoCord, and each line of getInfo goes 10
            // px lower, so three lines sit at y+3, y+13 and y+23.
            int x = infoCord.x + 2;
            int y = infoCord.y + 3;
            for (String line : getInfo()) {
                this.field_146289_q.func_78276_b(line, x, y, 0xFFFFFF);
                y += 10;
            }
            GL11.glPopMatrix();
        }

        // Resets the colour so text drawing does not tint the extra elements.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        drawAdditionalForegroundElements(mouseX, mouseY);

        GL11.glPushMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Upgrades info icon first, with the recipe helper drawn just below it.
        HELPERS.bind().render(upgradesInfo.x, upgradesInfo.y, Cords.HELPERS_INFO.x, Cords.HELPERS_INFO.y, Cords.HELPERS_INFO.w, Cords.HELPERS_INFO.h);
        drawRecipesHelper(mouseX, mouseY);

        // The hover area is the upgrades icon's bounds, given as corners (x, y) and (x + w, y +
        // h).
        GuiUtils.drawUpgradeslotTooltip(mouseX - field_147003_i,
                mouseY - field_147009_r,
                upgradesInfo.x,
                upgradesInfo.y,
                upgradesInfo.x + Cords.HELPERS_INFO.w,
                upgradesInfo.y + Cords.HELPERS_INFO.h,
                tile,
                25,
                0
        );

        GL11.glPopMatrix();
    }

    /**
     * Skipped entirely when the GUI has no recipe id, so no icon or tooltip shows for screens
     * without NEI recipes.
     */
    protected void drawRecipesHelper(int mouseX, int mouseY) {
        String recipeId = GuiUtils.getRecipeCraftingId(this);
        if (recipeId == null || recipeId.isEmpty()) return;

        // Sits directly under the upgrades info icon, matching the click area checked in the mouse
        // handler.
        int y = upgradesInfo.y + Cords.HELPERS_INFO.h;
        HELPERS.bind().render(upgradesInfo.x, y, Cords.HELPER_RECIPES);
        drawAreaTooltip(mouseX, mouseY, upgradesInfo.x, y, Cords.HELPER_RECIPES.w, Cords.HELPER_RECIPES.h, Langs.ALL_RECIPES.getWithList());
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        // Only the left button opens NEI; other buttons, and left clicks outside the icon or
        // without a recipe id, fall through to normal slot handling.
        if (button == 0) {
            if (GuiUtils.isOver(mouseX - field_147003_i, mouseY - field_147009_r,
                    upgradesInfo.x, upgradesInfo.y + Cords.HELPERS_INFO.h,
                    Cords.HELPER_RECIPES.w, Cords.HELPER_RECIPES.h)) {

                String recipeId = GuiUtils.getRecipeCraftingId(GuiBaseOld.this);
                if (recipeId != null && !recipeId.isEmpty()) {
                    GuiCraftingRecipe.openRecipeGui(recipeId);
                    // Returns without calling super so the click is not also handled as a slot
                    // click.
                    return;
                }
            }
        }
        super.func_73864_a(mouseX, mouseY, button);
    }

    /**
     * x, y, w, h are relative to the GUI, while mx, my are screen coordinates and are shifted
     * before the hit test.
     */
    protected void drawAreaTooltip(int mx, int my, int x, int y, int w, int h, List<String> lines) {
        if (GuiUtils.isOver(mx - field_147003_i, my - field_147009_r, x, y, w, h)) {
            drawHoveringText(lines, mx - field_147003_i, my - field_147009_r, field_146289_q);
        }
    }

    /**
     * Draws the first progress pixels of the filler strip, at full bar height; for example
     * progress 12 shows a 12 px wide slice starting at the filler's x.
     */
    protected void drawBarHorizontalNoDuplicate(Cords.Obj bar, Cords.Cord filler, int progress) {
        bg.render(field_147003_i + bar.x, field_147009_r + bar.y, filler.x, filler.y, progress, bar.h);
    }

    /**
     * Tiles the filler image from left to right until progress pixels are covered; with filler
     * width 8 and progress 20 it draws slices 8, 8 and 4 wide at x, x+8 and x+16.
     */
    protected void drawBarHorizontalDuplicate(Cords.Obj bar, Cords.Obj filler, int progress) {
        int x = bar.x;

        while (progress > 0) {
            // Определяем сколько отрисовывать:
            int w = Math.min(filler.w, progress);

            // Рисуем должным образом части
            bg.render(
                    field_147003_i + x,
                    field_147009_r + bar.y,
                    filler.x,
                    filler.y,
                    w,
                    filler.h
            );

            // Обновляем данные
            x += w;
            progress -= w;
        }
    }

    /**
     * Fills from the bottom up: for bar height 40 and progress 10 it draws the filler's bottom 10
     * rows at bar.y + 30.
     */
    protected void drawBarVerticalNoDuplicate(Cords.Obj bar, Cords.Cord filler, int progress) {
        bg.render(
                field_147003_i + bar.x,
                field_147009_r + bar.y + (bar.h - progress),
                filler.x,
                filler.y + (bar.h - progress),
                bar.w,
                progress
        );
    }

    /**
     * Tiles the filler upward from the bar's bottom edge, starting with the lowest tile position.
     */
    protected void drawBarVerticalDuplicate(Cords.Obj bar, Cords.Obj filler, int progress) {
        int y = bar.y + bar.h - filler.h;

        while (progress > 0) {
            // A partial tile shows the filler's bottom h rows, drawn at the bottom of that tile's
            // slot; with bar (y 0, h 30), filler height 10 and progress 15 it draws rows 20–29 and
            // then rows 15–19.
            int h = Math.min(filler.h, progress);
            bg.render(
                    field_147003_i + bar.x,
                    field_147009_r + y + (filler.h - h),
                    filler.x,
                    filler.y + (filler.h - h),
                    filler.w,
                    h
            );
            y -= h;
            progress -= h;
        }
    }

    protected void drawAdditionalBackgroundElements(int mouseX, int mouseY) {
        // Empty tracks are drawn first so the gauges drawn later sit on top of them.
        if (progressBar != null && progressFillerEmpty != null)
            bg.render(field_147003_i + progressBar.x, field_147009_r + progressBar.y, progressFillerEmpty.x, progressFillerEmpty.y, progressBar.w, progressBar.h);

        if (energyBar != null && energyFillerEmpty != null)
            bg.render(field_147003_i + energyBar.x, field_147009_r + energyBar.y, energyFillerEmpty.x, energyFillerEmpty.y, energyBar.w, energyBar.h);

        // Each frame is shifted 1 px up and left from the slot position so it surrounds the item.
        for (Slot renderSlot : container.getNeedRenderSlots())
            bg.render(field_147003_i + renderSlot.field_75223_e - 1,
                    field_147009_r + renderSlot.field_75221_f - 1,
                    slot.x,
                    slot.y,
                    slot.w,
                    slot.h
            );
    }

    /**
     * Background layer: blending is on only for the main image so its transparent pixels blend.
     */
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        bg.bind().render(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);

        GL11.glDisable(GL11.GL_BLEND);
        drawAdditionalBackgroundElements(mouseX, mouseY);
        GL11.glDisable(GL11.GL_BLEND);

        // Rebinds the background so the gauges draw from it even if an override of
        // drawAdditionalBackgroundElements bound another texture.
        bg.bind();
        // Horizontal types scale the gauge to bar width, vertical types to bar height; each case
        // is drawn only when the bar and the filler kind it needs are both set.
        if (tile.needRenderEnergyBar() && getTypeEnergyBar() != null)
            switch (getTypeEnergyBar()) {
                case HORIZONTAL_DUPLICATE:
                    if (energyBar != null && energyFillerDuplicate != null)
                        drawBarHorizontalDuplicate(energyBar, energyFillerDuplicate, tile.gaugeEnergyScaled(energyBar.w));
                    break;

                case VERTICAL_DUPLICATE:
                    if (energyBar != null && energyFillerDuplicate != null)
                        drawBarVerticalDuplicate(energyBar, energyFillerDuplicate, tile.gaugeEnergyScaled(energyBar.h));
                    break;

                case HORIZONTAL_NO_DUPLICATE:
                    if (energyBar != null && energyFillerNoDuplicate != null)
                        drawBarHorizontalNoDuplicate(energyBar, energyFillerNoDuplicate, tile.gaugeEnergyScaled(energyBar.w));
                    break;

                case VERTICAL_NO_DUPLICATE:
                    if (energyBar != null && energyFillerNoDuplicate != null)
                        drawBarVerticalNoDuplicate(energyBar, energyFillerNoDuplicate, tile.gaugeEnergyScaled(energyBar.h));
                    break;
            }

        if (tile.needRenderProgressBar() && getTypeProgressBar() != null)
            switch (getTypeProgressBar()) {
                case HORIZONTAL_DUPLICATE:
                    if (progressBar != null && progressFillerDuplicate != null)
                        drawBarHorizontalDuplicate(progressBar, progressFillerDuplicate, tile.gaugeProgressScaled(progressBar.w));
                    break;

                case VERTICAL_DUPLICATE:
                    if (progressBar != null && progressFillerDuplicate != null)
                        drawBarVerticalDuplicate(progressBar, progressFillerDuplicate, tile.gaugeProgressScaled(progressBar.h));
                    break;

                case HORIZONTAL_NO_DUPLICATE:
                    if (progressBar != null && progressFillerNoDuplicate != null)
                        drawBarHorizontalNoDuplicate(progressBar, progressFillerNoDuplicate, tile.gaugeProgressScaled(progressBar.w));
                    break;

                case VERTICAL_NO_DUPLICATE:
                    if (progressBar != null && progressFillerNoDuplicate != null)
                        drawBarVerticalNoDuplicate(progressBar, progressFillerNoDuplicate, tile.gaugeProgressScaled(progressBar.h));
                    break;
            }
    }

    /**
     * Casts the tile to a liquid tank, so this must only be used for tank tiles; nothing is shown
     * while the tank is empty.
     */
    protected void fluidTooltip(int mx, int my, Cords.Obj obj) {
        TileBaseLiquidTank tileTank = (TileBaseLiquidTank) tile;
        FluidStack fluidstack = tileTank.getFluidStackfromTank();
        if (fluidstack != null) {
            String tooltip = fluidstack.getFluid().getLocalizedName() + ": " + fluidstack.amount + StatCollector.func_74838_a("ic2.generic.text.mb");
            GuiTooltipHelper.drawAreaTooltip(mx - field_147003_i, my - field_147009_r, tooltip, obj.x, obj.y, obj.x + obj.w, obj.y + obj.h);
        }
    }

    protected void energyTooltip(int mx, int my) {
        if (energyBar != null && tile instanceof TileBaseEnergy) {
            TileBaseEnergy tile = (TileBaseEnergy) this.tile;
            // Shows the maximum as the current value when infEnergy is set, and otherwise caps the
            // stored energy at the maximum.
            String tooltip = Utils.compressNumber(tile.infEnergy ? tile.maxEnergy : Math.min(tile.getEnergy(), tile.maxEnergy), "") + " / " + Utils.compressNumber(tile.maxEnergy, "") + " EU";
            GuiTooltipHelper.drawAreaTooltip(mx - field_147003_i, my - field_147009_r, tooltip, energyBar.x, energyBar.y, energyBar.x + energyBar.w, energyBar.y + energyBar.h);
        }
    }

    /**
     * Casts the tile to a liquid tank; draws nothing when the tank is empty or the fluid has no
     * icon.
     */
    protected void drawTank(Cords.Obj obj, Cords.Cord filler) {
        TileBaseLiquidTank tileTank = (TileBaseLiquidTank) tile;

        if (tileTank.getTankAmount() > 0) {
            IIcon fluidIcon = tileTank.getFluidfromTank().getIcon();

            if (fluidIcon != null) {
                field_146297_k.field_71446_o.func_110577_a(TextureMap.field_110575_b);
                // Fill height is the filled fraction times tank height, for example 0.25 × 48 = 12
                // px, drawn from the bottom of the tank area.
                int liquidHeight = (int) (ITileFieldTank.getPercentFilled(tileTank.getFluidTank()) * obj.h);
                DrawUtil.drawRepeated(fluidIcon, field_147003_i + obj.x, field_147009_r + obj.y + obj.h - liquidHeight, obj.w, liquidHeight, field_73735_i);
                // The block atlas was bound for the fluid, so the background is rebound before
                // drawing the filler overlay on top of the liquid.
                bg.bind();
                bg.render(field_147003_i + obj.x, field_147009_r + obj.y, filler.x, filler.y, obj.w, obj.h);
            }
        }
    }
}
