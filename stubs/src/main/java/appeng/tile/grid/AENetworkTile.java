// Stand-in for AE2's AENetworkTile: an AE tile with a grid node, ready on its first tick and gone when the tile is.
package appeng.tile.grid;

import appeng.api.networking.IGridNode;
import appeng.api.networking.security.IActionHost;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;
import appeng.tile.AEBaseTile;

import net.minecraftforge.common.util.ForgeDirection;

public class AENetworkTile extends AEBaseTile implements IGridProxyable, IActionHost {
    private final AENetworkProxy proxy = new AENetworkProxy(this, "proxy", null, true);

    @Override
    public AENetworkProxy getProxy() {
        return proxy;
    }

    @Override
    public void func_145845_h() {
        if (!proxy.isReady()) proxy.onReady();
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        proxy.invalidate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        proxy.onChunkUnload();
    }

    @Override
    public DimensionalCoord getLocation() {
        return new DimensionalCoord(this);
    }

    @Override
    public void gridChanged() {}

    @Override
    public IGridNode getGridNode(ForgeDirection dir) {
        return proxy.getNode();
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        return AECableType.SMART;
    }

    /**
     * Does nothing in this stub, while AE2's network tile breaks its own block on a security
     * break.
     */
    @Override
    public void securityBreak() {}

    @Override
    public IGridNode getActionableNode() {
        return proxy.getNode();
    }
}
