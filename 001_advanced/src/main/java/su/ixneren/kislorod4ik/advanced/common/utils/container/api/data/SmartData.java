/*
 * Element description that knows its owning SmartGuiData and builds a callback of type T bound to
 * a given tile. AbstractCallback.call dispatches through that parent.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.api.data;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.utils.container.api.SmartGuiData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.AbstractCallback;

public interface SmartData<T extends AbstractCallback<?>> {

    SmartGuiData getParent();

    T createCallback(TileEntity tile);

}
