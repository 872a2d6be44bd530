package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;

/**
 * AE helper contract: a tile gives the action host and machine source that ME operations are
 * charged to.
 */
public interface IAEHelper extends ITileMEConnect {

    /**
     * Used to get the host from ITileEntity.
     *
     * @return the IActionHost associated with this helper
     */
    IActionHost getHost();

    /**
     * Used to get the source of ME Operation
     *
     * @return the MachineSource associated with this helper
     */
    MachineSource getMachineSource();
}
