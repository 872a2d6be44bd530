/*
 * Encodes C2SGiveMobSoul as its mob name string alone and decodes it back. The Generic methods
 * forward to the Concretic pair.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SGiveMobSoul.class)
public class C2SGiveMobSoulSerializer implements ISerializer<C2SGiveMobSoul> {
	@Override
	public void serialize(C2SGiveMobSoul value, ByteBuf acc) {
		serialize_C2SGiveMobSoul_Generic(value, acc);
	}
	
	@Override
	public C2SGiveMobSoul unserialize(ByteBuf buf) {
		return unserialize_C2SGiveMobSoul_Generic(buf);
	}
	
	void serialize_C2SGiveMobSoul_Generic(C2SGiveMobSoul value, ByteBuf acc) {
		serialize_C2SGiveMobSoul_Concretic(value, acc);
	}
	
	C2SGiveMobSoul unserialize_C2SGiveMobSoul_Generic(ByteBuf buf) {
		return unserialize_C2SGiveMobSoul_Concretic(buf);
	}
	
	void serialize_C2SGiveMobSoul_Concretic(C2SGiveMobSoul value, ByteBuf acc) {
		serialize_String_Generic(value.getMobName(), acc);
	}
	
	C2SGiveMobSoul unserialize_C2SGiveMobSoul_Concretic(ByteBuf buf) {
		// The name field is final, so the decoded string goes through the constructor. Any string
		// that arrives is kept as is, and onReceive checks it against the entity registry.
		C2SGiveMobSoul value = new C2SGiveMobSoul(unserialize_String_Generic(buf));
		
		return value;
	}
}
