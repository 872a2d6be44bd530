// Stand-in for IC2's DataEncoder: writes and reads typed values (type id byte, then the value) for field sync.
package ic2.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DataEncoder {
    /**
     * Only these eight boxed types get an id here, and any other class throws; IC2's own encoder
     * also writes further types such as item stacks and arrays.
     */
    private static final Class<?>[] classIds = {Boolean.class, Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class, String.class};

    private static int getTypeId(Class<?> clazz) {
        for (int i = 0; i < classIds.length; i++) {
            if (classIds[i] == clazz) return i;
        }
        throw new IllegalArgumentException("no type id for " + clazz);
    }

    public static void encode(DataOutputStream os, Object obj) throws IOException {
        encode(os, obj, true);
    }

    public static void encode(DataOutputStream os, Object obj, boolean withType) throws IOException {
        int type = getTypeId(obj.getClass());
        if (withType) os.writeByte(type);
        switch (type) {
            case 0 -> os.writeBoolean((Boolean) obj);
            case 1 -> os.writeByte((Byte) obj);
            case 2 -> os.writeShort((Short) obj);
            case 3 -> os.writeInt((Integer) obj);
            case 4 -> os.writeLong((Long) obj);
            case 5 -> os.writeFloat((Float) obj);
            case 6 -> os.writeDouble((Double) obj);
            default -> os.writeUTF((String) obj);
        }
    }

    public static Object decode(DataInputStream is) throws IOException {
        return decode(is, is.readUnsignedByte());
    }

    public static Object decode(DataInputStream is, int type) throws IOException {
        return switch (type) {
            case 0 -> is.readBoolean();
            case 1 -> is.readByte();
            case 2 -> is.readShort();
            case 3 -> is.readInt();
            case 4 -> is.readLong();
            case 5 -> is.readFloat();
            case 6 -> is.readDouble();
            case 7 -> is.readUTF();
            default -> throw new IOException("unknown type id " + type);
        };
    }
}
