/*
 * Draws a container screen for a tile: its background, energy and progress gauges, fluid, mana and
 * aspect tanks, and a column of helper icons, with tooltips gathered in a shared queue. Each
 * frame, func_73863_a first stores the mouse position relative to the offsets field_147003_i and
 * field_147009_r and works out whether a click began this frame. During the superclass draw, the
 * background and foreground overrides then queue tooltips through drawAreaFrameTooltip, and
 * TooltipUtils renders that queue afterwards. Subclasses supply the layout in initSettings, which
 * func_73866_w_ calls before it sizes the screen from background. All tank helpers share one
 * static rectangle, tempObjForFluidTankRender, and each call rewrites it.
 */
package su.ixneren.kislorod4ik.advanced.client.gui;

import codechicken.nei.recipe.GuiCraftingRecipe;

import ic2.core.util.DrawUtil;
import ic2.core.util.GuiTooltipHelper;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.Icons;
import su.ixneren.kislorod4ik.advanced.client.gui.interfaces.GuiItemStackDrawer;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipData;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.blocks.misc.BlockMetaMana;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.misc.IMetaUpgradableBlock;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileAspectHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBars;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.lib.api.mcfonts.McFonts;

import thaumcraft.api.aspects.Aspect;

/**
 * Tile is both a tile entity and an inventory, and Container is typed to the same tile. Layout
 * fields such as progressBar, energyBar, slot, infoCord, the bar types and the fillers may stay
 * null; the steps that use them then draw nothing. background has no such guard, so initSettings
 * must set it.
 */
@Accessors(chain = true)
public abstract class GuiBase<Tile extends TileEntity & IInventory, Container extends ContainerBase<Tile>> extends GuiContainer implements GuiItemStackDrawer {
    /**
     * One sprite sheet shared by every screen; each helper icon is a Cords region of it.
     */
    public static final MetaImage HELPERS = MetaImage.of(new ResourceLocation("metaadvanced", "textures/gui/helpers.png"));
    /**
     * Scratch rectangle shared by all instances. Each tank helper sets it to the inner area of its
     * frame and may then shrink it, so its values hold only until the next helper call.
     */
    static public final Cords.Obj tempObjForFluidTankRender = new Cords.Obj();
    @Getter
    protected final Tile tile;
    @Getter
    protected final Container container;
    protected final MetaImage bg;
    protected final boolean tileIsEnergyInfo;
    /**
     * Relative to field_147003_i and field_147009_r, and refreshed at the start of every
     * func_73863_a. The two click flags are true only in the frame where the press begins.
     */
    public int mouseX, mouseY;
    public boolean mouseClicked, mouseRightClicked;
    /**
     * Emptied at the start of every frame; nothing in this class adds to it.
     */
    public List<Cords.Obj> skipAreaRenderForNEI = new ArrayList<>();
    protected static final FontRenderer fontRendererFive = McFonts.FIVE;
    /**
     * Top-left corner of the getInfo text block; null turns the block off.
     */
    @Getter
    @Setter
    protected Cords.Cord infoCord;
    /**
     * A NoDuplicate filler is only a source origin in the texture; the drawn size comes from the
     * bar and is scaled by progress.
     */
    @Getter
    @Setter
    protected Cords.Cord progressFillerNoDuplicate;
    @Getter
    @Setter
    protected Cords.Cord energyFillerNoDuplicate;
    /**
     * Source origin of the unfilled bar graphic, drawn at full bar size beneath the fill.
     */
    @Getter
    @Setter
    protected Cords.Cord progressFillerEmpty;
    @Getter
    @Setter
    protected Cords.Cord energyFillerEmpty;
    @Getter
    @Setter
    protected Cords.Cord cordHelpers;
    /**
     * background gives the screen size. slot is the region of bg drawn behind each slot. The
     * Duplicate fillers are tiles with their own size, repeated along the bar.
     */
    @Getter
    @Setter
    protected Cords.Obj background, slot, progressBar, energyBar, progressFillerDuplicate, energyFillerDuplicate;
    /**
     * Picks the routine drawBar uses; a null type skips that gauge entirely.
     */
    @Getter
    @Setter
    protected TypeBarRender typeEnergyBar, typeProgressBar;
    /**
     * Starts equal to tileIsEnergyInfo. When disabledRenderEnergyHelper is set, the helper is
     * hidden whatever this or the tile says.
     */
    protected boolean needRenderEnergyHelper;
    @Setter
    protected boolean disabledRenderEnergyHelper;
    @Setter
    protected boolean needRenderUpgradeHelper = true;
    protected boolean renderInvName = true;
    /**
     * When set, the HELPERS sheet's HELPER_ENERGY region is drawn even while the tile holds no
     * energy.
     */
    protected boolean renderOnlyGreenEnergyHelper;
    /**
     * Running y of the helper column. drawLeftHelpers resets it each frame, and every helper drawn
     * adds its own height.
     */
    protected int helpersCurrentY;

    /**
     * The tile comes from container.base through an unchecked cast. Whether the tile reports
     * energy is checked once here, on container.tile, and is not re-checked later.
     */
    public GuiBase(Container container, ResourceLocation bg) {
        super(container);
        this.container = container;
        this.tile = (Tile) container.base;
        this.bg = MetaImage.of(bg);
        this.needRenderEnergyHelper = this.tileIsEnergyInfo = container.tile instanceof ITileEnergyInfo;
    }

    /**
     * cordHelpers gets its default before initSettings runs, so a subclass can replace it there.
     * initSettings must also set background, because the next lines read it.
     */
    @Override
    public void func_73866_w_() {
        // по дефолту
        setCordHelpers(Cords.GUI_HELPER_INFO);
        initSettings();
        // The width is background.w plus 64, but both offsets centre background.w alone. The extra
        // columns therefore extend to the right, where drawAdditionalBackgroundElements places the
        // upgrade slots at background.w.
        this.field_146999_f = background.w + 64;
        this.field_147000_g = background.h;
        this.field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;
        this.field_147003_i = (this.field_146294_l - background.w) / 2;
        this.field_147009_r = (this.field_146295_m - background.h) / 2;
    }

    @Override
    public void drawMetaItemStack(ItemStack stack, int x, int y, String sign) {
        func_146982_a(stack, x, y, sign);
    }

    /**
     * Wraps the superclass item draw between RenderHelper.func_74520_c and func_74518_a and in a
     * matrix push and pop. This keeps any matrix change made by the superclass from carrying into
     * later drawing.
     */
    @Override
    public void func_146982_a(ItemStack stack, int x, int y, String sign) {
        RenderHelper.func_74520_c();
        GL11.glPushMatrix();
        super.func_146982_a(stack, x, y, sign);
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
    }

    public void drawItemStack(ItemStack stack, Cords.Cord pos, String sign) {
        func_146982_a(stack, pos.x, pos.y, sign);
    }

    public void drawItemStackIntoGUI(ItemStack itemStack, Cords.Cord pos) {
        drawItemStackIntoGUI(itemStack, pos.x, pos.y);
    }

    /**
     * A null stack draws nothing. A z scale of 0 flattens the item, and renderQuad2D then lays a
     * white quad at 30% alpha over the same 16x16 square, so the item looks faded.
     */
    public void drawItemStackIntoGUI(ItemStack itemstack, int posX, int posY) {
        if (itemstack != null) {
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glScaled(1, 1, 0d);
            func_146982_a(itemstack, posX, posY, "");
            renderQuad2D(posX, posY);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glPopMatrix();
        }
    }

    /**
     * Covers the 16x16 square whose top-left is x,y, with texturing off so only the current colour
     * shows. It finishes by leaving blending off and texturing on, whatever state the caller had.
     */
    private void renderQuad2D(double x, double y) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1, 1, 1, 0.3F);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78377_a(x, y + 16, 0.0D);
        tessellator.func_78377_a(x + 16, y + 16, 0);
        tessellator.func_78377_a(x + 16, y, 0.0D);
        tessellator.func_78377_a(x, y, 0.0D);
        tessellator.func_78381_a();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    @Override
    public void func_73863_a(int mx, int my, float ticks) {
        // Later hit tests compare these relative values against layout coordinates, which are
        // relative too. drawAreaFrameTooltip adds the offsets back when it places a tooltip.
        this.mouseX = mx - this.field_147003_i;
        this.mouseY = my - this.field_147009_r;
        this.skipAreaRenderForNEI.clear();
        // The click state must be known before the superclass draw, because helpers drawn during
        // it, such as the recipe button, read mouseClicked for this frame.
        mouseClicked();
        super.func_73863_a(mx, my, ticks);
        // Runs after the superclass draw, so every tooltip queued during this frame is shown, on
        // top of the screen.
        TooltipUtils.renderCurrentTooltips(this);
    }

    /**
     * Latch held while a button stays down; it turns one long press into a single click frame.
     */
    private boolean mouseDown;

    /**
     * Left button wins when both are down. Trace: left held for three frames gives mouseClicked
     * true only in the first. If the left is then released while the right is still held,
     * mouseDown stays true and no right click fires until both are released.
     */
    private void mouseClicked() {
        mouseClicked = false;
        mouseRightClicked = false;
        if (Mouse.isButtonDown(0)) {
            if (!mouseDown) {
                mouseClicked = true;
                mouseDown = true;
            }
        } else if (Mouse.isButtonDown(1)) {
            if (!mouseDown) {
                mouseRightClicked = true;
                mouseDown = true;
            }
        } else if (mouseDown) {
            mouseDown = false;
        }
    }

    /**
     * Must set background and any bars, fillers, slot or infoCord this screen uses. It runs on
     * every func_73866_w_ call.
     */
    protected abstract void initSettings();

    /**
     * Each string becomes one white line in the infoCord block. The default is empty, so nothing
     * is drawn.
     */
    protected List<String> getInfo() {
        return new ArrayList<>();
    }

    /**
     * Called from the foreground pass with the matrix pushed and the colour reset to white, so
     * changes made here do not leak out.
     */
    protected void drawAdditionalForegroundElements(int mx, int my) {

    }

    /**
     * Supplier for the energy helper's tooltip; override it to change the lines.
     */
    protected List<String> generateEnergyTooltip() {
        return TooltipUtils.generateEnergyTooltip(this);
    }

    /**
     * The Thaumcraft helper: shown while a recipe needs aspects; its tooltip lists what the tile
     * still lacks of each.
     */
    protected void drawMissingEssenceHelper(ITileAspectHelper aspectTile, AspectListFast required) {
        // Null or empty requirements draw nothing and leave helpersCurrentY untouched. Because it
        // draws at helpersCurrentY, it lands below whatever helper was drawn last in this frame.
        if (required == null || required.isEmpty()) return;

        HELPERS.bind().render(cordHelpers.x, helpersCurrentY, Cords.HELPER_THAUM_ESSENCE);
        drawAreaFrameTooltip(cordHelpers.x, helpersCurrentY, Cords.HELPER_THAUM_ESSENCE.w, Cords.HELPER_THAUM_ESSENCE.h, () -> {
            List<String> lines = new ArrayList<>();
            lines.add(Langs.THAUM_MISSING_ESSENCE_TITLE.get());
            // Only aspects still short are listed. Example: recipe needs 10, tile holds 4, line
            // shows 6; if the tile holds 12, the line is skipped. The lines are built only while
            // the icon is hovered.
            required.forEach((aspect, amount) -> {
                int missing = amount - aspectTile.getAspectAmount(aspect);
                if (missing > 0) lines.add(Langs.THAUM_MISSING_ESSENCE.get(GuiUtils.intToHexString(aspect.getColor()), aspect.getName(), missing));
            });
            return lines;
        });
        helpersCurrentY += Cords.HELPER_THAUM_ESSENCE.h;
    }

    /**
     * Stacks the helpers from cordHelpers.y in a fixed order: upgrades, energy, recipes. Each one
     * shifts the next down by its own height.
     */
    protected void drawLeftHelpers() {
        helpersCurrentY = cordHelpers.y;
        // улучшения
        if (needRenderUpgradeHelper && tile instanceof IMetaUpgradableBlock) {
            HELPERS.bind().render(cordHelpers.x, helpersCurrentY, Cords.HELPERS_INFO);
            drawAreaFrameTooltip(cordHelpers.x, helpersCurrentY, Cords.HELPER_ENERGY.w, Cords.HELPER_ENERGY.h, () -> TooltipUtils.generateUpgradesTooltip((IMetaUpgradableBlock) tile));
            helpersCurrentY += Cords.HELPERS_INFO.h;
        }
        // энергия
        if (!disabledRenderEnergyHelper && (needRenderEnergyHelper || tileIsEnergyInfo && ((ITileEnergyInfo) tile).isNeedRenderEnergyHelper())) {
            // Uses the HELPER_ENERGY region of the sheet when forced or when energy is above zero.
            // At zero energy, or when the tile gives no energy info, Icons.energy is drawn
            // instead.
            if (renderOnlyGreenEnergyHelper || (tileIsEnergyInfo && ((ITileEnergyInfo) tile).getEnergy() > 0.0))
                HELPERS.bind().render(cordHelpers.x, helpersCurrentY, Cords.HELPER_ENERGY);
            else
                Icons.energy.render(cordHelpers.x, helpersCurrentY, Cords.HELPER_ENERGY.w, Cords.HELPER_ENERGY.h);
            drawAreaFrameTooltip(cordHelpers.x, helpersCurrentY, Cords.HELPER_ENERGY.w, Cords.HELPER_ENERGY.h, this::generateEnergyTooltip);
            helpersCurrentY += Cords.HELPER_ENERGY.h;
        }
        // рецепты
        drawRecipesHelper();
    }

    /**
     * GuiUtils supplies an NEI recipe id for this screen. A null or empty id hides the button and
     * adds no height.
     */
    protected void drawRecipesHelper() {
        String neiRecipesId = GuiUtils.getRecipeCraftingId(this);
        if (neiRecipesId != null && !neiRecipesId.isEmpty()) {
            HELPERS.bind().render(cordHelpers.x, helpersCurrentY, Cords.HELPER_RECIPES);
            // The tooltip is queued first, and the && means the recipe screen opens only when the
            // button is hovered and a left click began in this very frame.
            if (drawAreaFrameTooltip(cordHelpers.x, helpersCurrentY, Cords.HELPER_RECIPES.w, Cords.HELPER_RECIPES.h, Langs.ALL_RECIPES::getWithList) && mouseClicked) {
                GuiCraftingRecipe.openRecipeGui(neiRecipesId);
            }
            helpersCurrentY += Cords.HELPER_RECIPES.h;
        }
    }

    protected String getTileInventoryName() {
        return GuiUtils.getTileInventoryName(tile);
    }

    /**
     * Foreground order: info text, name plate, subclass elements, then the helper column. Each
     * step has its own push and pop with the colour reset, so one step's GL changes cannot tint
     * the next.
     */
    @Override
    protected void func_146979_b(int mx, int my) {
        if (infoCord != null) {
            GL11.glPushMatrix();
            GL11.glColor4f(1F, 1F, 1F, 1F);
            final int x = infoCord.x + 2;
            int y = infoCord.y + 3;
            for (String line : getInfo()) {
                this.field_146289_q.func_78276_b(line, x, y, 0xFFFFFF); // 16777215
                // Lines are 10 px apart. Example: infoCord at (5,5) puts three lines at y 8, 18
                // and 28, all at x 7.
                y += 10;
            }
            GL11.glPopMatrix();
        }

        renderInventoryName();

        GL11.glPushMatrix();
        GL11.glColor4f(1F, 1F, 1F, 1F);
        drawAdditionalForegroundElements(mx, my);
        GL11.glPopMatrix();

        GL11.glPushMatrix();
        GL11.glColor4f(1F, 1F, 1F, 1F);
        drawLeftHelpers();
        GL11.glPopMatrix();

        RenderHelper.func_74520_c();
    }

    /**
     * The plate is the text width plus 8 plus 16, centred on the background and drawn above its
     * top edge (y -9, height 19). Example: text 40 wide gives width 64; with background.w 176, x
     * is 56 and the text starts at 68.
     */
    protected void renderInventoryName() {
        if (renderInvName) {
            String name = getTileInventoryName();
            GL11.glPushMatrix();
            GL11.glColor4f(1F, 1F, 1F, 1F);
            int width = McFonts.FIVE.func_78256_a(name) + 8 + 16;
            int x = (background.w - width) / 2;
            GuiUtils.drawFrame(x, -9, width, 19);
            McFonts.FIVE.func_78276_b(name, x + 4 + 8, -4, 0xFFFFFF);
            GL11.glPopMatrix();
        }
    }

    /**
     * Coordinates are relative, like mouseX. The supplier runs only when hovered, so tooltip text
     * is built only then. The tooltip is placed at the absolute mouse position, and the return
     * value tells callers whether the area is hovered.
     */
    protected boolean drawAreaFrameTooltip(int x, int y, int w, int h, Supplier<List<String>> fun) {
        if (GuiUtils.isOver(mouseX, mouseY, x, y, w, h)) {
            TooltipUtils.listToRenderTooltip.add(TooltipData.of(field_147003_i + mouseX, field_147009_r + mouseY, fun.get()));
            return true;
        }
        return false;
    }

    protected boolean drawAreaFrameTooltip(Cords.Obj obj, Supplier<List<String>> fun) {
        return drawAreaFrameTooltip(obj.x, obj.y, obj.w, obj.h, fun);
    }

    protected MetaImage getImageForEnergyBar() {
        return bg;
    }

    protected MetaImage getImageForProgressBar() {
        return bg;
    }

    /**
     * Fills from the left, with width ceil(bar.w * progress). Example: bar.w 24 at progress 0.5
     * gives 12; at 0.01 it still gives 1.
     */
    protected void drawBarHorizontalNoDuplicate(MetaImage img, Cords.Obj bar, Cords.Cord filler, float progress) {
        img.render(field_147003_i + bar.x, field_147009_r + bar.y, filler.x, filler.y, MathHelper.func_76123_f(bar.w * progress), bar.h);
    }

    /**
     * Repeats the filler tile left to right, cutting the last piece short. Example: bar.w 50,
     * filler.w 16, progress 1 draws pieces 16, 16, 16 and 2.
     */
    protected void drawBarHorizontalDuplicate(MetaImage img, Cords.Obj bar, Cords.Obj filler, float progress) {
        int x = bar.x;
        for (int cc = MathHelper.func_76123_f(bar.w * progress); cc > 0; ) {
            int curW = Math.min(filler.w, cc);
            img.render(field_147003_i + x, field_147009_r + bar.y, filler.x, filler.y, curW, filler.h);
            x += curW;
            cc -= curW;
        }
    }

    /**
     * Grows upward. Both the screen y and the source y move down by the unfilled height, so the
     * visible rows stay aligned with the texture. Example: bar.h 20 at 0.25 gives size 5, drawn
     * from row 15 of both.
     */
    protected void drawBarVerticalNoDuplicate(MetaImage img, Cords.Obj bar, Cords.Cord filler, float progress) {
        int size = MathHelper.func_76123_f(bar.h * progress);
        img.render(field_147003_i + bar.x, field_147009_r + bar.y + (bar.h - size), filler.x, filler.y + (bar.h - size), bar.w, size);
    }

    /**
     * Grows downward from the bar's top, using the top size rows of the filler.
     */
    protected void drawBarBottomNoDuplicate(MetaImage img, Cords.Obj bar, Cords.Cord filler, float progress) {
        int size = MathHelper.func_76123_f(bar.h * progress);
        img.render(field_147003_i + bar.x, field_147009_r + bar.y, filler.x, filler.y, bar.w, size);
    }

    protected void drawBarVerticalDuplicate(MetaImage img, Cords.Obj bar, Cords.Obj filler, float progress) {
        int y = bar.y + bar.h - filler.h;
        for (int cc = MathHelper.func_76123_f(bar.h * progress); cc > 0; ) {
            int curH = Math.min(filler.h, cc);
            // Draws bottom-up: each piece sits one filler height above the previous one, and a
            // partial last piece takes the lower curH rows of the filler, from
            // filler.y + (filler.h - curH), drawn at the bottom of its slot.
            img.render(field_147003_i + bar.x, field_147009_r + y + (filler.h - curH), filler.x, filler.y + (filler.h - curH), filler.w, curH);
            y -= curH;
            cc -= curH;
        }
    }

    /**
     * Tiles downward from the bar's top. Each piece, including a short last one, takes the lower
     * curH rows of the filler tile.
     */
    protected void drawBarBottomDuplicate(MetaImage img, Cords.Obj bar, Cords.Obj filler, float progress) {
        int y = bar.y;
        for (int cc = MathHelper.func_76123_f(bar.h * progress); cc > 0; ) {
            int curH = Math.min(filler.h, cc);
            img.render(field_147003_i + bar.x, field_147009_r + y, filler.x, filler.y + (filler.h - curH), filler.w, curH);
            y += curH;
            cc -= curH;
        }
    }

    /**
     * Draws the empty gauge graphics first so the fills from drawBar land on top. A slot frame is
     * drawn 1 px up and left of each slot that needs one.
     */
    protected void drawAdditionalBackgroundElements(int mx, int my) {
        if (this.progressBar != null && this.progressFillerEmpty != null)
            getImageForProgressBar().bind().render(field_147003_i + progressBar.x, field_147009_r + progressBar.y, progressFillerEmpty.x, progressFillerEmpty.y, progressBar.w, progressBar.h);
        if (this.energyBar != null && this.energyFillerEmpty != null)
            getImageForEnergyBar().bind().render(field_147003_i + energyBar.x, field_147009_r + energyBar.y, energyFillerEmpty.x, energyFillerEmpty.y, energyBar.w, energyBar.h);
        if (this.slot != null) {
            for (Slot needRenderSlot : container.getNeedRenderSlots()) {
                bg.bind().render(field_147003_i + needRenderSlot.field_75223_e - 1, field_147009_r + needRenderSlot.field_75221_f - 1, slot.x, slot.y, slot.w, slot.h);
            }
        }
        // Upgrade slots are moved every frame into a column at background.w, 18 px apart. Example:
        // slot index 2 sits at y = 4 + HELPERS_UPGRADE_BUILDER_TOP.h + 37.
        if (!container.upgradeSlots.isEmpty()) {
            GuiUtils.drawDopSlots(field_147003_i + background.w, field_147009_r + 4, container.upgradeSlots.size());
            for (int i = 0; i < container.upgradeSlots.size(); i++) {
                Slot slot = container.upgradeSlots.get(i);
                slot.field_75223_e = background.w + Cords.HELPERS_UPGRADE_BUILDER_LEFT.w + 1;
                slot.field_75221_f = 4 + Cords.HELPERS_UPGRADE_BUILDER_TOP.h + (i * 18) + 1;
            }
        }
    }

    /**
     * Zero or negative progress, or a null bar, draws nothing; progress above 1 is clamped to 1. A
     * filler that is not the kind the chosen mode expects draws nothing, without any error.
     */
    protected void drawBar(TypeBarRender type, float progress, MetaImage image, Cords.Obj bar, Object filler) {
        if (progress <= 0 || bar == null) return;
        progress = Math.min(progress, 1F);
        Cords.Obj fillerDuplicate = filler instanceof Cords.Obj ? (Cords.Obj) filler : null;
        Cords.Cord fillerNoDuplicate = filler instanceof Cords.Cord ? (Cords.Cord) filler : null;
        image.bind();
        switch (type) {
            case HORIZONTAL_DUPLICATE -> {
                if (fillerDuplicate != null) drawBarHorizontalDuplicate(image, bar, fillerDuplicate, progress);
            }
            case VERTICAL_DUPLICATE -> {
                if (fillerDuplicate != null) drawBarVerticalDuplicate(image, bar, fillerDuplicate, progress);
            }
            case BOTTOM_DUPLICATE -> {
                if (fillerDuplicate != null) drawBarBottomDuplicate(image, bar, fillerDuplicate, progress);
            }
            case HORIZONTAL_NO_DUPLICATE -> {
                if (fillerNoDuplicate != null) drawBarHorizontalNoDuplicate(image, bar, fillerNoDuplicate, progress);
            }
            case VERTICAL_NO_DUPLICATE -> {
                if (fillerNoDuplicate != null) drawBarVerticalNoDuplicate(image, bar, fillerNoDuplicate, progress);
            }
            case BOTTOM_NO_DUPLICATE -> {
                if (fillerNoDuplicate != null) drawBarBottomNoDuplicate(image, bar, fillerNoDuplicate, progress);
            }
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mx, int my) {
        // The background is drawn with alpha blending at the offsets. Blending is switched off
        // afterwards and again after the extra elements, so the fills are drawn without it.
        GL11.glColor4f(1F, 1F, 1F, 1F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        bg.bind().render(field_147003_i, field_147009_r, 0, 0, background.w, background.h);
        GL11.glDisable(GL11.GL_BLEND);

        drawAdditionalBackgroundElements(mx, my);

        GL11.glDisable(GL11.GL_BLEND);

        // общая отрисовка
        if (tile instanceof ITileHasBars && ((ITileHasBars) tile).needRenderEnergyBar() && getTypeEnergyBar() != null) {
            // The tile gives its gauge out of 1000, so the fraction has steps of 0.001; 437
            // becomes 0.437. A Duplicate filler, if set, takes priority over the NoDuplicate one.
            drawBar(getTypeEnergyBar(),
                    ((ITileHasBars) tile).gaugeEnergyScaled(1000) / 1000F,
                    getImageForEnergyBar(),
                    energyBar,
                    energyFillerDuplicate == null ? energyFillerNoDuplicate : energyFillerDuplicate
            );
            // The energy bar tooltip is queued from the background pass. It uses the relative
            // energyBar coordinates, as drawAreaFrameTooltip expects.
            if (energyBar != null && tileIsEnergyInfo)
                drawAreaFrameTooltip(energyBar, () -> TooltipUtils.generateEnergyTooltip(this));
        }

        if (tile instanceof ITileHasBars && ((ITileHasBars) tile).needRenderProgressBar() && getTypeProgressBar() != null) {
            drawBar(getTypeProgressBar(),
                    ((ITileHasBars) tile).gaugeProgressScaled(1000) / 1000F,
                    getImageForProgressBar(),
                    progressBar,
                    progressFillerDuplicate == null ? progressFillerNoDuplicate : progressFillerDuplicate
            );
        }
    }

    protected void fluidTooltip(FluidTank tank, Cords.Obj obj) {
        this.fluidTooltip(tank, obj, 0);
    }

    /**
     * An empty tank (null fluid) queues nothing. The amount is multiplied by 1000 and nanoBuckets
     * is added before compressFluid. Example: 3 with 250 nano gives 3250.0.
     */
    protected void fluidTooltip(FluidTank tank, Cords.Obj obj, int nanoBuckets) {
        FluidStack fluidStack = tank.getFluid();
        if (fluidStack != null) {
            // A localized name still starting with "fluid." is looked up again as tile.<name>.name
            // through StatCollector.
            final String fluidName = fluidStack.getLocalizedName().startsWith("fluid.") ? StatCollector.func_74838_a("tile." + fluidStack.getLocalizedName() + ".name") : fluidStack.getLocalizedName();
            drawAreaFrameTooltip(obj, () -> Collections.singletonList(fluidName + ": " + Utils.compressFluid(fluidStack.amount * 1000.0 + nanoBuckets)));
        }
    }

    /**
     * Only tiles implementing ITileFieldTank get a tooltip; their nano-bucket remainder is
     * included.
     */
    protected void fluidTooltip(Cords.Obj obj) {
        if (tile instanceof ITileFieldTank tileFieldTank) {
            this.fluidTooltip(tileFieldTank.getFluidTank(), obj, tileFieldTank.getNanoBuckets());
        }
    }

    /**
     * Draws its tooltip right away through the IC2 helper, outside the TooltipUtils queue. It
     * passes the bar's corners in the same relative space as mouseX.
     */
    protected void energyTooltip() {
        if (energyBar != null && tileIsEnergyInfo) {
            String tooltip = Utils.compressNumber(((ITileEnergyInfo) tile).getEnergy(), "") + " / " + Utils.compressNumber(((ITileEnergyInfo) tile).getMaxEnergy(), "") + " EU";
            GuiTooltipHelper.drawAreaTooltip(mouseX, mouseY, tooltip, energyBar.x, energyBar.y, energyBar.x + energyBar.w, energyBar.y + energyBar.h);
        }
    }

    /**
     * Draws the frame, then the tile's fluid inset 4 px on each side, then a hover tooltip. For
     * tiles without a field tank, only the frame is drawn.
     */
    protected void drawTank(Cords.Obj obj) {
        GuiUtils.drawFrame(obj.x, obj.y, obj.w, obj.h, 1.0f);
        if (tile instanceof ITileFieldTank) {
            tempObjForFluidTankRender.set(obj.x + 4, obj.y + 4, obj.w - 8, obj.h - 8);
            drawFluidTank(tempObjForFluidTankRender);
            this.fluidTooltip(obj);
        }
    }

    protected void drawManaTank(Cords.Obj obj, long currentMana, int maxMana) {
        drawManaTank(obj, currentMana, maxMana, true);
    }

    /**
     * The fill rises from the bottom of the inset area. The tooltip list is built on every call
     * but shown only on hover.
     */
    protected void drawManaTank(Cords.Obj obj, long currentMana, int maxMana, boolean showMaxMana) {
        GuiUtils.drawFrame(obj.x, obj.y, obj.w, obj.h, 1.0f);
        tempObjForFluidTankRender.set(obj.x + 4, obj.y + 4, obj.w - 8, obj.h - 8);

        List<String> tooltip = showMaxMana ?
            Collections.singletonList("§eМана§f: " + Utils.compressMana(currentMana) + " / " + Utils.compressMana(maxMana)) :
            Collections.singletonList("§eМана§f: " + Utils.compressMana(currentMana));

        drawAreaFrameTooltip(obj, () -> tooltip);

        if (currentMana > 0) {
            // Despite its name, filledHeight is the empty part. Example: inner height 40 at 250 of
            // 1000 gives a 10 px fill, so filledHeight is 30; y moves down 30 and h becomes 10.
            // Mana above the maximum is clamped to the full height.
            int filledHeight = tempObjForFluidTankRender.h - (int)Math.min(tempObjForFluidTankRender.h,
                ((double)currentMana * tempObjForFluidTankRender.h) / maxMana);

            tempObjForFluidTankRender.h -= filledHeight;
            tempObjForFluidTankRender.y += filledHeight;

            drawFluidCircle(BlockMetaMana.MANA, tempObjForFluidTankRender);
        }
    }

    protected void drawHorizontalManaTank(Cords.Obj obj, int currentMana, int maxMana) {
        GuiUtils.drawFrame(obj.x, obj.y, obj.w, obj.h, 1.0f);
        tempObjForFluidTankRender.set(obj.x + 4, obj.y + 4, obj.w - 8, obj.h - 8);

        drawAreaFrameTooltip(obj, () -> Collections.singletonList(
            "§eМана§f: " + Utils.compressMana(currentMana) + " / " + Utils.compressMana(maxMana)));

        if (currentMana > 0) {
            int totalWidth = tempObjForFluidTankRender.w;
            // Fills from the left in proportion, clamped to the inner width. Example: width 60 at
            // 300 of 900 gives 20.
            tempObjForFluidTankRender.w = (int)Math.min(totalWidth, ((double)currentMana * totalWidth) / maxMana);
            drawFluidCircle(BlockMetaMana.MANA, tempObjForFluidTankRender);
        }
    }

    protected void drawHorizontalFluidTank(Cords.Obj obj, FluidTank tank) {
        drawHorizontalFluidTank(obj, tank, true);
    }

    protected void drawHorizontalFluidTank(Cords.Obj obj, FluidTank tank, boolean showTooltip) {
        GuiUtils.drawFrame(obj.x, obj.y, obj.w, obj.h, 1.0f);
        tempObjForFluidTankRender.set(obj.x + 4, obj.y + 4, obj.w - 8, obj.h - 8);

        // Nothing is drawn inside the frame, and no tooltip appears, while the tank is empty. The
        // width scales like the horizontal mana tank.
        if (tank.getFluid() != null && tank.getFluidAmount() > 0) {
            if (showTooltip) {
                fluidTooltip(tank, obj);
            }
            int totalWidth = tempObjForFluidTankRender.w;
            tempObjForFluidTankRender.w = (int) Math.min(totalWidth,
                ((double) tank.getFluidAmount() * totalWidth) / tank.getCapacity());
            drawFluidCircle(tank.getFluid().getFluid(), tempObjForFluidTankRender);
        }
    }

    protected void drawFluidTank(FluidTank tank, Cords.Obj pos, Cords.Cord filler) {
        drawFluidTank(TypeBarRender.VERTICAL_DUPLICATE, tank, pos, filler);
    }

    /**
     * Nothing is drawn for an empty tank or a fluid without an icon. Horizontal types scale the
     * width. Vertical types scale the height and shift y down so the fill rests on the bottom. Any
     * other type fills the whole pos. The int casts cut fractions, so half of 37 rows is 18.
     */
    protected void drawFluidTank(TypeBarRender type, FluidTank tank, Cords.Obj pos, Cords.Cord filler) {
        if (tank.getFluidAmount() > 0) {
            IIcon fluidIcon = tank.getFluid().getFluid().getIcon();
            if (fluidIcon != null) {
                this.field_146297_k.field_71446_o.func_110577_a(TextureMap.field_110575_b);
                int x = pos.x, y = pos.y, w = pos.w, h = pos.h;
                switch (type) {
                    case HORIZONTAL_DUPLICATE, HORIZONTAL_NO_DUPLICATE -> {
                        w = (int) (ITileFieldTank.getPercentFilled(tank) * w);
                    }
                    case VERTICAL_DUPLICATE, VERTICAL_NO_DUPLICATE -> {
                        h = (int) (ITileFieldTank.getPercentFilled(tank) * h);
                        y += pos.h - h;
                    }
                }
                DrawUtil.drawRepeated(fluidIcon, x, y, w, h, this.field_73735_i);
                // The filler is drawn from bg over the whole pos after the fluid, so it sits on
                // top of it.
                if (filler != null) {
                    bg.bind();
                    // нарисуем заполнитель
                    bg.render(pos.x, pos.y, filler.x, filler.y, pos.w, pos.h);
                }
            }
        }
    }

    protected void drawTank(Cords.Obj obj, Fluid fluid, long amount) {
        drawTank(obj, null, fluid, amount);
    }

    /**
     * Same frame and inset as the tile tank, but the fluid and amount come from the caller. The
     * tooltip multiplies the amount by 1000 before compressFluid.
     */
    protected void drawTank(Cords.Obj obj, Cords.Cord filler, Fluid fluid, long amount) {
        GuiUtils.drawFrame(obj.x, obj.y, obj.w, obj.h, 1.0f);
        tempObjForFluidTankRender.set(obj.x + 4, obj.y + 4, obj.w - 8, obj.h - 8);
        drawFluidTank(fluid, amount, tempObjForFluidTankRender, filler);
        this.drawAreaFrameTooltip(obj, () -> Collections.singletonList(fluid.getLocalizedName() + ": " + Utils.compressFluid(amount * 1000.0)));
    }

    protected void drawFluidTank(Fluid fluid, long amount, Cords.Obj pos, Cords.Cord filler) {
        drawFluidTank(TypeBarRender.VERTICAL_DUPLICATE, fluid, amount, pos, filler);
    }

    /**
     * Same sizing rules as the FluidTank version, but here the fill fraction comes from the raw
     * amount.
     */
    protected void drawFluidTank(TypeBarRender type, Fluid fluid, long amount, Cords.Obj pos, Cords.Cord filler) {
        if (fluid != null && amount > 0) {
            IIcon fluidIcon = fluid.getIcon();
            if (fluidIcon != null) {
                this.field_146297_k.field_71446_o.func_110577_a(TextureMap.field_110575_b);
                int x = pos.x, y = pos.y, w = pos.w, h = pos.h;
                switch (type) {
                    case HORIZONTAL_DUPLICATE, HORIZONTAL_NO_DUPLICATE -> {
                        w = (int) (ITileFieldTank.getPercentFilled(amount) * w);
                    }
                    case VERTICAL_DUPLICATE, VERTICAL_NO_DUPLICATE -> {
                        h = (int) (ITileFieldTank.getPercentFilled(amount) * h);
                        y += pos.h - h;
                    }
                }
                DrawUtil.drawRepeated(fluidIcon, x, y, w, h, this.field_73735_i);
                if (filler != null) {
                    bg.bind();
                    // нарисуем заполнитель
                    bg.render(pos.x, pos.y, filler.x, filler.y, pos.w, pos.h);
                }
            }
        }
    }

    protected void drawFluidTank(Cords.Obj obj) {
        drawFluidTank(obj, null);
    }

    /**
     * Does nothing unless the tile implements ITileFieldTank.
     */
    protected void drawFluidTank(Cords.Obj obj, Cords.Cord filler) {
        if (tile instanceof ITileFieldTank)
            drawFluidTank(((ITileFieldTank) tile).getFluidTank(), obj, filler);
    }

    /**
     * Fills obj with the fluid icon, repeated with no scaling. A null fluid or a fluid without an
     * icon draws nothing; callers size obj beforehand.
     */
    protected void drawFluidCircle(Fluid fluid, Cords.Obj obj) {
        if (fluid == null) return;
        IIcon fluidIcon = fluid.getIcon();
        if (fluidIcon != null) {
            this.field_146297_k.field_71446_o.func_110577_a(TextureMap.field_110575_b);
            DrawUtil.drawRepeated(fluidIcon, obj.x, obj.y, obj.w, obj.h, this.field_73735_i);
        }
    }

    /**
     * Works like the horizontal mana tank, but fills with a flat colour. new Color(int) ignores
     * any alpha bits, so the fill is opaque.
     */
    protected void drawHorizontalAspectTank(Cords.Obj obj, int color, int capacity, int amount) {
        GuiUtils.drawFrame(obj.x, obj.y, obj.w, obj.h, 1.0f);
        tempObjForFluidTankRender.set(obj.x + 4, obj.y + 4, obj.w - 8, obj.h - 8);
        if (amount > 0) {
            int totalWidth = tempObjForFluidTankRender.w;
            tempObjForFluidTankRender.w = (int) Math.min(totalWidth, ((double) amount * totalWidth) / capacity);
            drawColoredRepeated(new Color(color), tempObjForFluidTankRender.x, tempObjForFluidTankRender.y, tempObjForFluidTankRender.w, tempObjForFluidTankRender.h, this.field_73735_i);
        }
    }

    /**
     * A null aspect queues nothing. The amount and capacity are passed through compressNumber for
     * the tooltip.
     */
    protected void aspectTooltip(Aspect aspect, int amount, int capacity, Cords.Obj obj) {
        if (aspect == null) return;
        this.drawAreaFrameTooltip(obj, () -> Collections.singletonList(aspect.getName() + ": " + Utils.compressNumber(amount) + " / " + Utils.compressNumber(capacity)));
    }

    /**
     * Draws a grid of quads of at most 16x16 in one solid colour. Texturing is off, so the water
     * icon only serves as a guard (a missing icon returns early) and as the source of the UV
     * spans. Example: width 40 gives columns 16, 16 and 8.
     */
    protected void drawColoredRepeated(Color color, double x, double y, double width, double height, double z) {
        Fluid fluid = FluidRegistry.WATER;
        if (fluid.getIcon() == null) return;
        double iconWidthStep = ((double) (fluid.getIcon()).func_94212_f() - (double) (fluid.getIcon()).func_94209_e()) / 16.0D;
        double iconHeightStep = ((double) (fluid.getIcon()).func_94210_h() - (double) (fluid.getIcon()).func_94206_g()) / 16.0D;
        Tessellator tessellator = Tessellator.field_78398_a;
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_148821_a(770, 771, 1, 0);
        // Each colour channel is divided by 255, alpha included. The colour is reset to white
        // afterwards so later drawing is not tinted.
        GL11.glColor4f((float) color.getRed() / 255.0F, (float) color.getGreen() / 255.0F, (float) color.getBlue() / 255.0F, (float) color.getAlpha() / 255.0F);
        tessellator.func_78382_b();
        for (double cy = y; cy < y + height; cy += 16.0D) {
            double quadHeight = Math.min(16.0D, height + y - cy);
            double maxY = cy + quadHeight;
            double maxV = (fluid.getIcon()).func_94206_g() + iconHeightStep * quadHeight;
            for (double cx = x; cx < x + width; cx += 16.0D) {
                double quadWidth = Math.min(16.0D, width + x - cx);
                double maxX = cx + quadWidth;
                double maxU = (fluid.getIcon()).func_94209_e() + iconWidthStep * quadWidth;
                tessellator.func_78374_a(cx, maxY, z, (fluid.getIcon()).func_94209_e(), maxV);
                tessellator.func_78374_a(maxX, maxY, z, maxU, maxV);
                tessellator.func_78374_a(maxX, cy, z, maxU, (fluid.getIcon()).func_94206_g());
                tessellator.func_78374_a(cx, cy, z, (fluid.getIcon()).func_94209_e(), (fluid.getIcon()).func_94206_g());
            }
        }
        tessellator.func_78381_a();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Empty hook that receives a tooltip list; subclasses may override it.
     */
    public void handleEnergyInfoTooltip(List<String> tooltip){

    }

    protected void playButtonPressSound() {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
    }


    /**
     * @return клавиша shift нажата
     */
    public boolean isLeftOrRightShiftPressed() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }

    /**
     * True only in the frame the left press begins with either shift key held; mouseRightClicked
     * plays the same role for the right-button version below.
     */
    public boolean isShiftClicked() {
        return isLeftOrRightShiftPressed() && mouseClicked;
    }

    public boolean isShiftRightClicked() {
        return isLeftOrRightShiftPressed() && mouseRightClicked;
    }
}
