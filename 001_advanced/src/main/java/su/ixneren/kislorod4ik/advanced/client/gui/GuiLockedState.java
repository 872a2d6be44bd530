/*
 * Adds recipe locking to a GuiBase screen: a helper button that asks the server to store or clear
 * the locked recipe, and faint copies of locked stacks in input slots that are empty. The lock
 * state and stacks come from the helper returned by getHelper.
 */
package su.ixneren.kislorod4ik.advanced.client.gui;

import ic2.core.block.invslot.InvSlot;

import java.util.Collections;
import java.util.List;

import lombok.Setter;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.kislorod4ik.advanced.client.utils.INeiHandler;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.containers.IContainerLockedState;
import su.ixneren.kislorod4ik.advanced.common.packets.C2STileEntityLockedState;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;

@Setter
public abstract class GuiLockedState<Tile extends TileBaseInventory & IInventory,
        Container extends ContainerBase<Tile> & IContainerLockedState<Tile>>
        extends GuiBase<Tile, Container>
        implements INeiHandler {

    protected Cords.Cord itemStackCords = Cords.Cord.of(55, 23);
    /**
     * Number of columns in the input slot grid, used to find where each locked stack is drawn.
     */
    protected int amountSlotsInLine = 4;
    protected String titleLocked = "Нажмите, чтобы сбросить рецепт";
    protected String titleUnlocked = "Нажмите, чтобы запомнить рецепт";

    public GuiLockedState(Container tile, ResourceLocation bg) {
        super(tile, bg);
    }

    /**
     * Метод возвращает helper который хранит заблокированные стаки такого типа,
     * за которые отвечает данное гуи
     */
    protected abstract LockedSlotsHelper getHelper();

    /**
     * Добавляет к хелперам кнопку запоминания или сброса рецепта
     */
    @Override
    protected void drawLeftHelpers() {
        // Runs the parent helpers first so this button is placed below them in the column.
        super.drawLeftHelpers();

        boolean locked = getHelper().isLocked();
        Cords.Obj cords = locked ? Cords.HELPER_LOCKED : Cords.HELPER_UNLOCKED;
        List<String> info = locked ? Collections.singletonList(titleLocked) : Collections.singletonList(titleUnlocked);

        HELPERS.bind().render(cordHelpers.x, helpersCurrentY, cords);
        // The packet carries no state, so the server decides whether to lock or reset; the sound
        // plays on the same click.
        if (drawAreaFrameTooltip(cordHelpers.x, helpersCurrentY, cords.w, cords.h, () -> info) && mouseClicked) {
            new C2STileEntityLockedState().sendToServer();
            playButtonPressSound();
        }
        // Moves the column cursor down so any later helper is placed below this button.
        helpersCurrentY += cords.h;
    }

    @Override
    protected void drawAdditionalForegroundElements(int mouseX, int mouseY) {
        InvSlot inputSlots = tile.getInputSlots();

        // Slot i is placed at column i % amountSlotsInLine and row i / amountSlotsInLine, 18 px
        // apart; with 4 columns, slot 5 lands at (55 + 18, 23 + 18) = (73, 41).
        for (int i = 0; i < inputSlots.size(); i++) {
            ItemStack lockedStack = getHelper().getLockedStack(i);
            // A locked stack is shown only while its slot is empty, so real items are never
            // covered.
            if (lockedStack != null && inputSlots.get(i) == null) {
                drawItemStackIntoGUI(lockedStack,
                        itemStackCords.x + 18 * (i % amountSlotsInLine),
                        itemStackCords.y + 18 * (i / amountSlotsInLine)
                );
            }
        }
    }
}
