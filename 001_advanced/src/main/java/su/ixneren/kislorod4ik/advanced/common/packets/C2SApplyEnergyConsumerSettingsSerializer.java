/*
 * Turns C2SApplyEnergyConsumerSettings into bytes and back: the public serialize and unserialize
 * pass through the Generic methods to the Concretic ones, which write or read the window id, the
 * target array and the patch in that fixed order. Arrays travel as an int count followed by each
 * compound, and the patch as its byte, boolean, int and double fields. Both directions must keep
 * exactly the same order, because the buffer carries no field names and any shift misreads every
 * later value.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerSettingsPatch;

@SerializerMark(packetClass = C2SApplyEnergyConsumerSettings.class)
public class C2SApplyEnergyConsumerSettingsSerializer implements ISerializer<C2SApplyEnergyConsumerSettings> {

    @Override
    public void serialize(final su.ixneren.kislorod4ik.advanced.common.packets.C2SApplyEnergyConsumerSettings value, final ByteBuf acc) {
        serialize_C2SApplyEnergyConsumerSettings_Generic(value, acc);
    }

    @Override
    public su.ixneren.kislorod4ik.advanced.common.packets.C2SApplyEnergyConsumerSettings unserialize(final ByteBuf buf) {
        return unserialize_C2SApplyEnergyConsumerSettings_Generic(buf);
    }

    /**
     * The length goes first so the reader knows how many compounds follow; an empty array is
     * written as just a zero count.
     */
    void serialize_ArrayNBTTagCompound_Generic(final NBTTagCompound[] value, final ByteBuf acc) {
        acc.writeInt(value.length);
        for (NBTTagCompound e : value) {
            serialize_NBTTagCompound_Generic(e, acc);
        }
    }

    NBTTagCompound[] unserialize_ArrayNBTTagCompound_Generic(final ByteBuf buf) {
        final int size = buf.readInt();
        // A negative count or one larger than the remaining readable bytes throws before the array
        // is allocated; for example a count of 1000 with 20 bytes left fails here instead of
        // creating a 1000-slot array.
        if (size < 0 || size > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("Invalid array size: " + size + ", readable bytes: " + buf.readableBytes());
        }
        final NBTTagCompound[] value = new NBTTagCompound[size];
        for (int i = 0; i < size; i++) {
            final NBTTagCompound e = unserialize_NBTTagCompound_Generic(buf);
            value[i] = e;
        }
        return value;
    }

    void serialize_EnergyConsumerSettingsPatch_Generic(final EnergyConsumerSettingsPatch value, final ByteBuf acc) {
        serialize_EnergyConsumerSettingsPatch_Concretic(value, acc);
    }

    EnergyConsumerSettingsPatch unserialize_EnergyConsumerSettingsPatch_Generic(final ByteBuf buf) {
        return unserialize_EnergyConsumerSettingsPatch_Concretic(buf);
    }

    /**
     * This field order must match the constructor argument order used in
     * unserialize_EnergyConsumerSettingsPatch_Concretic.
     */
    void serialize_EnergyConsumerSettingsPatch_Concretic(final EnergyConsumerSettingsPatch value, final ByteBuf acc) {
        serialize_Byte_Generic(value.getFields(), acc);
        serialize_Boolean_Generic(value.isEnabled(), acc);
        serialize_Int_Generic(value.getPriority(), acc);
        serialize_Double_Generic(value.getLimit(), acc);
    }

    EnergyConsumerSettingsPatch unserialize_EnergyConsumerSettingsPatch_Concretic(final ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the four reads consume the buffer
        // in the same order the Concretic serialize wrote them.
        final EnergyConsumerSettingsPatch value = new EnergyConsumerSettingsPatch(unserialize_Byte_Generic(buf), unserialize_Boolean_Generic(buf), unserialize_Int_Generic(buf), unserialize_Double_Generic(buf));
        return value;
    }

    void serialize_C2SApplyEnergyConsumerSettings_Generic(final C2SApplyEnergyConsumerSettings value, final ByteBuf acc) {
        serialize_C2SApplyEnergyConsumerSettings_Concretic(value, acc);
    }

    C2SApplyEnergyConsumerSettings unserialize_C2SApplyEnergyConsumerSettings_Generic(final ByteBuf buf) {
        return unserialize_C2SApplyEnergyConsumerSettings_Concretic(buf);
    }

    void serialize_C2SApplyEnergyConsumerSettings_Concretic(final C2SApplyEnergyConsumerSettings value, final ByteBuf acc) {
        serialize_Int_Generic(value.getWindowId(), acc);
        serialize_ArrayNBTTagCompound_Generic(value.getTargets(), acc);
        serialize_EnergyConsumerSettingsPatch_Generic(value.getPatch(), acc);
    }

    C2SApplyEnergyConsumerSettings unserialize_C2SApplyEnergyConsumerSettings_Concretic(final ByteBuf buf) {
        // The window id, targets and patch are read left to right, mirroring
        // serialize_C2SApplyEnergyConsumerSettings_Concretic; reordering either side would shift
        // every field after the change.
        final C2SApplyEnergyConsumerSettings value = new C2SApplyEnergyConsumerSettings(unserialize_Int_Generic(buf), unserialize_ArrayNBTTagCompound_Generic(buf), unserialize_EnergyConsumerSettingsPatch_Generic(buf));
        return value;
    }
}
