// Stand-in for Botania's IThrottledPacket: a tile whose update packet is sent when marked.
package vazkii.botania.api.mana;

public interface IThrottledPacket {
    void markDispatchable();
}
