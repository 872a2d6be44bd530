/*
 * Default GUI wiring for tile entities. The server path looks up the SmartGuiData for this tile,
 * builds a ContainerSmart, passes it through processContainer and calls init on it. The client
 * path reuses that server path to get a container, then asks it for a GuiSmart of getGuiClass,
 * which processGui may replace. Both paths print any Throwable to standard error and return null.
 * They also return null when the implementor is not a TileEntity or no data is found.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.api;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.client.gui.GuiSmart;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerSmart;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.container.SmartGuiDataImpl;

public interface ITileHasSmartGui extends ITileHasGui {

    /**
     * Identity hook that runs before init, so an override can adjust or swap the container before
     * it is initialised.
     */
    default ContainerSmart<?> processContainer(ContainerSmart<?> container) {
        return container;
    }

    @Override
    default ContainerSmart<?> getServerGuiElement(EntityPlayer player) {
        try {
            if (!(this instanceof TileEntity)) return null;
            SmartGuiData inventory = SmartGuiDataImpl.of(((TileEntity) this));
            // The value init returns is cast back to ContainerSmart<?>, so init must return a
            // ContainerSmart.
            return inventory != null ? (ContainerSmart<?>) processContainer(inventory.createContainer(player, (TileEntity) this)).init() : null;
        } catch (Throwable t) {
            t.printStackTrace(System.err);
            return null;
        }
    }

    default GuiSmart<?, ? extends ContainerSmart<?>> processGui(GuiSmart<?, ? extends ContainerSmart<?>> gui, SmartGuiData data) {
        return gui;
    }

    @Override
    default GuiContainer getClientGuiElement(EntityPlayer player) {
        try {
            // The client builds its own container through the server path, so processContainer and
            // init also run on the client.
            ContainerSmart<?> container = getServerGuiElement(player);
            SmartGuiData data = container != null ? SmartGuiDataImpl.of(((TileEntity) this)) : null;
            // When the container is null, data is also null, so this check covers both failures.
            return data == null
                    ? null : (GuiContainer) processGui(container.createGui(getGuiClass(), data), data);
        } catch (Throwable t) {
            t.printStackTrace(System.err);
            return null;
        }
    }

    /**
     * Passed to container.createGui. Override it to build a GuiSmart subclass instead.
     */
    default Class<? extends GuiSmart> getGuiClass() {
        return GuiSmart.class;
    }

}
