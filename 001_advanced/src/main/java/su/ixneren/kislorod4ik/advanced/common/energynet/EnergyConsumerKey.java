package su.ixneren.kislorod4ik.advanced.common.energynet;

import lombok.Value;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Position of one energy consumer in the network. Equal positions are equal keys, so the key can
 * stand in maps and sets for the consumer (unlike StatisticsRecordTile, which compares blocks).
 */
@Value
public class EnergyConsumerKey {

    int x;
    int y;
    int z;

    public static EnergyConsumerKey of(StatisticsRecordTile record) {
        // Only the position is copied, so two records at one position give equal keys.
        return new EnergyConsumerKey(record.x, record.y, record.z);
    }

    public static EnergyConsumerKey readFromNBT(NBTTagCompound tag) {
        // A missing x, y or z tag reads as 0.
        return new EnergyConsumerKey(tag.func_74762_e("x"), tag.func_74762_e("y"), tag.func_74762_e("z"));
    }

    public NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("x", x);
        tag.func_74768_a("y", y);
        tag.func_74768_a("z", z);
        return tag;
    }

    public static NBTTagCompound[] arrayToNBT(EnergyConsumerKey[] keys) {
        // The keys array and every entry in it must be non-null.
        NBTTagCompound[] tags = new NBTTagCompound[keys.length];
        for (int i = 0; i < keys.length; i++) {
            tags[i] = keys[i].writeToNBT();
        }
        return tags;
    }

    public static EnergyConsumerKey[] arrayFromNBT(NBTTagCompound[] tags) {
        // A null array reads as no keys. Entries of a non-null array must be non-null.
        EnergyConsumerKey[] keys = new EnergyConsumerKey[tags == null ? 0 : tags.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = readFromNBT(tags[i]);
        }
        return keys;
    }
}
