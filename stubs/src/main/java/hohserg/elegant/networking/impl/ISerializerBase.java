// Stand-in for ElegantNetworking's ISerializerBase: writes a packet to a ByteBuf and reads it back (found through META-INF/services).
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;

public interface ISerializerBase<T> {
    void serialize(T value, ByteBuf acc);

    T unserialize(ByteBuf buf);
}
