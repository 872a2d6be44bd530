package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import net.minecraft.block.Block;

/**
 * ME-connected machine whose inventory the network may pull from; the proxy is shown as the
 * machine's block.
 */
public interface ITileMEInvConnectPull extends IAEHelper {

    /**
     * Block the grid proxy shows for this machine; null when the tile does not name one.
     */
    default Block getBlockForGridProxy() {
        // The default names no block; tiles override it to name theirs.
        return null;
    }
}
