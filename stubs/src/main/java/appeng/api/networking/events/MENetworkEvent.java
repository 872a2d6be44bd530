// Stand-in for AE2's MENetworkEvent: an event posted on a grid to its hosts' @MENetworkEventSubscribe methods.
package appeng.api.networking.events;

public class MENetworkEvent {
}
