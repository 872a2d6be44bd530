// Stand-in for IC2's NetworkManager: a client tile event (GUI button) reaches the server tile at the same place, as INetworkClientTileEntityEventListener, with the server player; each tick a server tile's networked fields that changed are copied (encoded) to its client copy.
package ic2.core.network;

import ic2.api.network.INetworkClientTileEntityEventListener;
import ic2.api.network.INetworkDataProvider;
import ic2.api.network.INetworkUpdateListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class NetworkManager {
    /**
     * Unlike IC2, which sends a packet from the client so the server tile gets the event with the
     * player who sent it, this stub calls the server tile at the same place directly. It passes
     * the first player on the server's list, or null when there is no server or nobody is online.
     */
    public void initiateClientTileEntityEvent(TileEntity te, int event) {
        TileEntity target = te;
        EntityPlayer player = null;
        MinecraftServer server = MinecraftServer.func_71276_C();
        World world = te.func_145831_w();
        if (server != null) {
            if (world != null && world.field_72995_K) {
                World serverWorld = server.func_71218_a(world.field_73011_w.field_76574_g);
                if (serverWorld != null) target = serverWorld.func_147438_o(te.field_145851_c, te.field_145848_d, te.field_145849_e);
            }
            if (!server.func_71203_ab().field_72404_b.isEmpty()) player = server.func_71203_ab().field_72404_b.get(0);
        }
        if (target instanceof INetworkClientTileEntityEventListener listener) {
            listener.onNetworkEvent(player, event);
        }
    }

    /** Client tile -> field -> the encoded value it was last sent. */
    private static final Map<TileEntity, Map<String, byte[]>> sent = new WeakHashMap<>();

    /** Sends the server tile's networked fields that changed since last time to its client copy, and tells the client tile. */
    public static void updateNetworkedFields(TileEntity server, TileEntity client) {
        if (server instanceof INetworkDataProvider provider) updateNetworkedFields(server, client, provider.getNetworkedFields());
    }

    /** Sends the named fields of the server tile that changed to its client copy (also used for the fields an open container names). */
    public static void updateNetworkedFields(TileEntity server, TileEntity client, List<String> names) {
        if (server == null || client == null || client == server) return;
        Map<String, byte[]> last = sent.computeIfAbsent(client, k -> new HashMap<>());
        for (String name : names) {
            try {
                Field field = findField(server.getClass(), name);
                if (field == null) continue;
                Object value = field.get(server);
                byte[] data = encodeField(value);
                if (data == null || Arrays.equals(data, last.get(name))) continue;
                Field target = findField(client.getClass(), name);
                if (target == null) continue;
                Object current = target.get(client);
                Object decoded = decodeField(new DataInputStream(new ByteArrayInputStream(data)), value, current);
                if (decoded != current) target.set(client, decoded);
                last.put(name, data);
                if (client instanceof INetworkUpdateListener listener) listener.onNetworkUpdate(name);
            } catch (IOException | ReflectiveOperationException e) {
                throw new RuntimeException("can't sync field " + name + " of " + server, e);
            }
        }
    }

    private static Field findField(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (Modifier.isStatic(f.getModifiers())) return null;
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /** Kind byte, then the value: 0 null, 1 DataEncoder, 2 ItemStack NBT, 3 int[], 4 NBT of writeToNBT. Null if the type can't be sent. */
    private static byte[] encodeField(Object value) throws IOException, ReflectiveOperationException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream os = new DataOutputStream(bytes);
        if (value == null) {
            os.writeByte(0);
        } else if (encodable(value)) {
            os.writeByte(1);
            DataEncoder.encode(os, value);
        } else if (value instanceof ItemStack stack) {
            os.writeByte(2);
            CompressedStreamTools.func_74800_a(stack.func_77955_b(new NBTTagCompound()), os);
        } else if (value instanceof int[] ints) {
            os.writeByte(3);
            os.writeInt(ints.length);
            for (int i : ints) os.writeInt(i);
        } else {
            Method write;
            try {
                write = value.getClass().getMethod("writeToNBT", NBTTagCompound.class);
                value.getClass().getMethod("readFromNBT", NBTTagCompound.class);
            } catch (NoSuchMethodException e) {
                return null;
            }
            NBTTagCompound nbt = new NBTTagCompound();
            write.invoke(value, nbt);
            os.writeByte(4);
            CompressedStreamTools.func_74800_a(nbt, os);
        }
        os.flush();
        return bytes.toByteArray();
    }

    private static boolean encodable(Object value) {
        try {
            DataEncoder.encode(new DataOutputStream(new ByteArrayOutputStream()), value);
            return true;
        } catch (IllegalArgumentException | IOException e) {
            return false;
        }
    }

    /** The client's new value (the current object itself when read into it in place). */
    private static Object decodeField(DataInputStream is, Object serverValue, Object current) throws IOException, ReflectiveOperationException {
        switch (is.readUnsignedByte()) {
            case 0: return null;
            case 1: return DataEncoder.decode(is);
            case 2: return ItemStack.func_77949_a(CompressedStreamTools.func_74794_a(is));
            case 3: {
                int[] ints = new int[is.readInt()];
                for (int i = 0; i < ints.length; i++) ints[i] = is.readInt();
                return ints;
            }
            default: {
                NBTTagCompound nbt = CompressedStreamTools.func_74794_a(is);
                Object into = current != null ? current : serverValue.getClass().getDeclaredConstructor().newInstance();
                into.getClass().getMethod("readFromNBT", NBTTagCompound.class).invoke(into, nbt);
                return into;
            }
        }
    }
}
