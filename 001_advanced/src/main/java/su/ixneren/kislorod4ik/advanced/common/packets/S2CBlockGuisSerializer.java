/*
 * Serializes S2CBlockGuis as an empty message. No bytes are written, and reading returns a new
 * S2CBlockGuis without touching the buffer. serialize and unserialize reach the Concretic methods
 * through the Generic ones.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SuppressWarnings("all")
@SerializerMark(
    packetClass = S2CBlockGuis.class
)
public class S2CBlockGuisSerializer implements ISerializer<S2CBlockGuis> {
    @Override
    public void serialize(S2CBlockGuis value, final ByteBuf acc) {
        serialize_S2CBlockGuis_Generic(value, acc);
    }

    @Override
    public S2CBlockGuis unserialize(final ByteBuf buf) {
        return unserialize_S2CBlockGuis_Generic(buf);
    }

    void serialize_S2CBlockGuis_Generic(S2CBlockGuis value, final ByteBuf acc) {
        serialize_S2CBlockGuis_Concretic(value, acc);
    }

    S2CBlockGuis unserialize_S2CBlockGuis_Generic(final ByteBuf buf) {
        return unserialize_S2CBlockGuis_Concretic(buf);
    }

    void serialize_S2CBlockGuis_Concretic(S2CBlockGuis value, final ByteBuf acc) {
    }

    /**
     * Each read makes a new instance, since the packet has no fields to fill.
     */
    S2CBlockGuis unserialize_S2CBlockGuis_Concretic(final ByteBuf buf) {
        S2CBlockGuis value = new S2CBlockGuis();
        return value;
    }
}
