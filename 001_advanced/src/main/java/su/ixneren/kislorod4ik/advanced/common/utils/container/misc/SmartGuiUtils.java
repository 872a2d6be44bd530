/*
 * Turns SmartData descriptions into ready callbacks for one tile, either one at a time or for a
 * whole list.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.misc;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.utils.container.api.data.SmartData;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.AbstractCallback;

@UtilityClass
public class SmartGuiUtils {

    public <Callback extends AbstractCallback<Data>,
            Data extends SmartData<Callback>>
    Callback data2callback(Data data, TileEntity tile) {
        // createCallback builds the callback and call() is chained on it, so the caller receives
        // whatever call() returns.
        return data.createCallback(tile).call();
    }

    public <Callback extends AbstractCallback<Data>,
            Data extends SmartData<Callback>>
    List<Callback> data2callback(List<Data> data, TileEntity tile) {
        // The list is sized to the input and filled in input order, so result i belongs to data i.
        final var list = new ArrayList<Callback>(data.size());

        for (var d: data) list.add(data2callback(d, tile));

        return list;
    }


}
