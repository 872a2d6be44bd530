/*
 * Converts a C2SImprinterGivePlayer to bytes and back. The public serialize and unserialize calls
 * each pass through a Generic step to a Concretic step, which handles the three fields one at a
 * time.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = C2SImprinterGivePlayer.class)
public class C2SImprinterGivePlayerSerializer implements ISerializer<C2SImprinterGivePlayer> {

    @Override
    public void serialize(C2SImprinterGivePlayer value, ByteBuf acc) {
        serialize_C2SImprinterGivePlayer_Generic(value, acc);
    }

    @Override
    public C2SImprinterGivePlayer unserialize(ByteBuf buf) {
        return unserialize_C2SImprinterGivePlayer_Generic(buf);
    }
    
    void serialize_C2SImprinterGivePlayer_Generic(C2SImprinterGivePlayer value, ByteBuf acc) {
        serialize_C2SImprinterGivePlayer_Concretic(value, acc);
    }

    C2SImprinterGivePlayer unserialize_C2SImprinterGivePlayer_Generic(ByteBuf buf) {
        return unserialize_C2SImprinterGivePlayer_Concretic(buf);
    }
    
    /**
     * The equipment stack is written first, then the imprinter stack, then the multiplier. The
     * unserialize side reads in this same order, so adding, removing or reordering a field here
     * means changing it there too.
     */
    void serialize_C2SImprinterGivePlayer_Concretic(C2SImprinterGivePlayer value, ByteBuf acc) {
        serialize_ItemStack_Generic(value.getEquipmentStack(), acc);
        serialize_ItemStack_Generic(value.getImprinterStack(), acc);
        serialize_Int_Generic(value.getMultiplier(), acc);
    }

    /**
     * Java evaluates the arguments left to right. The first stack read therefore fills
     * equipmentStack and the second fills imprinterStack, which follows the field order of the
     * Lombok constructor.
     */
    C2SImprinterGivePlayer unserialize_C2SImprinterGivePlayer_Concretic(ByteBuf buf) {
        C2SImprinterGivePlayer value = new C2SImprinterGivePlayer(
            unserialize_ItemStack_Generic(buf),
            unserialize_ItemStack_Generic(buf),
            unserialize_Int_Generic(buf));
        return value;
    }
}
