/*
 * Base client screen for encoder tiles. On each foreground pass it reads the tile's core and
 * recipe state, then draws save, delete and clear buttons. Each button's enabled state and
 * disabled tooltip come from a paired predicate and tooltip method, and a click sends that
 * button's network action. Input slots also take non-item AE contents. A right click with such a
 * container, or a dragged stack, rebuilds the whole input array with one slot replaced and sends
 * it to the server. The background pass lays out the pattern slots in a grid to the right of the
 * main background.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied;

import appeng.api.storage.data.AEStackInteractionRegistry;
import appeng.api.storage.data.IAEStack;
import appeng.core.localization.ButtonToolTips;

import ic2.core.slot.SlotInvSlot;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.ae2.misc.AE2StackInteractionUtils;
import su.ixneren.kislorod4ik.advanced.client.gui.GuiBase;
import su.ixneren.kislorod4ik.advanced.client.utils.GuiUtils;
import su.ixneren.kislorod4ik.advanced.client.utils.MetaButtons;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipData;
import su.ixneren.kislorod4ik.advanced.client.utils.TooltipUtils;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.ContainerAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SSetEncoderInputs;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.TileAE2BaseEncoder;
import su.ixneren.kislorod4ik.advanced.common.utils.Langs;

public abstract class GuiAE2BaseEncoder<
    Recipe,
    RecipeManager extends IRecipeHelper<Recipe>,
    Tile extends TileAE2BaseEncoder<Recipe, RecipeManager>,
    Container extends ContainerAE2BaseEncoder<Recipe, RecipeManager, Tile>>
    extends GuiBase<Tile, Container> {

    /**
     * Taken from the tile at construction; it supplies the per-core pattern limit that the save
     * button checks.
     */
    protected RecipeManager recipeManager;
    /**
     * Refreshed at the start of every foreground draw, so the button predicates and tooltips read
     * this frame's core state.
     */
    protected boolean hasCore;

    public GuiAE2BaseEncoder(
        Container container,
        ResourceLocation bg) {
        super(container, bg);

        recipeManager = ((TileAE2BaseEncoder<?, RecipeManager>) container.base).helper;

        needRenderUpgradeHelper = false;
    }

    /**
     * Number of pattern slots per grid row. The background layout uses it as a divisor and
     * modulus, so it must be positive.
     */
    protected abstract int getAmountPatternsSlotsInLine();

    @Override
    protected void drawAdditionalForegroundElements(int mx, int my) {
        super.drawAdditionalForegroundElements(mx, my);

        // Must run before the buttons render, because the isEnable predicates and the
        // disabled-tooltip methods all read hasCore.
        hasCore = tile.coreSlots.hasCore();
        // The disabled reason sits inside a lambda, so it is computed only if render calls it.
        // When render returns true, the SAVE action is sent for this tile.
        if (MetaButtons.SAVE
            .render(
                this, getPosBtnSave(), isEnableSaveButton(), Langs.AE2_ENCODER_SAVE::get,
                ()->generateDisabledSaveButtonTooltip().get())) MetaButtons.SAVE.net.send(tile);

        if (MetaButtons.DELETE
            .render(
                this, getPosBtnDelete(), isEnableDeleteButton(), Langs.AE2_ENCODER_DELETE::get,
                ()->generateDisabledDeleteButtonTooltip().get()))
            MetaButtons.DELETE.net.send(tile);

        // The clear button is passed a constant true for enabled, so both of its tooltips use the
        // same text.
        if (MetaButtons.CROSS
            .render(
                this, getPosBtnCross(), true, Langs.AE2_ENCODER_CLEAR_RECIPE::get,
                Langs.AE2_ENCODER_CLEAR_RECIPE::get))
            MetaButtons.CROSS.net.send(tile);

        // Adds a left/right-click hint while the mouse is over an input slot and the carried stack
        // holds non-item AE content.
        drawStackInteractionTooltip();
    }

    protected boolean isEnableSaveButton() {
        // Saving needs a core, a current recipe that isn't stored yet, and room below the helper's
        // limit. For example, with a limit of 9 and amountRecipes at 9, the button is disabled.
        return hasCore && tile.hasCurrentRecipe && tile.amountRecipes < recipeManager.getMaxAmountPatternsInCore()
            && !tile.isCurrentRecipeAlready;
    }

    /**
     * Checks the reasons in the same order as isEnableSaveButton's conditions, so the first
     * failing one is shown. The final branch covers a missing current recipe.
     */
    protected Langs generateDisabledSaveButtonTooltip() {
        if (!hasCore) return Langs.AE2_ENCODER_NEED_CORE;
        else if (tile.amountRecipes >= recipeManager.getMaxAmountPatternsInCore())
            return Langs.AE2_ENCODER_MAX_RECIPES;
        else if (tile.isCurrentRecipeAlready) return Langs.AE2_ENCODER_ALREADY_ADDED;
        else return Langs.AE2_ENCODER_SET_RECIPE;
    }

    protected boolean isEnableDeleteButton() {
        // Deleting is possible only when the current recipe is already saved in the core.
        return hasCore && tile.hasCurrentRecipe && tile.isCurrentRecipeAlready;
    }

    protected Langs generateDisabledDeleteButtonTooltip() {
        // Reaches the not-saved message only when a core and a current recipe exist but the recipe
        // isn't stored.
        if (!hasCore) return Langs.AE2_ENCODER_NEED_CORE;
        else if (!tile.hasCurrentRecipe) return Langs.AE2_ENCODER_SET_RECIPE;
        else return Langs.AE2_ENCODER_RECIPE_NOT_SAVED;
    }

    /**
     * Multiplier buttons follow the delete button's rules, so they work only on saved recipes.
     * Override this method and its tooltip partner together.
     */
    protected boolean isEnableMultiplierButtons() {
        return isEnableDeleteButton();
    }

    protected Langs generateDisabledMultiplierButtonsTooltip() {
        return generateDisabledDeleteButtonTooltip();
    }

    /**
     * Button positions default to the one-to-one layout; screens with another layout override
     * these three getters.
     */
    protected Cords.Cord getPosBtnSave() {
        return Cords.AE2_ENCODER_ONE_2_ONE_BUTTON_SAVE;
    }

    protected Cords.Cord getPosBtnDelete() {
        return Cords.AE2_ENCODER_ONE_2_ONE_BUTTON_DELETE;
    }

    protected Cords.Cord getPosBtnCross() {
        return Cords.AE2_ENCODER_ONE_2_ONE_BUTTON_CROSS;
    }

    @Override
    protected void func_146984_a(Slot slot, int slotNumber, int mouseButton, int modifier) {
        // A right click (button 1) on an input slot tries to set it to the AE content of the
        // carried stack from func_70445_o. If that succeeds, the normal slot click is skipped;
        // otherwise the inherited handling runs.
        if (mouseButton == 1 && trySetContainedStack(slot, field_146297_k.field_71439_g.field_71071_by.func_70445_o()))
            return;
        super.func_146984_a(slot, slotNumber, mouseButton, modifier);
    }

    /**
     * The mouse position is shifted by field_147003_i/field_147009_r into GUI space before
     * hit-testing. Button 1 sets the contained AE stack's display form; any other button sets a
     * func_77946_l copy of the dragged stack. Returns false for a null stack or a point outside
     * every input slot.
     */
    public boolean handleNeiDrop(int mx, int my, ItemStack dragged, int button) {
        if (dragged == null) return false;
        SlotInvSlot slot = getInputSlotAt(mx - field_147003_i, my - field_147009_r);
        return slot != null && (button == 1 ? trySetContainedStack(slot, dragged) : setInput(slot, dragged.func_77946_l()));
    }

    private boolean trySetContainedStack(Slot mcslot, ItemStack carried) {
        // Only slots backed by the tile's inputSlots qualify; pattern slots and other slots fall
        // through to normal handling.
        if (!(mcslot instanceof SlotInvSlot slot) || slot.invSlot != tile.inputSlots) return false;
        IAEStack<?> contained = getContainedStack(carried);
        if (contained == null) return false;
        // The slot receives a display stack built from the contained AE stack, not the container
        // item itself.
        return setInput(slot, AEStackInteractionRegistry.createDisplayStack(contained));
    }

    /**
     * Clones the current contents so the local inventory array isn't edited. Only the packet
     * carries the change, as the full array with one index replaced. Returns true for any non-null
     * stack.
     */
    private boolean setInput(SlotInvSlot slot, ItemStack stack) {
        if (stack == null) return false;
        ItemStack[] inputs = tile.inputSlots.metaMods$getContents()
            .clone();
        inputs[slot.index] = stack;
        new C2SSetEncoderInputs(inputs).sendToServer();
        return true;
    }

    private void drawStackInteractionTooltip() {
        Slot hovered = getHoveredInputSlot();
        if (hovered == null) return;
        List<String> tooltip = getStackInteractionTooltip(hovered);
        // mouseX/mouseY are GUI-relative, so the GUI offsets are added back to place the tooltip
        // in screen space.
        if (tooltip != null) TooltipUtils.listToRenderTooltip.add(
            TooltipData.of(field_147003_i + mouseX, field_147009_r + mouseY, tooltip));
    }

    private SlotInvSlot getHoveredInputSlot() {
        // No offset is subtracted here because mouseX/mouseY are already relative to the GUI,
        // unlike handleNeiDrop's arguments.
        return getInputSlotAt(mouseX, mouseY);
    }

    private SlotInvSlot getInputSlotAt(int x, int y) {
        // Scans every container slot and returns the first input slot whose 16x16 area contains
        // the point, or null if none does.
        for (Object value : field_147002_h.field_75151_b) {
            if (!(value instanceof SlotInvSlot slot) || slot.invSlot != tile.inputSlots) continue;
            if (GuiUtils.isOver(x, y, slot.field_75223_e, slot.field_75221_f, 16, 16)) return slot;
        }
        return null;
    }

    private List<String> getStackInteractionTooltip(Slot slot) {
        ItemStack carried = field_146297_k.field_71439_g.field_71071_by.func_70445_o();
        IAEStack<?> contained = getContainedStack(carried);
        if (contained == null) return null;
        // The localized StackInteraction text is a format string, filled with the mouse button,
        // the Set action and a gray-prefixed name. The left-click line names the carried item; the
        // right-click line names its AE contents.
        String interaction = "§8" + ButtonToolTips.StackInteraction.getLocal();
        String configure = ButtonToolTips.Set.getLocal();
        return Arrays.asList(
            String.format(
                interaction,
                ButtonToolTips.LeftClick.getLocal(),
                configure,
                "§7" + carried.func_82833_r()),
            String.format(
                interaction,
                ButtonToolTips.RightClick.getLocal(),
                configure,
                "§7" + contained.getDisplayName()));
    }

    private IAEStack<?> getContainedStack(ItemStack carried) {
        // Tries the filled-container lookup first, then falls back to the registry. Item results
        // are rejected, so only non-item contents reach the input slots.
        IAEStack<?> contained = AE2StackInteractionUtils.getFilled(carried);
        if (contained == null) contained = AEStackInteractionRegistry.getStackFromItem(carried);
        return contained == null || contained.isItem() ? null : contained;
    }

    @Override
    protected void drawAdditionalBackgroundElements(int mx, int my) {
        super.drawAdditionalBackgroundElements(mx, my);

        // render dop slots
        if (!container.patternSlots.isEmpty()) {
            int amountInLine = getAmountPatternsSlotsInLine();
            // The drawn panel's area is added to skipAreaRenderForNEI.
            skipAreaRenderForNEI.add(
                GuiUtils.drawDopSlots(
                    field_147003_i + background.w,
                    field_147009_r + 4,
                    container.patternSlots.size(),
                    amountInLine));

            for (int i = 0; i < container.patternSlots.size(); i++) {
                Slot slot = (Slot) container.patternSlots.get(i);
                // Positions are recomputed every background frame from column i % amountInLine and
                // row i / amountInLine, 18 px apart, plus the helper border and a 1 px inset. For
                // example, with 9 per line, slot 10 lands in column 1, row 1.
                slot.field_75223_e = background.w + Cords.HELPERS_UPGRADE_BUILDER_LEFT.w + (i % amountInLine) * 18 + 1;
                slot.field_75221_f = 4 + Cords.HELPERS_UPGRADE_BUILDER_TOP.h + (i / amountInLine) * 18 + 1;
            }
        }
    }
}
