/*
 * Carries C2SAssemblyTableSelectRecipe as a single int slot number, written and read through the
 * Generic and Concretic helpers. Any int is accepted; the packet handler ignores slots outside
 * zero to TileAssemblyTable.SLOTS minus one.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SAssemblyTableSelectRecipe.class)
public class C2SAssemblyTableSelectRecipeSerializer implements ISerializer<C2SAssemblyTableSelectRecipe> {

    @Override
    public void serialize(final su.ixneren.kislorod4ik.advanced.common.packets.C2SAssemblyTableSelectRecipe value, final ByteBuf acc) {
        serialize_C2SAssemblyTableSelectRecipe_Generic(value, acc);
    }

    @Override
    public su.ixneren.kislorod4ik.advanced.common.packets.C2SAssemblyTableSelectRecipe unserialize(final ByteBuf buf) {
        return unserialize_C2SAssemblyTableSelectRecipe_Generic(buf);
    }

    void serialize_C2SAssemblyTableSelectRecipe_Generic(final C2SAssemblyTableSelectRecipe value, final ByteBuf acc) {
        serialize_C2SAssemblyTableSelectRecipe_Concretic(value, acc);
    }

    C2SAssemblyTableSelectRecipe unserialize_C2SAssemblyTableSelectRecipe_Generic(final ByteBuf buf) {
        return unserialize_C2SAssemblyTableSelectRecipe_Concretic(buf);
    }

    void serialize_C2SAssemblyTableSelectRecipe_Concretic(final C2SAssemblyTableSelectRecipe value, final ByteBuf acc) {
        serialize_Int_Generic(value.getSlot(), acc);
    }

    C2SAssemblyTableSelectRecipe unserialize_C2SAssemblyTableSelectRecipe_Concretic(final ByteBuf buf) {
        // The slot is not checked while decoding, so -1 or a very large number arrives unchanged
        // and is dropped later by onReceive.
        final C2SAssemblyTableSelectRecipe value = new C2SAssemblyTableSelectRecipe(unserialize_Int_Generic(buf));
        return value;
    }
}
