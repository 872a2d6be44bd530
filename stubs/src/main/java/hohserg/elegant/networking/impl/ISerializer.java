// Stand-in for ElegantNetworking's ISerializer: a packet serializer with the helpers for primitives, String, UUID, ItemStack and NBT.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public interface ISerializer<T> extends ISerializerBase<T> {
    default void serialize_Boolean_Generic(boolean v, ByteBuf acc) {
        acc.writeBoolean(v);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }

    default void serialize_Byte_Generic(byte v, ByteBuf acc) {
        acc.writeByte(v);
    }

    default byte unserialize_Byte_Generic(ByteBuf buf) {
        return buf.readByte();
    }

    default void serialize_Short_Generic(short v, ByteBuf acc) {
        acc.writeShort(v);
    }

    default short unserialize_Short_Generic(ByteBuf buf) {
        return buf.readShort();
    }

    default void serialize_Int_Generic(int v, ByteBuf acc) {
        acc.writeInt(v);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    default void serialize_Long_Generic(long v, ByteBuf acc) {
        acc.writeLong(v);
    }

    default long unserialize_Long_Generic(ByteBuf buf) {
        return buf.readLong();
    }

    default void serialize_Float_Generic(float v, ByteBuf acc) {
        acc.writeFloat(v);
    }

    default float unserialize_Float_Generic(ByteBuf buf) {
        return buf.readFloat();
    }

    default void serialize_Double_Generic(double v, ByteBuf acc) {
        acc.writeDouble(v);
    }

    default double unserialize_Double_Generic(ByteBuf buf) {
        return buf.readDouble();
    }

    default void serialize_String_Generic(String v, ByteBuf acc) {
        byte[] bytes = v.getBytes(StandardCharsets.UTF_8);
        acc.writeInt(bytes.length);
        acc.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_UUID_Generic(UUID v, ByteBuf acc) {
        acc.writeLong(v.getMostSignificantBits());
        acc.writeLong(v.getLeastSignificantBits());
    }

    default UUID unserialize_UUID_Generic(ByteBuf buf) {
        return new UUID(buf.readLong(), buf.readLong());
    }

    default void serialize_NBTTagCompound_Generic(NBTTagCompound v, ByteBuf acc) {
        acc.writeBoolean(v != null);
        if (v == null) return;
        try {
            CompressedStreamTools.func_74800_a(v, new ByteBufOutputStream(acc));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    default NBTTagCompound unserialize_NBTTagCompound_Generic(ByteBuf buf) {
        if (!buf.readBoolean()) return null;
        try {
            return CompressedStreamTools.func_74794_a(new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    default void serialize_ItemStack_Generic(ItemStack v, ByteBuf acc) {
        serialize_NBTTagCompound_Generic(v == null ? null : v.func_77955_b(new NBTTagCompound()), acc);
    }

    default ItemStack unserialize_ItemStack_Generic(ByteBuf buf) {
        NBTTagCompound tag = unserialize_NBTTagCompound_Generic(buf);
        return tag == null ? null : ItemStack.func_77949_a(tag);
    }
}
