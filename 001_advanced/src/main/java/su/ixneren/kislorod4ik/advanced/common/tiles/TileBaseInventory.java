/*
 * Base for IC2 inventory tiles. It counts server ticks for work that runs on an interval, and it
 * lists the fields that SyncableUtils syncs over the network. On load it posts the IC2 energy-net
 * load event for tiles that are IEnergyTile, and on unload it posts the matching unload event. NBT
 * reads run in this order: annotated fields through AutoToNBTWriteUtils, then
 * readFromNBTAdditional, then the IC2 parent read, then readFromNBTPost, then a POST_READ event.
 * Writes run the parent first, then annotated fields, then writeToNBTAdditional. Both entry points
 * are final, so subclasses hook in only through these protected methods.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyTile;
import ic2.api.network.INetworkDataProvider;
import ic2.api.network.INetworkTileEntityEventListener;
import ic2.api.network.INetworkUpdateListener;
import ic2.core.IC2;
import ic2.core.block.TileEntityInventory;
import ic2.core.block.invslot.InvSlot;
import ic2.core.upgrade.UpgradableProperty;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;

import su.ixneren.kislorod4ik.advanced.common.misc.IMetaUpgradableBlock;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBars;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasIO;
import su.ixneren.kislorod4ik.advanced.common.utils.container.SmartGuiDataImpl;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.SmartGuiData;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.SyncableUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.AutoToNBTWriteUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBTEvent;

public abstract class TileBaseInventory extends TileEntityInventory
    implements
    IMetaUpgradableBlock,
    INetworkDataProvider,
    INetworkUpdateListener,
    INetworkTileEntityEventListener,
    ITileHasBars,
    ITileHasIO {

    /**
     * Evaluated on the runtime class, so interfaces that a subclass implements are reflected in
     * these flags.
     */
    protected final boolean hasBuffer = this instanceof ITileHasBuffer;
    protected final boolean hasNewBuffer = this instanceof ITileBuffer;

    public boolean initialized;
    public int ticker;
    /**
     * Set only after the load event is posted, so registration and unregistration each happen once
     * per load.
     */
    public boolean addedToEnergyNet;

    protected TileBaseInventory() {}

    public int getTier() {
        return 0;
    }
    /**
     * Without an energy store this base reports an effectively unlimited amount and never refuses
     * to spend; TileBaseEnergy overrides both methods.
     */
    @Override
    public double getEnergy() {
        return Integer.MAX_VALUE;
    }
    @Override
    public boolean useEnergy(double amount) {
        return true;
    }

    protected void readFromNBTAdditional(NBTTagCompound compound) {

    }

    protected void readFromNBTPost(NBTTagCompound compound) {

    }

    /**
     * True every rate-th tick: with ticker 40 and rate 20 it returns true. A rate of 0 throws
     * ArithmeticException from the int modulo.
     */
    public boolean updateOnInterval(int rate) {
        return ticker % rate == 0;
    }

    public void updateOnInterval(int rate,Runnable runnable) {
        if (updateOnInterval(rate)) {
            runnable.run();
        }
    }

    /**
     * The ticker counts server ticks, before the subclass's work of the tick.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        ticker++;
    }
    /**
     * Annotated fields and readFromNBTAdditional are read before the IC2 parent read, and
     * readFromNBTPost and the POST_READ event run after it.
     */
    @Override
    public final void func_145839_a(NBTTagCompound compound) {
        AutoToNBTWriteUtils.processRead(this, compound);
        readFromNBTAdditional(compound);
        super.func_145839_a(compound);
        readFromNBTPost(compound);
        AutoToNBTWriteUtils.callEvent(this, compound, NBTEvent.POST_READ);
    }

    protected void writeToNBTAdditional(NBTTagCompound compound) {

    }

    @Override
    public final void func_145841_b(NBTTagCompound compound) {
        super.func_145841_b(compound);
        AutoToNBTWriteUtils.processWrite(this, compound);
        writeToNBTAdditional(compound);
    }

    /**
     * Кастомное событие на клиенте
     */
    public void onNetworkEvent(int event) {

    }
    /**
     * Какие поля синхронизировать авто.
     */
    @Override
    public List<String> getNetworkedFields() {
        // Merges the parent's networked fields with this tile's sync data collected for
        // TypeSync.TILE.
        return SyncableUtils.getData(this).push(TypeSync.TILE, super.getNetworkedFields());
    }

    /**
     * Когда тайл загружен
     */
    @Override
    public void onLoaded() {
        super.onLoaded();
        // initialized is set before the energy-net registration below.
        intialize();
        // An IC2 energy tile joins the energy net once, on the server.
        if (this instanceof IEnergyTile energyTile && !field_145850_b.field_72995_K && !addedToEnergyNet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(energyTile));
            addedToEnergyNet = true;
        }
    }

    public void intialize(){
        initialized = true;
    }
    /**
     * Когда тайл выгружен
     */
    @Override
    public void onUnloaded() {
        // On a rendering side, removes any IC2 audio sources this tile owns.
        if (IC2.platform.isRendering()) {
            IC2.audioManager.removeSources(this);
        }
        if (addedToEnergyNet) {
            // The cast holds, because the flag is set only in onLoaded's IEnergyTile branch.
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent((IEnergyTile) this));
            addedToEnergyNet = false;
        }
        super.onUnloaded();
    }

    /**
     * Maps a flat slot index across the slot groups in order: with sizes 2 and 3, index 3 falls in
     * the second group. An index past the end returns null, and a negative index returns the first
     * group.
     */
    public InvSlot getInvSlot(int index) {
        for (InvSlot invSlot : this.invSlots) {
            if (index < invSlot.size()) {
                return invSlot;
            }
            index -= invSlot.size();
        }
        return null;
    }

    @Override
    public String func_145825_b() {
        // Uses the GUI data's inventory name when there is one, and falls back to the class name
        // otherwise.
        final SmartGuiData data = SmartGuiDataImpl.of(this);
        return data != null && data.getInventoryName() != null ? data.getInventoryName() : this.getClass().getName();
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        // Reports no IC2 upgradable properties by default.
        return Collections.emptySet();
    }
}
