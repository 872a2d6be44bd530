// Stand-in for ElegantNetworking's IByteBufSerializable: marks a packet class.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
