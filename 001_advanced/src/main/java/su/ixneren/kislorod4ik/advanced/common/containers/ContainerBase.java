/*
 * Builds the slot layout of a tile's container. Unless a subclass turns the hook off, the
 * constructor calls initSlots, which lets the subclass add tile slots through addAdditionalSlots
 * and then lays out the 36 player slots at the coordinate getCordInvSlots returns.
 * IContainerBase's placement helpers share the x and y fields through unpackCord, and
 * addSlotToContainer records which slots the GUI draws.
 */
package su.ixneren.kislorod4ik.advanced.common.containers;

import ic2.core.ContainerFullInv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.misc.IMetaUpgradableBlock;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.SyncableUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;

public abstract class ContainerBase<Tile extends TileEntity & IInventory> extends ContainerFullInv<Tile>
                                                                          implements IContainerNeedRenderSlots,
                                                                          IContainerBase {

    public final List<Slot> upgradeSlots = new ArrayList<>();
    /**
     * Step between neighbouring slots; 18 by default.
     */
    @Getter
    protected final int slotPadding;
    /**
     * Extra gap before the hotbar row; 4 by default.
     */
    protected final int hotBarPadding;
    @Getter
    public Tile tile;
    @Getter
    public List<Slot> needRenderSlots = new ArrayList<>();
    @Getter
    protected int x;
    @Getter
    protected int y;

    /**
     * Slot setup runs here, before any subclass constructor body, so a layout that needs subclass
     * fields must disable isNeedAutoInitSlots and call initSlots later.
     */
    public ContainerBase(EntityPlayer player, Tile base, int slotPadding, int hotBarPadding) {
        super(player, base, 0);
        tile = base;
        this.slotPadding = slotPadding;
        this.hotBarPadding = hotBarPadding;

        if (isNeedAutoInitSlots()) {
            initSlots(player);
        }
    }

    public ContainerBase(EntityPlayer player, Tile base) {
        this(player, base, 18, 4);
    }

    protected boolean isNeedAutoInitSlots() {
        return true;
    }

    /**
     * Tiles that aren't TileBaseInventory get tier 0; tile slots come first, so they take the
     * lower container indices.
     */
    protected <T> T initSlots(EntityPlayer player) {
        int tier = tile instanceof TileBaseInventory ? ((TileBaseInventory) tile).getTier() : 0;

        addAdditionalSlots(tier);

        addCustomPlayerInventorySlots(player, tier);

        return (T) this;
    }

    /**
     * Each upgrade index gets a wrapper at -1,-1 that joins the container and upgradeSlots but
     * never needRenderSlots.
     */
    protected void processUpgradeSlots() {
        if (tile instanceof IMetaUpgradableBlock) {
            InvSlotUpgrade invSlotsUpgrades = ((IMetaUpgradableBlock) tile).getUpgradeSlots();
            if (invSlotsUpgrades != null) {
                for (int i = 0; i < invSlotsUpgrades.size(); i++) {
                    upgradeSlots.add(
                        func_75146_a(IContainerBase.createSlotInvSlot(invSlotsUpgrades, i, -1, -1))
                    );
                }
            }
        }
    }

    protected abstract void addAdditionalSlots(int tier);

    @Override
    public void unpackCord(Cords.Cord cord) {
        this.x = cord.x;
        this.y = cord.y;
    }

    @Override
    public void unpackCord(Cords.Obj obj) {
        this.x = obj.x;
        this.y = obj.y;
    }

    @Override
    public Slot addSlotToContainer(Slot slot, boolean needRender) {
        if (needRender) {
            this.needRenderSlots.add(slot);
        }
        return func_75146_a(slot);
    }

    /**
     * A null coordinate skips the player inventory. Indices 9 to 35 fill three rows of nine, then
     * hotbar 0 to 8 goes below: with origin 8,84, padding 18 and gap 4, the rows sit at y 84, 102
     * and 120 and the hotbar at 142.
     */
    protected void addCustomPlayerInventorySlots(EntityPlayer player, int tier) {
        Cords.Cord cordInv = this.getCordInvSlots(tier);

        if (cordInv == null) return;

        int x = cordInv.x;
        int y = cordInv.y;

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                func_75146_a(new Slot(player.field_71071_by, j + (i + 1) * 9, x, y));
                x += slotPadding;
            }
            y += slotPadding;
            x = cordInv.x;
        }

        y += hotBarPadding;

        for (int i = 0; i < 9; i++) {
            func_75146_a(new Slot(player.field_71071_by, i, x, y));
            x += slotPadding;
        }
    }

    protected void addPlayerInventorySlots(EntityPlayer player, int width, int height) {

    }

    @Override
    public List<String> getNetworkedFields() {
        // Empty without a tile; otherwise the superclass field names are pushed into the tile's
        // sync data under TypeSync.CONTAINER.
        return tile == null ? Collections.emptyList() : SyncableUtils.getData(tile)
            .push(TypeSync.CONTAINER, super.getNetworkedFields());
    }

    protected abstract Cords.Cord getCordInvSlots(int tier);
}
