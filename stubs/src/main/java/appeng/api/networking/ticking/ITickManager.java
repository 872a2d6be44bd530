// Stand-in for AE2's ITickManager: wakes and sleeps ticking devices.
package appeng.api.networking.ticking;

import appeng.api.networking.IGridCache;
import appeng.api.networking.IGridNode;

public interface ITickManager extends IGridCache {
    boolean wakeDevice(IGridNode node);

    boolean sleepDevice(IGridNode node);
}
