// Stand-in for IC2's INetworkTileEntityEventListener: receives server-sent tile events on the client.
package ic2.api.network;

public interface INetworkTileEntityEventListener {
    void onNetworkEvent(int event);
}
