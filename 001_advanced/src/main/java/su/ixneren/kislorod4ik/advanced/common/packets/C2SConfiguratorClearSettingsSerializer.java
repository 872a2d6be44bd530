/*
 * Encodes C2SConfiguratorClearSettings as its configurator item stack alone and rebuilds it from
 * that stack. The Generic methods forward to the Concretic ones, which hold the layout.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SConfiguratorClearSettings.class)
public class C2SConfiguratorClearSettingsSerializer implements ISerializer<C2SConfiguratorClearSettings> {
	@Override
	public void serialize(C2SConfiguratorClearSettings value, ByteBuf acc) {
		serialize_C2SConfiguratorClearSettings_Generic(value, acc);
	}
	
	@Override
	public C2SConfiguratorClearSettings unserialize(ByteBuf buf) {
		return unserialize_C2SConfiguratorClearSettings_Generic(buf);
	}
	
	void serialize_C2SConfiguratorClearSettings_Generic(C2SConfiguratorClearSettings value, ByteBuf acc) {
		serialize_C2SConfiguratorClearSettings_Concretic(value, acc);
	}
	
	C2SConfiguratorClearSettings unserialize_C2SConfiguratorClearSettings_Generic(ByteBuf buf) {
		return unserialize_C2SConfiguratorClearSettings_Concretic(buf);
	}
	
	void serialize_C2SConfiguratorClearSettings_Concretic(C2SConfiguratorClearSettings value, ByteBuf acc) {
		serialize_ItemStack_Generic(value.getConfiguratorStack(), acc);
	}
	
	C2SConfiguratorClearSettings unserialize_C2SConfiguratorClearSettings_Concretic(ByteBuf buf) {
		// The packet's only field is final, so the decoded stack goes through the constructor
		// rather than through setters as in the chest click packet.
		C2SConfiguratorClearSettings value = new C2SConfiguratorClearSettings(unserialize_ItemStack_Generic(buf));
		
		return value;
	}
}
