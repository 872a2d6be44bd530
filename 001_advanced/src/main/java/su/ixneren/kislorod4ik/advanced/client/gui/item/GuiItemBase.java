/*
 * Base screen for containers opened from an item, generic over that item's inventory and container
 * types. A subclass describes its layout in initSettings, and init then sizes and centers the
 * screen from the background region. Each frame the draw method stores the mouse position relative
 * to the screen and turns raw button state into one-frame click flags. It then lets the parent
 * draw and renders the tooltips queued while drawing. The foreground draws the info lines, the
 * item name plaque, subclass extras and the helper column, each with a fresh color and matrix.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.item;

import codechicken.nei.recipe.GuiCraftingRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import su.ixneren.kislorod4ik.advanced.client.gui.MetaImage;
import su.ixneren.kislorod4ik.advanced.client.gui.interfaces.GuiItemStackDrawer;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipData;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipUtils;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.Cords.Cord;
import su.ixneren.kislorod4ik.advanced.common.Cords.Obj;
import su.ixneren.kislorod4ik.advanced.common.containers.item.ContainerForItem;
import su.ixneren.kislorod4ik.advanced.common.containers.item.inventory.InventoryForItem;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;
import su.ixneren.lib.api.mcfonts.McFonts;

/**
 * FieldDefaults makes fields without an explicit modifier protected, so subclasses can reach bg,
 * helpersCurrentY and renderInvName directly.
 */
@FieldDefaults(level = AccessLevel.PROTECTED)
public abstract class GuiItemBase<
    I extends InventoryForItem,
    C extends ContainerForItem
    >
    extends GuiContainer implements GuiItemStackDrawer {

    public static final MetaImage HELPERS = MetaImage.of(new ResourceLocation("metaadvanced", "textures/gui/helpers.png"));

    @Getter
    final I inventory;
    @Getter
    final C container;
    final MetaImage bg;

    /**
     * These are relative to the screen's left and top edges and are refreshed at the start of
     * every frame.
     */
    public int mouseX, mouseY;
    /**
     * True only on the frame the left button goes down, not while it is held.
     */
    public boolean mouseClicked;
    public boolean mouseRightClicked;

    /**
     * Cleared at the start of every frame, so entries must be added again on each draw.
     */
    public List<Cords.Obj> skipAreaRenderForNEI = new ArrayList<>();

    @Getter
    @Setter
    @Accessors(chain = true)
    Cord infoCord, cordHelpers;

    @Getter
    @Setter
    @Accessors(chain = true)
    Obj background, slot;

    int helpersCurrentY;

    /**
     * Remembers that a button was already held on the previous frame, so a held press does not
     * fire again.
     */
    private boolean mouseDown;

    boolean renderInvName = true;

    public GuiItemBase(C container, ResourceLocation bg) {
        super(container);
        this.container = container;
        inventory = (I) container.getInventoryForItem();
        this.bg = MetaImage.of(bg);
    }

    @Override
    public void func_73866_w_() {
        // Set before initSettings so a subclass can replace the helper position.
        setCordHelpers(Cords.GUI_HELPER_INFO);
        initSettings();
        // The width adds 64 beyond the background, but centering uses the background width alone.
        // For example, a 480-wide screen with a 176-wide background gives a left edge of
        // (480-176)/2 = 152.
        field_146999_f = background.w + 64;
        field_147000_g = background.h;
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - background.w) / 2;
        field_147009_r = (field_146295_m - background.h) / 2;
    }

    @Override
    public void drawMetaItemStack(ItemStack stack, int x, int y, String sign) {
        // Routes through the override below so callers of the interface get the same state
        // wrapping.
        func_146982_a(stack, x, y, sign);
    }

    @Override
    public void func_146982_a(ItemStack stack, int x, int y, String sign) {
        // The super call sits inside a matrix push/pop between two RenderHelper calls, so any
        // transform it leaves does not outlast this method.
        RenderHelper.func_74520_c();
        GL11.glPushMatrix();
        super.func_146982_a(stack, x, y, sign);
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
    }

    public void drawItemStack(ItemStack stack, Cord pos, String sign) {
        func_146982_a(stack, pos.x, pos.y, sign);
    }

    public void drawItemStackIntoGUI(ItemStack itemStack, Cord pos) {
        drawItemStackIntoGUI(itemStack, pos.x, pos.y);
    }

    // Draws the stack with a translucent white overlay on top of it
    public void drawItemStackIntoGUI(ItemStack itemstack, int posX, int posY) {
        // A null stack draws nothing.
        if (itemstack != null) {
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_LIGHTING);


            // A z scale of 0 flattens everything drawn after it onto one depth, so the item and
            // the overlay quad share a plane.
            GL11.glScaled(1.0, 1.0, 0);
            func_146982_a(itemstack, posX, posY, "");

            // The overlay is a 16 by 16 square at the item's corner, the size of one item icon.
            renderQuad2D(posX, posY);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glPopMatrix();
        }
    }

    private void renderQuad2D(double x, double y) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1F, 1F, 1F, 0.3F);
        // Texturing is off so the quad gets a flat color; it is turned back on at the end.
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78377_a(x, y + 16, 0);
        tessellator.func_78377_a(x + 16, y + 16, 0);
        tessellator.func_78377_a(x + 16, y, 0);
        tessellator.func_78377_a(x, y, 0);
        tessellator.func_78381_a();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    @Override
    public void func_73863_a(int mx, int my, float ticks) {
        // For example, a mouse at x 200 with a left edge of 152 gives mouseX 48.
        mouseX = mx - field_147003_i;
        mouseY = my - field_147009_r;
        // The list is cleared and the click flags updated before the parent draws, so everything
        // drawn this frame sees fresh state. Tooltips queued during drawing render afterwards, on
        // top.
        skipAreaRenderForNEI.clear();
        mouseClicked();
        super.func_73863_a(mx, my, ticks);
        TooltipUtils.renderCurrentTooltips(this);
    }

    // Sets the click flags only on the frame a mouse button goes down
    private void mouseClicked() {
        mouseClicked = false;
        mouseRightClicked = false;

        // Left is checked first. While the left button is held, a right press is never noticed,
        // because mouseDown only clears once neither button is down.
        if(Mouse.isButtonDown(0)){
            if(!mouseDown){
                mouseClicked = true;
                mouseDown = true;
            }
        }
        else if(Mouse.isButtonDown(1)){
            if(!mouseDown){
                mouseRightClicked = true;
                mouseDown = true;
            }
        }
        else if(mouseDown){
            mouseDown = false;
        }
    }

    /**
     * Must at least set background; the other layout regions are optional.
     */
    protected abstract void initSettings();

    /**
     * Each returned line is drawn 10 pixels below the previous one; an empty list draws nothing.
     */
    protected List<String> getInfo() {
        return new ArrayList<>();
    }


    protected void drawAdditionalForegroundElements(int mx, int my) {

    }

    protected void drawLeftHelpers() {
        // Resets on every call so the icons stack from the top again each frame.
        helpersCurrentY = cordHelpers.y;

        String neiRecipesId = GuiUtils.getRecipeCraftingId(this);
        // The recipe icon appears only when the screen has a non-empty crafting id.
        if(neiRecipesId != null && !neiRecipesId.isEmpty()) {
            HELPERS.bind().render(cordHelpers.x, helpersCurrentY, Cords.HELPER_RECIPES);
            // Hovering queues the tooltip even without a click; a left click on the same frame
            // opens that recipe view.
            if(drawAreaFrameTooltip(cordHelpers.x, helpersCurrentY, Cords.HELPER_RECIPES.w, Cords.HELPER_RECIPES.h, Langs.ALL_RECIPES::getWithList) && mouseClicked) {
                GuiCraftingRecipe.openRecipeGui(neiRecipesId);
            }
            // Moves down by the icon height so any later helper stacks below it.
            helpersCurrentY += Cords.HELPER_RECIPES.h;
        }
    }


    @Override
    protected void func_146979_b(int mx, int my) {
        if(infoCord != null) {
            GL11.glPushMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Text starts 2 pixels in and 3 down from infoCord.
            int x = infoCord.x + 2, y = infoCord.y + 3;
            for(String line : getInfo()) {
                field_146289_q.func_78276_b(line, x, y, 0xFFFFFF);
                y += 10;
            }


            GL11.glPopMatrix();
        }

        if(renderInvName) {
            // Needs a non-null stack in the inventory whenever renderInvName is true.
            String name = inventory.getItemStack().func_82833_r();
            GL11.glPushMatrix();
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            // The plaque adds 8 for padding and 16 more beyond the text, and is centered on the
            // background. For example, text 60 wide gives width 84 and x (176-84)/2 = 46 on a
            // 176-wide background; text sits 12 in.
            int width = McFonts.FIVE.func_78256_a(name) + 8 + 16;
            int x = (background.w - width) / 2;
            GuiUtils.drawFrame(x, -9, width, 19);
            McFonts.FIVE.func_78276_b(name, x + 4 + 8, -4, 0xFFFFFF);
            GL11.glPopMatrix();
        }

        // Each part gets its own push/pop and a white color, so one part's color or transform
        // cannot leak into the next.
        GL11.glPushMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        drawAdditionalForegroundElements(mx, my);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        drawLeftHelpers();
        GL11.glPopMatrix();
        RenderHelper.func_74520_c();

    }

    /**
     * Hit-tests in screen-relative coordinates, then adds left and top back to place the tooltip
     * on screen. The supplier runs only on hover, and the result lets callers pair hover with a
     * click.
     */
    protected boolean drawAreaFrameTooltip(int x, int y, int w, int h, Supplier<List<String>> fun) {
        if(GuiUtils.isOver(mouseX, mouseY, x, y, w, h)) {
            TooltipUtils.listToRenderTooltip.add(TooltipData.of(field_147003_i + mouseX, field_147009_r + mouseY, fun.get()));
            return true;
        }
        return false;
    }

    protected boolean drawAreaFrameTooltip(Obj obj, Supplier<List<String>> fun) {
        return drawAreaFrameTooltip(obj.x, obj.y, obj.w, obj.h, fun);
    }

    /**
     * Both default to this screen's background texture; override one to take that bar's sprite
     * from another image.
     */
    protected MetaImage getImageForEnergyBar() {
        return bg;
    }

    protected MetaImage getImageForProgressBar() { return bg; }

    protected void drawAdditionalBackgroundElements(int mx, int my) {
        if(slot != null) {
            // The loop variable shadows the field, so this.slot is the frame region. Drawing it 1
            // pixel up and left puts it around each slot.
            for(Slot slot : container.getNeedRenderSlots()) {
                bg.bind().render(field_147003_i + slot.field_75223_e - 1, field_147009_r + slot.field_75221_f - 1, this.slot.x, this.slot.y, this.slot.w, this.slot.h);
            }
        }
    }

    @Override
    protected void func_146976_a(float f, int mx, int my) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(770, 771);
        // Copies the background region from the texture's corner to the screen's left and top;
        // blending is on for this draw only.
        bg.bind().render(field_147003_i, field_147009_r, 0, 0, background.w, background.h);
        GL11.glDisable(GL11.GL_BLEND);
        drawAdditionalBackgroundElements(mx, my);
        GL11.glDisable(GL11.GL_BLEND);
    }

    protected void playButtonPressSound() {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
    }

    public boolean isLeftOrRightShiftPressed() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }

    public boolean isShiftClicked() {
        // True only on the press frame, since mouseClicked lasts a single frame.
        return isLeftOrRightShiftPressed() && mouseClicked;
    }

    public boolean isShiftRightClicked() {
        return isLeftOrRightShiftPressed() && mouseRightClicked;
    }

    public boolean isHover(double x, double y, double w, double h) {
        // The bounds are strict, so edges do not count: with x 10 and w 16, only mouseX 11 through
        // 25 hovers.
        return mouseX > x && mouseX < x + w && mouseY > y && mouseY < y + h;
    }
}
