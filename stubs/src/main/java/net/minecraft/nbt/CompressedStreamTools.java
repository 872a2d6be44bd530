// Stand-in for Minecraft's CompressedStreamTools: writes and reads a compound, plain or gzipped.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.write(out);
    }

    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        byte id = in.readByte();
        if (id != 10) throw new IOException("Root tag must be a compound");
        in.readUTF();
        NBTTagCompound tag = new NBTTagCompound();
        tag.read(in);
        return tag;
    }

    public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException {
        try (DataOutputStream d = new DataOutputStream(new GZIPOutputStream(out))) {
            func_74800_a(tag, d);
        }
    }

    public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
        try (DataInputStream d = new DataInputStream(new GZIPInputStream(in))) {
            return func_74794_a(d);
        }
    }

    public static byte[] func_74798_a(NBTTagCompound tag) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        func_74799_a(tag, bytes);
        return bytes.toByteArray();
    }

    /**
     * The size tracker is ignored in this stub, so no read limit applies, unlike Minecraft, whose
     * tracker throws once the data read passes its limit.
     */
    public static NBTTagCompound func_152457_a(byte[] data, NBTSizeTracker tracker) throws IOException {
        return func_74796_a(new ByteArrayInputStream(data));
    }

    public static void func_74795_b(NBTTagCompound tag, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            func_74799_a(tag, out);
        }
    }

    public static NBTTagCompound func_74797_a(File file) throws IOException {
        if (!file.exists()) return null;
        try (InputStream in = new FileInputStream(file)) {
            return func_74796_a(in);
        }
    }
}
