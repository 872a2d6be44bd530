// Stand-in for IC2's INetworkUpdateListener: told when a synced field changed.
package ic2.api.network;

public interface INetworkUpdateListener {
    void onNetworkUpdate(String field);
}
