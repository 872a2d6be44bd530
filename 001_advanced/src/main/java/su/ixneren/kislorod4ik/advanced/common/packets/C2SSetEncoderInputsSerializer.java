/*
 * Turns a C2SSetEncoderInputs into bytes and back. The stacks array is written as an int count
 * followed by each stack, then read in the same order into a new packet. Public serialize and
 * unserialize pass through the Generic and Concretic steps to reach the array helpers.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;

@SuppressWarnings("all")
@SerializerMark(
    packetClass = C2SSetEncoderInputs.class
)
public class C2SSetEncoderInputsSerializer implements ISerializer<C2SSetEncoderInputs> {
    @Override
    public void serialize(C2SSetEncoderInputs value, final ByteBuf acc) {
        serialize_C2SSetEncoderInputs_Generic(value, acc);
    }

    @Override
    public C2SSetEncoderInputs unserialize(final ByteBuf buf) {
        return unserialize_C2SSetEncoderInputs_Generic(buf);
    }

    void serialize_ArrayItemStack_Generic(ItemStack[] value, final ByteBuf acc) {
        // The length goes first so the reader knows how many stacks follow.
        acc.writeInt(value.length);
        for (ItemStack e : value) {
            serialize_ItemStack_Generic(e, acc);
        }
    }

    ItemStack[] unserialize_ArrayItemStack_Generic(final ByteBuf buf) {
        int size = buf.readInt();
        // A count from the wire is refused if it is negative or larger than the readable bytes
        // left. A count such as 2,000,000,000 with 40 bytes remaining throws here instead of
        // allocating a huge array.
        if (size < 0 || size > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("Invalid ItemStack array length: " + size);
        }
        ItemStack[] value = new ItemStack[size];
        for (int i = 0; i < size; i++) {
            ItemStack e = unserialize_ItemStack_Generic(buf);
            value[i] = e;
        }
        return value;
    }

    void serialize_C2SSetEncoderInputs_Generic(C2SSetEncoderInputs value, final ByteBuf acc) {
        serialize_C2SSetEncoderInputs_Concretic(value, acc);
    }

    C2SSetEncoderInputs unserialize_C2SSetEncoderInputs_Generic(final ByteBuf buf) {
        return unserialize_C2SSetEncoderInputs_Concretic(buf);
    }

    void serialize_C2SSetEncoderInputs_Concretic(C2SSetEncoderInputs value, final ByteBuf acc) {
        serialize_ArrayItemStack_Generic(value.getStacks(), acc);
    }

    C2SSetEncoderInputs unserialize_C2SSetEncoderInputs_Concretic(final ByteBuf buf) {
        C2SSetEncoderInputs value = new C2SSetEncoderInputs(unserialize_ArrayItemStack_Generic(buf));
        return value;
    }
}
