// Stand-in for ElegantNetworking's mod: finds packets and serializers through META-INF/services, serializes each sent packet with its serializer to a ByteBuf and back, and delivers it in-process.
package hohserg.elegant.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import cpw.mods.fml.relauncher.Side;
import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.ISerializerBase;
import hohserg.elegant.networking.impl.SerializerMark;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

import java.util.*;

public class ElegantNetworking {
    /** A delivered packet: direction ("to server" / "to client"), channel, id in the channel and the packet as received. */
    public record Delivery(String direction, String channel, int id, IByteBufSerializable packet) {
    }

    private static Map<Class<?>, ISerializerBase<Object>> serializers;
    private static final Map<Class<?>, String> channels = new LinkedHashMap<>();
    private static final Map<Class<?>, Integer> ids = new HashMap<>();
    /** Every packet delivered, in order (a run reads them). */
    public static final List<Delivery> deliveries = new ArrayList<>();

    /** Loads the service lists once: providers grouped by mod id, ids 1..n per channel in list order. */
    @SuppressWarnings("unchecked")
    public static synchronized void init() {
        if (serializers != null) return;
        serializers = new HashMap<>();
        for (ISerializerBase<?> s : load(ISerializerBase.class)) {
            SerializerMark mark = s.getClass().getAnnotation(SerializerMark.class);
            if (mark != null) serializers.put(mark.packetClass(), (ISerializerBase<Object>) s);
        }
        Map<String, Integer> next = new HashMap<>();
        for (IPacketProvider p : load(IPacketProvider.class)) {
            Class<?> c = p.getPacketClass();
            channels.put(c, p.modid());
            int id = next.merge(p.modid(), 1, Integer::sum);
            ids.put(c, id);
            Loader.instance().noteRegistered(p.modid(), "packet", c.getSimpleName());
        }
    }

    /** The listed services that can be loaded; a listed class that is missing from the build is reported and skipped. */
    private static <S> List<S> load(Class<S> service) {
        List<S> out = new ArrayList<>();
        Iterator<S> it = ServiceLoader.load(service, Thread.currentThread().getContextClassLoader()).iterator();
        while (true) {
            try {
                if (!it.hasNext()) break;
                out.add(it.next());
            } catch (ServiceConfigurationError e) {
                System.err.println("[ElegantNetworking] skipped: " + e.getMessage());
            }
        }
        return out;
    }

    /** Packet classes by channel (mod id), in id order. */
    public static Map<String, List<Class<?>>> getPackets() {
        init();
        Map<String, List<Class<?>>> out = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, String> e : channels.entrySet()) out.computeIfAbsent(e.getValue(), k -> new ArrayList<>()).add(e.getKey());
        return out;
    }

    private static IByteBufSerializable roundTrip(IByteBufSerializable packet) {
        init();
        Class<?> c = packet.getClass();
        if (!channels.containsKey(c)) throw new IllegalStateException("Packet not registered (no provider in META-INF/services): " + c.getName());
        ISerializerBase<Object> s = serializers.get(c);
        if (s == null) throw new IllegalStateException("No serializer in META-INF/services for " + c.getName());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(ids.get(c));
        s.serialize(packet, buf);
        int id = buf.readByte();
        if (id != ids.get(c)) throw new IllegalStateException("Bad packet id");
        Object back = s.unserialize(buf);
        if (buf.isReadable()) throw new IllegalStateException(buf.readableBytes() + " bytes left after reading " + c.getName());
        return (IByteBufSerializable) back;
    }

    public static void sendToServer(ClientToServerPacket packet) {
        ClientToServerPacket received = (ClientToServerPacket) roundTrip(packet);
        EntityPlayerMP player = FMLNetworkHandler.serverPlayer();
        deliveries.add(new Delivery("to server", channels.get(packet.getClass()), ids.get(packet.getClass()), received));
        if (player != null) FMLCommonHandler.instance().runOn(Side.SERVER, () -> received.onReceive(player));
    }

    /** player == null sends to every player (there is one client here). */
    public static void sendToClient(ServerToClientPacket packet, EntityPlayerMP player) {
        ServerToClientPacket received = (ServerToClientPacket) roundTrip(packet);
        deliveries.add(new Delivery("to client", channels.get(packet.getClass()), ids.get(packet.getClass()), received));
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g != null && (player == null || player == FMLNetworkHandler.serverPlayer()))
            FMLCommonHandler.instance().runOn(Side.CLIENT, () -> received.onReceive(mc));
    }

    public static void sendToAllAround(ServerToClientPacket packet, World world, double x, double y, double z, double range) {
        EntityPlayerMP player = FMLNetworkHandler.serverPlayer();
        if (player != null && player.field_70170_p == world && player.func_70092_e(x, y, z) <= range * range) sendToClient(packet, player);
        else roundTrip(packet);
    }
}
