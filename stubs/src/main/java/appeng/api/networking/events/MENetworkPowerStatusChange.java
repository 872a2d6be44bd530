// Stand-in for AE2's MENetworkPowerStatusChange: the grid's power state changed (here: a node joined a powered grid).
package appeng.api.networking.events;

public class MENetworkPowerStatusChange extends MENetworkEvent {
}
