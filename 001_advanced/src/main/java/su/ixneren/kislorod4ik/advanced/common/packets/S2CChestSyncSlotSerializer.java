/*
 * Writes and reads S2CChestSyncSlot as stack, then slot index, then count, using the
 * package-visible fields directly. unserialize fills a no-argument instance in the same order.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = S2CChestSyncSlot.class)
public class S2CChestSyncSlotSerializer implements ISerializer<S2CChestSyncSlot>{

@Override
 public void serialize(S2CChestSyncSlot value, ByteBuf acc){
        serialize_S2CChestSyncSlot_Generic(value,acc);
        }

@Override
public S2CChestSyncSlot unserialize(ByteBuf buf){
        return unserialize_S2CChestSyncSlot_Generic(buf);
        }

       void serialize_S2CChestSyncSlot_Generic(S2CChestSyncSlot value,ByteBuf acc){
            serialize_S2CChestSyncSlot_Concretic(value,acc);
            }

    S2CChestSyncSlot unserialize_S2CChestSyncSlot_Generic(ByteBuf buf){
        return unserialize_S2CChestSyncSlot_Concretic(buf);
        }

    /**
     * This order must match unserialize_S2CChestSyncSlot_Concretic exactly, or the slot and count
     * fields would read the wrong bytes.
     */
    void serialize_S2CChestSyncSlot_Concretic(S2CChestSyncSlot value,ByteBuf acc){
    serialize_ItemStack_Generic(value.itemStack,acc);
            serialize_Int_Generic(value.slot,acc);
            // The count is sent as its own int, apart from the stack. For a null stack it is 0.
            serialize_Int_Generic(value.stackSize,acc);

    }

    S2CChestSyncSlot unserialize_S2CChestSyncSlot_Concretic(ByteBuf buf){
        S2CChestSyncSlot value=new S2CChestSyncSlot();
    // Fields are assigned in the same order they were written: stack, slot, count.
    value.itemStack=unserialize_ItemStack_Generic(buf);
                value.slot=unserialize_Int_Generic(buf);
                value.stackSize=unserialize_Int_Generic(buf);

            return value;
            }

            }
