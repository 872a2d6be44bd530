/*
 * Encodes C2SFluidTankTransfer as two ints, type then tankType, followed by the current stack, and
 * decodes them in that order. The Generic methods forward to the Concretic pair.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SFluidTankTransfer.class)
public class C2SFluidTankTransferSerializer implements ISerializer<C2SFluidTankTransfer> {
	@Override
	public void serialize(C2SFluidTankTransfer value, ByteBuf acc) {
		serialize_C2SFluidTankTransfer_Generic(value, acc);
	}
	
	@Override
	public C2SFluidTankTransfer unserialize(ByteBuf buf) {
		return unserialize_C2SFluidTankTransfer_Generic(buf);
	}
	
	void serialize_C2SFluidTankTransfer_Generic(C2SFluidTankTransfer value, ByteBuf acc) {
		serialize_C2SFluidTankTransfer_Concretic(value, acc);
	}
	
	C2SFluidTankTransfer unserialize_C2SFluidTankTransfer_Generic(ByteBuf buf) {
		return unserialize_C2SFluidTankTransfer_Concretic(buf);
	}
	
	void serialize_C2SFluidTankTransfer_Concretic(C2SFluidTankTransfer value, ByteBuf acc) {
		serialize_Int_Generic(value.getType(), acc);
		serialize_Int_Generic(value.getTankType(), acc);
		serialize_ItemStack_Generic(value.getCurrentStack(), acc);
	}
	
	C2SFluidTankTransfer unserialize_C2SFluidTankTransfer_Concretic(ByteBuf buf) {
		// The two int reads are constructor arguments evaluated left to right, so the first
		// becomes type and the second tankType. Swapping the parameters would swap the fields.
		C2SFluidTankTransfer value = new C2SFluidTankTransfer(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf), unserialize_ItemStack_Generic(buf));
		
		return value;
	}
}
