/*
 * Gives mana-using inventory tiles an int mana buffer with a fixed capacity, and exposes it
 * through Botania's pool, spark and throttled-packet interfaces. recieveMana adds incoming mana
 * and clamps it to the capacity. Subclasses spend mana with drainMana, which can also run as a dry
 * check. When a subclass sets hasInfMana, incoming mana is ignored, every drain succeeds without
 * touching the buffer, and the tile reports itself full. The buffer and the flag are synced to the
 * client, and only the buffer is saved.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.botania;

import java.util.List;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.AxisAlignedBB;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;

import vazkii.botania.api.mana.IManaPool;
import vazkii.botania.api.mana.IThrottledPacket;
import vazkii.botania.api.mana.spark.ISparkAttachable;
import vazkii.botania.api.mana.spark.ISparkEntity;

public abstract class TileBaseInventoryMana extends TileBaseInventory implements IManaPool, ISparkAttachable, IThrottledPacket {
    /**
     * Never exceeds manaCapacity because recieveMana clamps it, and drainMana subtracts only when
     * at least the amount is stored.
     */
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    @NBT("manaBuffer")
    protected int manaBuffer;

    /**
     * Set only by the constructor and not saved, so it always comes from the subclass's configured
     * value.
     */
    @Getter
    protected int manaCapacity;

    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    @Getter
    protected boolean hasInfMana;

    public TileBaseInventoryMana(int manaCap) {
        this.manaCapacity = manaCap;
    }

    @Override
    public boolean isOutputtingPower() {
        return false;
    }

    @Override
    public boolean canAttachSpark(ItemStack itemStack) {
        return true;
    }

    @Override
    public void attachSpark(ISparkEntity iSparkEntity) {
        return;
    }

    @Override
    public int getAvailableSpaceForMana() {
        // In infinite mode the tile reports no room; otherwise, for example, capacity 10000 with
        // 2500 stored gives 7500.
        return hasInfMana?0:manaCapacity - manaBuffer;
    }

    @Override
    public ISparkEntity getAttachedSpark() {
        // Searches a box one block tall sitting directly above this tile.
        List<ISparkEntity> sparks = field_145850_b.func_72872_a(ISparkEntity.class, AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d + 1, field_145849_e, field_145851_c + 1, field_145848_d + 1 + 1, field_145849_e + 1));
        // A spark counts only when it is the single one found; finding none or several both give
        // null.
        if (sparks.size() == 1) {
            ISparkEntity spark = sparks.get(0);

            return spark;
        }

        return null;
    }

    @Override
    public boolean areIncomingTranfersDone() {
        return false;
    }

    @Override
    public boolean isFull() {
        return hasInfMana||manaBuffer >= manaCapacity;
    }

    public boolean drainMana(int amount) {
        return drainMana(amount, false);
    }

    /**
     * With simulate true the buffer is only checked: with 300 stored, 500 gives false and 200
     * gives true while leaving 300, and without simulate the 200 drain leaves 100.
     */
    public boolean drainMana(int amount, boolean simulate) {
        if (hasInfMana)
            return true;

        if (manaBuffer >= amount) {
            if (!simulate)
                manaBuffer -= amount;
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void recieveMana(int manaInput) {
        if (hasInfMana)
            return;

        // Overflow is dropped: with capacity 1000, 900 stored and 300 incoming, the buffer becomes
        // 1000 and the extra 200 is lost.
        manaBuffer = Math.min(manaBuffer + manaInput, manaCapacity);
    }

    @Override
    public boolean canRecieveManaFromBursts() {
        return false;
    }

    @Override
    public int getCurrentMana() {
        // Infinite mode reports 0 here even though isFull reports true.
        return hasInfMana ? 0 : manaBuffer;
    }

    @Override
    public void markDispatchable() {
        return;
    }

    @Override
    public Packet func_145844_m() {
        // The description packet carries only the coordinates and an empty compound, so no tile
        // state travels in it.
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, -999, new NBTTagCompound());
    }
}
