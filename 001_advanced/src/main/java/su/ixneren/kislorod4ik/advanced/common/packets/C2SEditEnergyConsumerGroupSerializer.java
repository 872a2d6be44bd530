/*
 * Writes C2SEditEnergyConsumerGroup field by field and reads it back by position. The member array
 * has its own pair of helpers, and the other fields use the shared per-type helpers. The Generic
 * methods forward to the Concretic ones, which fix the field order.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

@SerializerMark(packetClass = C2SEditEnergyConsumerGroup.class)
public class C2SEditEnergyConsumerGroupSerializer implements ISerializer<C2SEditEnergyConsumerGroup> {
	@Override
	public void serialize(C2SEditEnergyConsumerGroup value, ByteBuf acc) {
		serialize_C2SEditEnergyConsumerGroup_Generic(value, acc);
	}
	
	@Override
	public C2SEditEnergyConsumerGroup unserialize(ByteBuf buf) {
		return unserialize_C2SEditEnergyConsumerGroup_Generic(buf);
	}
	
	/**
	 * An array is written as an int count followed by each compound in turn.
	 */
	void serialize_ArrayNBTTagCompound_Generic(NBTTagCompound[] value, ByteBuf acc) {
		acc.writeInt(value.length);
		for (NBTTagCompound e : value)
			serialize_NBTTagCompound_Generic(e, acc);
	}
	
	NBTTagCompound[] unserialize_ArrayNBTTagCompound_Generic(ByteBuf buf) {
		int size = buf.readInt();
		// Rejects a negative count, or one larger than the bytes still readable, before allocating
		// the array. For example, a count of 1000000 with 40 bytes left throws here instead of
		// creating a huge array.
		if (size < 0 || size > buf.readableBytes())
			throw new IndexOutOfBoundsException("Invalid array length: " + size + ", readable bytes: " + buf.readableBytes());
		NBTTagCompound[] value = new NBTTagCompound[size];
		for (int i = 0; i < size; i++) {
			NBTTagCompound e = unserialize_NBTTagCompound_Generic(buf);
			value[i] = e;
		}
		return value;
	}
	
	void serialize_C2SEditEnergyConsumerGroup_Generic(C2SEditEnergyConsumerGroup value, ByteBuf acc) {
		serialize_C2SEditEnergyConsumerGroup_Concretic(value, acc);
	}
	
	C2SEditEnergyConsumerGroup unserialize_C2SEditEnergyConsumerGroup_Generic(ByteBuf buf) {
		return unserialize_C2SEditEnergyConsumerGroup_Concretic(buf);
	}
	
	void serialize_C2SEditEnergyConsumerGroup_Concretic(C2SEditEnergyConsumerGroup value, ByteBuf acc) {
		serialize_Int_Generic(value.getWindowId(), acc);
		serialize_Byte_Generic(value.getOperation(), acc);
		serialize_Int_Generic(value.getGroupId(), acc);
		serialize_String_Generic(value.getName(), acc);
		serialize_ArrayNBTTagCompound_Generic(value.getMembers(), acc);
		serialize_Boolean_Generic(value.isEnabled(), acc);
		serialize_Int_Generic(value.getPriority(), acc);
		serialize_Double_Generic(value.getLimit(), acc);
		serialize_ItemStack_Generic(value.getIcon(), acc);
	}
	
	C2SEditEnergyConsumerGroup unserialize_C2SEditEnergyConsumerGroup_Concretic(ByteBuf buf) {
		// Java evaluates constructor arguments left to right, so these reads consume the buffer in
		// exactly the order serialize wrote the fields.
		C2SEditEnergyConsumerGroup value = new C2SEditEnergyConsumerGroup(unserialize_Int_Generic(buf), unserialize_Byte_Generic(buf), unserialize_Int_Generic(buf),
				unserialize_String_Generic(buf), unserialize_ArrayNBTTagCompound_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Int_Generic(buf), unserialize_Double_Generic(buf),
				unserialize_ItemStack_Generic(buf));
		
		return value;
	}
}
