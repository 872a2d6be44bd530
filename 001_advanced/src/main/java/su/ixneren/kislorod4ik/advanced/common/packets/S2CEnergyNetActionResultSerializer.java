/*
 * Writes and reads S2CEnergyNetActionResult in the order of its constructor arguments: windowId,
 * operation, applied, skipped, group result, groupId. unserialize passes each read straight into
 * the all-args constructor. Java evaluates arguments left to right, so the buffer reads line up
 * with the write order.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerGroupResult;

@SerializerMark(packetClass = S2CEnergyNetActionResult.class)
public class S2CEnergyNetActionResultSerializer implements ISerializer<S2CEnergyNetActionResult>{

@Override
 public void serialize(S2CEnergyNetActionResult value, ByteBuf acc){
        serialize_S2CEnergyNetActionResult_Generic(value,acc);
        }

@Override
public S2CEnergyNetActionResult unserialize(ByteBuf buf){
        return unserialize_S2CEnergyNetActionResult_Generic(buf);
        }

       void serialize_EnergyConsumerGroupResult_Generic(EnergyConsumerGroupResult value,ByteBuf acc){
            // The enum is sent as its ordinal in a single byte. Reordering the constants of
            // EnergyConsumerGroupResult therefore changes which result a given byte stands for.
            // The value must be non-null, since ordinal() is called on it.
            acc.writeByte(value.ordinal());
            }

    EnergyConsumerGroupResult unserialize_EnergyConsumerGroupResult_Generic(ByteBuf buf){
        // readByte returns a signed value, which is used directly as an index into values(). An
        // index outside the array throws ArrayIndexOutOfBoundsException.
        return EnergyConsumerGroupResult.values()[buf.readByte()];
        }


    void serialize_S2CEnergyNetActionResult_Generic(S2CEnergyNetActionResult value,ByteBuf acc){
    serialize_S2CEnergyNetActionResult_Concretic(value,acc);
    }

    S2CEnergyNetActionResult unserialize_S2CEnergyNetActionResult_Generic(ByteBuf buf){
    return unserialize_S2CEnergyNetActionResult_Concretic(buf);
    }

    /**
     * Any change to this sequence must be mirrored in the argument order of
     * unserialize_S2CEnergyNetActionResult_Concretic.
     */
    void serialize_S2CEnergyNetActionResult_Concretic(S2CEnergyNetActionResult value,ByteBuf acc){
            serialize_Int_Generic(value.getWindowId(),acc);
            serialize_Byte_Generic(value.getOperation(),acc);
            serialize_Int_Generic(value.getApplied(),acc);
            serialize_Int_Generic(value.getSkipped(),acc);
            serialize_EnergyConsumerGroupResult_Generic(value.getGroupResult(),acc);
            serialize_Int_Generic(value.getGroupId(),acc);
            }

    S2CEnergyNetActionResult unserialize_S2CEnergyNetActionResult_Concretic(ByteBuf buf){
        S2CEnergyNetActionResult value=new S2CEnergyNetActionResult(
                unserialize_Int_Generic(buf),
                unserialize_Byte_Generic(buf),
                unserialize_Int_Generic(buf),
                unserialize_Int_Generic(buf),
                unserialize_EnergyConsumerGroupResult_Generic(buf),
                unserialize_Int_Generic(buf));
        return value;
        }

        }
