/*
 * Writes and reads S2CChestSyncAllSlots on a Netty ByteBuf in a fixed field order: the short slot
 * count, then the stack array, then the count array. Each array is prefixed by its int length.
 * unserialize builds an empty packet and fills it through setters in that same order, so the write
 * and read sequences must stay aligned.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import net.minecraft.item.ItemStack;

@SerializerMark(packetClass = S2CChestSyncAllSlots.class)
public class S2CChestSyncAllSlotsSerializer implements ISerializer<S2CChestSyncAllSlots>{

@Override
 public void serialize(S2CChestSyncAllSlots value, ByteBuf acc){
        serialize_S2CChestSyncAllSlots_Generic(value,acc);
        }

@Override
public S2CChestSyncAllSlots unserialize(ByteBuf buf){
        return unserialize_S2CChestSyncAllSlots_Generic(buf);
        }

       void serialize_ArrayInt_Generic(int[] value, ByteBuf acc){
    // The length prefix lets the reader size the array. For example, [5, 0, 64] is written as 3
    // followed by three ints.
    acc.writeInt(value.length);
            for(int e:value){
            serialize_Int_Generic(e,acc);
            }
            }

    int[] unserialize_ArrayInt_Generic(ByteBuf buf){
        // The size comes straight from the buffer and sets the allocation. A negative value makes
        // new int[size] throw NegativeArraySizeException.
        int size=buf.readInt();
        int[] value=new int[size];
        for(int i=0;i<size;i++){
        int e=unserialize_Int_Generic(buf);
        value[i]=e;
        }
        return value;
        }


    void serialize_ArrayItemStack_Generic(ItemStack[] value,ByteBuf acc){
    acc.writeInt(value.length);
    // Each entry, including null ones, is passed to serialize_ItemStack_Generic.
    for(ItemStack e:value){
    serialize_ItemStack_Generic(e,acc);
    }
    }

    ItemStack[] unserialize_ArrayItemStack_Generic(ByteBuf buf){
    int size=buf.readInt();
    ItemStack[] value=new ItemStack[size];
    for(int i=0;i<size;i++){
    ItemStack e=unserialize_ItemStack_Generic(buf);
    value[i]=e;
    }
    return value;
    }


    void serialize_S2CChestSyncAllSlots_Generic(S2CChestSyncAllSlots value,ByteBuf acc){
    serialize_S2CChestSyncAllSlots_Concretic(value,acc);
    }

    S2CChestSyncAllSlots unserialize_S2CChestSyncAllSlots_Generic(ByteBuf buf){
    return unserialize_S2CChestSyncAllSlots_Concretic(buf);
    }

    /**
     * The write order here (short, stacks, counts) must match the read order in
     * unserialize_S2CChestSyncAllSlots_Concretic.
     */
    void serialize_S2CChestSyncAllSlots_Concretic(S2CChestSyncAllSlots value,ByteBuf acc){
            serialize_Short_Generic(value.getSlotCount(),acc);
            serialize_ArrayItemStack_Generic(value.getItemStacks(),acc);
            serialize_ArrayInt_Generic(value.getStackSizes(),acc);
            }

    S2CChestSyncAllSlots unserialize_S2CChestSyncAllSlots_Concretic(ByteBuf buf){
        S2CChestSyncAllSlots value=new S2CChestSyncAllSlots();
        // slotCount is stored exactly as it was sent. Nothing here compares it with the lengths of
        // the arrays read after it.
        value.setSlotCount(unserialize_Short_Generic(buf));
        value.setItemStacks(unserialize_ArrayItemStack_Generic(buf));
        value.setStackSizes(unserialize_ArrayInt_Generic(buf));
        return value;
        }

        }
