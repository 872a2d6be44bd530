/*
 * Keeps an int count per Thaumcraft aspect in a fastutil object-to-int hash map, with helpers that
 * add, subtract and merge counts. The counts go through a data stream with write and decode, and
 * through an NBT compound with writeToNBT and readFromNBT. write and decode must keep the same
 * layout: first the entry count, then each aspect's tag as UTF followed by its int amount.
 */
package su.ixneren.kislorod4ik.advanced.common.thaum;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.utils.sync.IIC2Serializable;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

@NoArgsConstructor(access = AccessLevel.PUBLIC)
public class AspectListFast extends Object2IntOpenHashMap<Aspect> implements IIC2Serializable {

    /**
     * Subtracts by adding the negated amount through addTo, so an aspect not yet in the map starts
     * from the map's default return value.
     */
    public void consume(Aspect aspect, int amount) {
        this.addTo(aspect, -amount);
    }

    public void add(Aspect aspect, int amount) {
        this.addTo(aspect, amount);
    }

    public void add(Collection<Aspect> list, int amount) {
        for (Aspect aspect : list) {
            this.add(aspect, amount);
        }
    }

    /**
     * Tops each aspect up toward limit by min(amount, limit - current): with amount 10, limit 64
     * and current 60 it adds 4; at 64 or above toPush is 0 or less and the aspect is skipped, so
     * this never lowers a count.
     */
    public void add(Collection<Aspect> list, int amount, int limit) {
        for (Aspect aspect : list) {
            final int toPush = Math.min(amount, limit - this.getOrDefault(aspect, 0));
            if (toPush > 0) {
                this.add(aspect, toPush);
            }
        }
    }

    public void add(AspectListFast list) {
        for (Object2IntMap.Entry<Aspect> entry : list.object2IntEntrySet()) {
            this.addTo(entry.getKey(), entry.getIntValue());
        }
    }

    /**
     * Reads the Thaumcraft AspectList's backing aspects map directly and sums each amount into
     * this map.
     */
    public void add(AspectList list) {
        for (Map.Entry<Aspect, Integer> entry : list.aspects.entrySet()) {
            this.addTo(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void write(DataOutputStream os) throws IOException {
        os.writeInt(this.size());
        for (Object2IntMap.Entry<Aspect> entry : this.object2IntEntrySet()) {
            os.writeUTF(entry.getKey().getTag());
            os.writeInt(entry.getIntValue());
        }
    }

    /**
     * Saved as one compound under the key, each aspect's tag with its amount; readFromNBT puts
     * the saved amounts back into the list.
     */
    public void writeToNBT(NBTTagCompound nbt, String key) {
        NBTTagCompound tag = new NBTTagCompound();
        for (Object2IntMap.Entry<Aspect> entry : this.object2IntEntrySet()) {
            tag.func_74768_a(entry.getKey().getTag(), entry.getIntValue());
        }
        nbt.func_74782_a(key, tag);
    }

    /**
     * Uses put, so a saved amount replaces the current count for its aspect, while aspects missing
     * from the compound keep their present values.
     */
    public void readFromNBT(NBTTagCompound nbt, String key) {
        NBTTagCompound tag = nbt.func_74775_l(key);
        for (String aspectTag : tag.func_150296_c()) {
            this.put(Aspect.getAspect(aspectTag), tag.func_74762_e(aspectTag));
        }
    }

    /**
     * Uses add rather than put, so a tag that appears twice in the stream has its amounts summed.
     */
    public static AspectListFast decode(DataInputStream is) throws IOException {
        final AspectListFast back = new AspectListFast();
        for (int i = 0, j = is.readInt(); i < j; i++) {
            back.add(Aspect.getAspect(is.readUTF()), is.readInt());
        }
        return back;
    }

}
