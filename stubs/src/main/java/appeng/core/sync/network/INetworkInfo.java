// Stand-in for AE2's INetworkInfo: the network a packet came through.
package appeng.core.sync.network;

public interface INetworkInfo {
}
