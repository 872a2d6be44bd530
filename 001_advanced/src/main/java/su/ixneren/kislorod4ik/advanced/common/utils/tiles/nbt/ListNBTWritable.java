/*
 * Holds a list of INBTWritable elements and converts it both to an NBT list under one tag name and
 * to a binary stream. The NBT form skips null entries and writes nothing for an empty list, while
 * the stream form keeps a presence flag per slot so nulls survive. decode reads back what write
 * produced, in the same order. It rebuilds each element through its no-argument constructor and
 * its readFromNBT, loading the element class by the name carried in the stream.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.tiles.nbt;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import lombok.RequiredArgsConstructor;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.IIC2Serializable;

/**
 * Lombok generates a constructor taking tagName then elementClass, the two final fields.
 */
@RequiredArgsConstructor
public class ListNBTWritable<E extends INBTWritable> extends ObjectArrayList<E> implements INBTWritable, IIC2Serializable {
    private final String tagName;
    /**
     * Needs a no-argument constructor, since readFromNBT and decode create every element through
     * it.
     */
    private final Class<E> elementClass;

    @Override
    public void writeToNBT(NBTTagCompound nbt) {
        // An empty list writes no tag at all, so a later readFromNBT finds the tag missing and
        // leaves the list unchanged.
        if((isEmpty())) return;

        NBTTagList tagList = new NBTTagList();

        for (E element : this) {
            // Nulls are dropped here, so a list [a, null, b] comes back from NBT as [a, b].
            if(element == null) continue;
            NBTTagCompound elementCompound = new NBTTagCompound();
            element.writeToNBT(elementCompound);
            tagList.func_74742_a(elementCompound);
        }

        nbt.func_74782_a(tagName, tagList);
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        if(nbt.func_74764_b(tagName)) {
            clear();

            NBTTagList tagList = nbt.func_150295_c(tagName, 10);

            for (int i = 0; i < tagList.func_74745_c(); i++) {
                NBTTagCompound elementTag = tagList.func_150305_b(i);

                try {
                    E element = elementClass.getDeclaredConstructor().newInstance();
                    element.readFromNBT(elementTag);
                    add(element);
                } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    MetaAdvanced.logger.error("Failed to read element {} from ListNBTWritable!", elementClass.getSimpleName(), e);
                }
            }
        }
    }

    @Override
    public void write(DataOutputStream os) throws IOException {

        // The field order must match the reads in decode: tag name, class name, size, then one
        // flag and one compound per slot.
        os.writeUTF(tagName);
        os.writeUTF(this.elementClass.getName());

        os.writeInt(size());

        for (E element : this) {
            if(element != null) {
                // The flag keeps null slots, so [a, null, b] decodes back as three entries with
                // the null in the middle.
                os.writeBoolean(true);

                NBTTagCompound elementCompound = new NBTTagCompound();
                element.writeToNBT(elementCompound);

                CompressedStreamTools.func_74800_a(elementCompound, os);
            } else {
                os.writeBoolean(false);
            }
        }
    }

    public static ListNBTWritable<?> decode(DataInputStream is) throws IOException {
        String tagName = is.readUTF();
        String className = is.readUTF();
        int size = is.readInt();

        Class<?> elementClass;

        try {
            // Passing false loads the named class without running its static initialization at
            // this point.
            elementClass = Class.forName(className, false, ListNBTWritable.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            MetaAdvanced.logger.error("Failed to find class: {}", className, e);
            return null;
        }

        if (!INBTWritable.class.isAssignableFrom(elementClass)) {
            MetaAdvanced.logger.error("Class {} is not an INBTWritable", className);
            return null;
        }

        // The unchecked cast rests on the isAssignableFrom check just above.
        ListNBTWritable<INBTWritable> back = new ListNBTWritable<>(tagName, (Class<INBTWritable>) elementClass);

        for (int i = 0; i < size; i++) {
            boolean hasElement = is.readBoolean();

            if (hasElement) {
                try {
                    INBTWritable element = (INBTWritable) elementClass.getDeclaredConstructor().newInstance();

                    NBTTagCompound elementTag = CompressedStreamTools.func_74794_a(is);

                    element.readFromNBT(elementTag);
                    back.add(element);
                } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException |
                         IOException e) {
                    MetaAdvanced.logger.error("Failed to decode element {} from ListNBTWritable!", elementClass.getSimpleName(), e);
                }
            } else {
                back.add(null);
            }
        }

        return back;
    }
}
