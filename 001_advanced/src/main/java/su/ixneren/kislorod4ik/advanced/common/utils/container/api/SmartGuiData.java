/*
 * Read-side view of a parsed GUI description. It exposes layout values, texture path, names and
 * flags, and it builds per-tile lists of slot, tank and bar callbacks. It is also the dispatch
 * point for those callbacks.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.api;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerSmart;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.AbstractCallback;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackBar;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackSlot;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackTank;

public interface SmartGuiData {

    public Class<? extends TileEntity> getClazz();

    SmartGuiData getParent();

    Cords.Obj getGuiSize();

    Cords.Cord getInvPos();

    Cords.Obj getSlotFiller();

    String getGuiPath();

    String getInventoryName();

    String getRecipesNeiCraftingId();

    boolean isDisableRenderEnergyHelper();

    boolean isDisableRenderUpgradeHelper();

    Class<?> getContainerClazz();

    /**
     * Takes the tile because each callback is bound to one tile when it is constructed.
     */
    List<CallbackSlot> getSlots(TileEntity tile);

    List<CallbackTank> getTanks(TileEntity tile);

    List<CallbackBar> getBars(TileEntity tile);

    /**
     * AbstractCallback.call routes every callback through here on the parent data, so listeners
     * can edit or cancel the callback before the caller reads it.
     */
    void call(AbstractCallback<?> abstractCallback);

    /**
     * May throw anything. ITileHasSmartGui catches the Throwable and returns null.
     */
    ContainerSmart<?> createContainer(EntityPlayer player, TileEntity tile) throws Throwable;

}
