/*
 * Converts a C2SChestClick to bytes and back. The public methods pass through Generic methods that
 * only forward to their Concretic counterparts, and the Concretic pair defines the wire layout.
 * Fields carry no tags, so the reader relies only on the order in which they appear.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SChestClick.class)
public class C2SChestClickSerializer implements ISerializer<C2SChestClick> {
	@Override
	public void serialize(C2SChestClick value, ByteBuf acc) {
		serialize_C2SChestClick_Generic(value, acc);
	}
	
	@Override
	public C2SChestClick unserialize(ByteBuf buf) {
		return unserialize_C2SChestClick_Generic(buf);
	}
	
	void serialize_C2SChestClick_Generic(C2SChestClick value, ByteBuf acc) {
		serialize_C2SChestClick_Concretic(value, acc);
	}
	
	C2SChestClick unserialize_C2SChestClick_Generic(ByteBuf buf) {
		return unserialize_C2SChestClick_Concretic(buf);
	}
	
	/**
	 * The layout is four ints (window id, slot, mouse button, modifier), then the item stack, an
	 * int stack size and a short transaction id. Changing this order without changing the reader
	 * the same way breaks every decoded click.
	 */
	void serialize_C2SChestClick_Concretic(C2SChestClick value, ByteBuf acc) {
		serialize_Int_Generic(value.getWindowId(), acc);
		serialize_Int_Generic(value.getSlotNumber(), acc);
		serialize_Int_Generic(value.getMouseButton(), acc);
		serialize_Int_Generic(value.getModifier(), acc);
		serialize_ItemStack_Generic(value.getItemStack(), acc);
		serialize_Int_Generic(value.getStackSize(), acc);
		serialize_Short_Generic(value.getTransactionID(), acc);
	}
	
	/**
	 * The packet is built empty and filled through setters. Each setter call consumes the next
	 * bytes, so these calls must stay in the same order as the writes above.
	 */
	C2SChestClick unserialize_C2SChestClick_Concretic(ByteBuf buf) {
		C2SChestClick value = new C2SChestClick();
		
		value.setWindowId(unserialize_Int_Generic(buf));
		value.setSlotNumber(unserialize_Int_Generic(buf));
		value.setMouseButton(unserialize_Int_Generic(buf));
		value.setModifier(unserialize_Int_Generic(buf));
		value.setItemStack(unserialize_ItemStack_Generic(buf));
		value.setStackSize(unserialize_Int_Generic(buf));
		value.setTransactionID(unserialize_Short_Generic(buf));
		
		return value;
	}
}
