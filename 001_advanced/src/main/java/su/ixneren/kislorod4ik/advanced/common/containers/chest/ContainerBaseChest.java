/*
 * Base container for the large chests. It opens the chest inventory when built and closes it when
 * the container closes. It adds a fixed 9 by 18 grid of SlotAdvancedChest slots first and leaves
 * the player slots to subclasses through initPlayerSlots. Its change detection sends an
 * S2CChestSyncSlot packet to each server player watching for every slot that changed. syncData
 * puts a given stack and count into a slot.
 */
package su.ixneren.kislorod4ik.advanced.common.containers.chest;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerBase;
import su.ixneren.kislorod4ik.advanced.common.containers.chest.slot.SlotAdvancedChest;
import su.ixneren.kislorod4ik.advanced.common.packets.S2CChestSyncSlot;
import su.ixneren.kislorod4ik.advanced.common.tiles.chest.TileEntityBaseChest;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;

public abstract class ContainerBaseChest extends ContainerBase<TileEntityBaseChest> {
    /**
     * The same object as the tile passed to super, kept under the chest type for subclasses.
     */
    public final TileEntityBaseChest tileEntity;

    public ContainerBaseChest(TileEntityBaseChest tileEntity, EntityPlayer player) {
        super(player, tileEntity, 0, 0);
        this.tileEntity = tileEntity;
        // Opened here and closed again in func_75134_a, so each open is matched by one close.
        tileEntity.func_70295_k_();
        this.initTileSlots();
    }

    protected void initTileSlots() {
        for (int row = 0; row < 9; ++row) {
            for (int col = 0; col < 18; ++col) {
                // Indices run row by row from 0 to 161, spaced 18 pixels apart from (8, 8). For
                // example, row 1, column 2 is index 20 at (44, 26).
                int index = row * 18 + col;
                this.func_75146_a(new SlotAdvancedChest(tileEntity, index, 8 + 18 * col, 8 + 18 * row, this));
            }
        }
    }

    protected void initPlayerSlots(EntityPlayer player, int posX, int posY) {
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                // The main rows use player indices 9 to 35, and the hotbar (0 to 8) sits 58 pixels
                // below the top row.
                this.func_75146_a(new Slot(player.field_71071_by, 9 + y * 9 + x, posX + 18 * x, posY + 18 * y));
            }
        }

        for (int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(player.field_71071_by, i, posX + 18 * i, posY + 58));
        }
    }

    public final boolean func_75145_c(EntityPlayer player) {
        return this.tileEntity.func_70300_a(player);
    }

    @Override
    public final void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        this.tileEntity.func_70305_f();
    }

    @Override
    protected void addAdditionalSlots(int tier) {

    }

    @Override
    protected Cords.Cord getCordInvSlots(int tier) {
        // There is no inventory Cord, since initPlayerSlots places the player slots instead.
        return null;
    }

    @Override
    public void func_75142_b() {
        if (!this.field_75149_d.isEmpty()) {
            for (int i = 0; i < this.field_75151_b.size(); ++i) {
                ItemStack itemstack = ((Slot) this.field_75151_b.get(i)).func_75211_c();
                // field_75153_a holds the last synced copy of each slot, and a slot is sent again
                // only when it differs from that copy.
                ItemStack itemstack1 = (ItemStack) this.field_75153_a.get(i);
                if (!StackUtils.isItemStackEqualFast(itemstack1, itemstack)) {
                    // A copy is stored so that later changes to the live stack show up on the next
                    // pass.
                    itemstack1 = itemstack == null ? null : itemstack.func_77946_l();
                    this.field_75153_a.set(i, itemstack1);
                    NBTTagCompound tag = new NBTTagCompound();
                    tag.func_74777_a("Slot", (short) i);
                    if (itemstack1 != null) {
                        tag.func_74768_a("intCount", itemstack1.field_77994_a);
                    }

                    // Stack sizes may exceed the vanilla limit, so changed slots are sent with a custom packet
                    for (Object crafter : this.field_75149_d) {
                        ICrafting bCrafting = (ICrafting) crafter;
                        if (bCrafting instanceof EntityPlayerMP) {
                            new S2CChestSyncSlot(itemstack1, i).sendToPlayer((EntityPlayerMP) bCrafting);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the given stack's count to stackSize before putting it in the slot, or empties the slot
     * when the stack is null. The slot index must be inside this container's slot list.
     */
    public void syncData(ItemStack itemStack, int slot, int stackSize) {
        if (itemStack != null) {
            itemStack.field_77994_a = stackSize;
            ((Slot) this.field_75151_b.get(slot)).func_75215_d(itemStack);
        } else {
            ((Slot) this.field_75151_b.get(slot)).func_75215_d(null);
        }
    }
}
