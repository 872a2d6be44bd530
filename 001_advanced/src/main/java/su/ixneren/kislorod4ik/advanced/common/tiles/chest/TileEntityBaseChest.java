/*
 * Base tile for large chests: it owns an InventoryAdvancedChest with slotSize real slots plus one
 * extra insert-only index, keeps its own per-slot limit, and saves stacks with an int count.
 * Opening and closing change numPlayersUsing and broadcast it as block event 1, which
 * func_145842_c stores so the IChest lid logic run from func_145845_h can animate it. The full NBT
 * is sent to clients in the description packet and read back in onDataPacket, both through the
 * final read/write pair that calls the overridable custom NBT hooks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chest;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.containers.chest.inventory.InventoryAdvancedChest;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public abstract class TileEntityBaseChest extends TileEntity implements
        IInventory,
        ITileHasGui,
        IChest<TileEntityBaseChest>
{
    /**
     * Backing storage; the methods here read and write its contents directly, using indexes 0 to
     * slotSize - 1.
     */
    @Getter protected final InventoryAdvancedChest internalInventory;
    @Getter private final int slotSize;
    /**
     * The per-slot limit that getSpaceInSlot measures against; subclasses reset it after loading.
     */
    @Getter @Setter private int maxStackSize;
    /**
     * Counts calls to func_145845_h, and drives both the staggered recount in IChest and
     * updateOnInterval.
     */
    @Getter private int ticker;
    @Getter @Setter private int facing;

    // Rendering
    @Getter float lidAngle;
    @Getter float prevLidAngle;
    /**
     * The viewer count, kept in step between server and clients through block event 1; the lid
     * opens while it is above zero.
     */
    @Getter private int numPlayersUsing;

    public TileEntityBaseChest(int maxStackSize, int slotSize) {
        this.internalInventory = new InventoryAdvancedChest(this, slotSize);
        this.maxStackSize = maxStackSize;
        this.slotSize = slotSize;
    }

    @Override
    public final boolean func_70300_a(EntityPlayer player) {
        // Any tile other than this one at this chest's own coordinates means the block was removed
        // or replaced, so the chest is no longer usable.
        TileEntity tileAtCoords = this.field_145850_b.func_147438_o(
            this.field_145851_c, this.field_145848_d, this.field_145849_e);
        if (tileAtCoords != this) {
            return false;
        }

        // A squared distance of 64 means the player must be within 8 blocks of the block's centre.
        return player.func_70092_e(
            this.field_145851_c + 0.5,
            this.field_145848_d + 0.5,
            this.field_145849_e + 0.5) <= 64.0;
    }

    @Override
    public final void func_70295_k_() {
        if (field_145850_b == null) return;

        // A count pushed below zero by extra closes is reset before this opener is counted.
        if (numPlayersUsing < 0) {
            numPlayersUsing = 0;
        }

        // The new count goes out as event 1 so that clients update their lid state.
        field_145850_b
            .func_147452_c(field_145851_c, field_145848_d, field_145849_e, func_145838_q(), 1, ++numPlayersUsing);
    }

    @Override
    public final void func_70305_f() {
        if (field_145850_b != null) {
            field_145850_b
                .func_147452_c(field_145851_c, field_145848_d, field_145849_e, func_145838_q(), 1, --numPlayersUsing);
        }
    }

    @Override
    public final Packet func_145844_m() {
        NBTTagCompound nbt = new NBTTagCompound();
        // The packet carries everything func_145841_b writes, every stack included, so the client
        // copy matches the server.
        func_145841_b(nbt);

        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, nbt);
    }

    public final void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }

    // Networking
    @Override
    public final boolean func_145842_c(int argument, int value) {
        // Only event 1 is handled here; any other event falls through to the TileEntity default.
        if (argument == 1) {
            this.numPlayersUsing = value;
            return true;
        }
        else return super.func_145842_c(argument, value);
    }

    public void func_70299_a(int slot, ItemStack itemStack) {
        // A null stack just clears the slot.
        if (itemStack == null) {
            internalInventory.contents[slot] = null;
            func_70296_d();
            return;
        }

        int perfectSlot = findSlotFor(itemStack);

        // Index slotSize is the extra insert-only slot, so a stack put there is ignored unless it
        // can merge into an existing stack. Empty or negative stacks are ignored for every slot.
        if ((slot >= slotSize && perfectSlot == -1) || itemStack.field_77994_a <= 0) {
            return;
        }

        // This is the merge case. With a limit of 64, slot 5 holding 60, and 10 items put into
        // slot 0, four go into slot 5. The other six are retried at slot 0, where they land if no
        // other stack can take them.
        if (perfectSlot != -1 && perfectSlot != slot) {
            int requestedSlot = slot;
            slot = perfectSlot;

            ItemStack slotStack = internalInventory.contents[slot];

            if (slotStack != null && getSpaceInSlot(slotStack.field_77994_a) > 0) {
                int itemsToAdd = Math.min(getSpaceInSlot(slotStack.field_77994_a), itemStack.field_77994_a);

                internalInventory.contents[slot].field_77994_a += itemsToAdd;
                itemStack.field_77994_a -= itemsToAdd;

                if (itemStack.field_77994_a > 0) {
                    func_70299_a(requestedSlot, itemStack);
                    return;
                }
            }

            else {
                internalInventory.contents[slot] = itemStack;
            }
        }

        else if (perfectSlot != -1) {
            // When the target slot already matches, its stack object stays and takes the incoming
            // count, while the incoming stack takes the old count. For example, slot 30 with
            // incoming 40 gives dif -10, so the slot ends at 40.
            ItemStack slotStack = internalInventory.contents[slot];

            int dif = slotStack.field_77994_a - itemStack.field_77994_a;

            slotStack.field_77994_a -= dif;
            itemStack.field_77994_a += dif;

            if (slotStack.field_77994_a <= 0) {
                internalInventory.contents[slot] = null;
            }
        }

        else {
            internalInventory.contents[slot] = itemStack;
        }

        // Marks the tile as changed so the new contents are saved.
        func_70296_d();
    }

    /**
     * Returns the first slot holding a stackable, matching stack with room left, or -1 if there is
     * none; empty slots are never chosen.
     */
    private int findSlotFor(@Nonnull ItemStack itemStack) {
        for (int i = 0; i < slotSize; i++) {
            ItemStack slotStack = internalInventory.contents[i];

            if (slotStack != null && slotStack.func_77985_e() && StackUtils
                .isItemStackEqualFast(slotStack, itemStack) && getSpaceInSlot(slotStack.field_77994_a) > 0) {
                return i;
            }
        }

        return -1;
    }

    /**
     * This can be negative if a slot already holds more than the current limit, for example after
     * the limit was lowered.
     */
    public int getSpaceInSlot(int stackSize) {
        return maxStackSize - stackSize;
    }

    // TileEntity
    @Override
    public final void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        // Subclass data goes through writeCustomNBT and readCustomNBT because these two wrappers
        // are final.
        writeCustomNBT(nbt);
    }

    @Override
    public final void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        readCustomNBT(nbt);
    }

    // NBT
    public void readCustomNBT(NBTTagCompound nbt) {
        facing = nbt.func_74762_e("facing");

        NBTTagList tagList = nbt.func_150295_c("Contents", 10);
        for (int i = 0; i < tagList.func_74745_c(); i++) {
            NBTTagCompound tag = tagList.func_150305_b(i);
            short slot = tag.func_74765_d("Slot");

            // Saved slots outside 0 to slotSize - 1 are skipped.
            if (slot >= 0 && slot < slotSize) {
                // Loading writes each stack straight into its saved slot.
                internalInventory.contents[slot] = readItemStackFromNbt(tag);
            }
        }
    }

    public void writeCustomNBT(NBTTagCompound nbt) {
        nbt.func_74768_a("facing", facing);

        NBTTagList tagList = new NBTTagList();
        boolean hasItems = false;

        for (int i = 0; i < slotSize; i++) {
            ItemStack itemStack = func_70301_a(i);

            if (itemStack != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.func_74777_a("Slot", (short) i);

                tagList.func_74742_a(writeItemStackToNbt(tag, itemStack));

                hasItems = true;
            }
        }

        // For an empty chest the Contents list is left out. Reading then finds an empty list and
        // leaves every slot as it was.
        if (hasItems) {
            nbt.func_74782_a("Contents", tagList);
        }
    }

    private static ItemStack readItemStackFromNbt(NBTTagCompound nbt) {
        ItemStack itemStack = ItemStack.func_77949_a(nbt);

        if (itemStack == null) {
            return null;
        }

        // The int count replaces the byte count that vanilla ItemStack saving stores, so stacks
        // above 127 survive a reload.
        itemStack.field_77994_a = nbt.func_74762_e("intCount");
        if (nbt.func_74764_b("tag")) {
            itemStack.func_77982_d(nbt.func_74775_l("tag"));
        }

        return itemStack;
    }

    private static NBTTagCompound writeItemStackToNbt(NBTTagCompound nbt, ItemStack itemStack) {
        itemStack.func_77955_b(nbt);

        nbt.func_74768_a("intCount", itemStack.field_77994_a);
        if (itemStack.field_77990_d != null) {
            nbt.func_74782_a("tag", itemStack.field_77990_d);
        }

        return nbt;
    }

    public int func_70302_i_() {
        // One index past the real slots exposes the extra insert slot, and reading that index
        // always returns null.
        return slotSize + 1;
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        // The ticker is advanced before the lid update, so IChest sees this tick's value.
        ticker++;

        updateLidAngle();
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot <= slotSize - 1 ? internalInventory.func_70301_a(slot) : null;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // The extra slot at index slotSize only accepts items that can merge into an existing stack
        return slot != slotSize || findSlotFor(itemStack) != -1;
    }

    @Override
    public ItemStack func_70298_a(int slot, int howMuch) {
        return internalInventory.func_70298_a(slot, howMuch);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return internalInventory.func_70304_b(slot);
    }

    @Override
    public int func_70297_j_() {
        return internalInventory.func_70297_j_();
    }

    @Override
    public String func_145825_b() {
        return "";
    }

    @Override
    public final boolean func_145818_k_() {
        return false;
    }

    public boolean updateOnInterval(int rate) {
        // rate must not be zero; with a rate of 20 this is true every twentieth tick.
        return ticker % rate == 0;
    }

    @Override
    public TileEntityBaseChest tile() {
        return this;
    }

    @Override
    public int ticker() {
        return ticker;
    }

    @Override
    public float prevLidAngle() {
        return prevLidAngle;
    }

    @Override
    public float lidAngle() {
        return lidAngle;
    }

    @Override
    public int numPlayersUsing() {
        return numPlayersUsing;
    }

    @Override
    public void setPrevLidAngle(float angle) {
        prevLidAngle = angle;
    }

    @Override
    public void setLidAngle(float angle) {
        lidAngle = angle;
    }

    @Override
    public void setNumPlayersUsing(int numPlayers) {
        numPlayersUsing = numPlayers;
    }
}
