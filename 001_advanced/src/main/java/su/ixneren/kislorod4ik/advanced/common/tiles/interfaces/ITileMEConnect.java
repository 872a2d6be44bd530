package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Tile joined to an ME network through its own AENetworkProxy; the grid host members default to
 * the proxy's node and the tile's own position.
 */
public interface ITileMEConnect extends IGridProxyable, IActionHost {

    @Override
    AENetworkProxy getProxy();

    /**
     * Source that ME operations of this tile are charged to.
     */
    BaseActionSource getSource();

    @Override
    default IGridNode getGridNode(ForgeDirection dir) {
        // The direction is ignored; one node serves every side.
        return getProxy().getNode();
    }

    @Override
    default IGridNode getActionableNode() {
        return getProxy().getNode();
    }

    @Override
    default AECableType getCableConnectionType(ForgeDirection dir) {
        // Every side reports a smart cable connection.
        return AECableType.SMART;
    }

    @Override
    default DimensionalCoord getLocation() {
        // Casts this to TileEntity, so every implementer must be a tile entity.
        return new DimensionalCoord((TileEntity) this);
    }

    @Override
    default void gridChanged() {}

    /**
     * A security violation breaks the block at the tile's position and drops it.
     */
    @Override
    default void securityBreak() {
        // This cast also requires the implementer to be a tile entity.
        TileEntity tile = (TileEntity) this;
        tile.func_145831_w().func_147480_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, true);
    }
}
