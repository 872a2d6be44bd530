/*
 * Serializes energy-network statistics into a GZIP-compressed byte array and parses them back into
 * an EnergyNetworkStatistics. The layout has a header with an int marker, a version byte, four EU
 * doubles, four RF ints and a flags byte. Next comes a varint count of consumer groups followed by
 * each group. Then come any number of tile records, each prefixed with type byte 1, closed by a 0
 * byte. Writing is split into steps: createWriter emits the header and groups at once, the caller
 * streams tiles through Writer.writeTile, and finish appends the end marker and returns the bytes.
 * read must consume fields in exactly the order the writer emits them, using the same varint,
 * string and item-stack helpers.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import cpw.mods.fml.common.registry.GameData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public final class EnergyNetworkStatisticsSerializer {

    /**
     * Compared against the first int of the decompressed stream; any other value makes read reject
     * the data before reading the rest.
     */
    private static final int MAGIC = 1296123214;
    /**
     * Written as one unsigned byte; read accepts only this exact value, so a change to the layout
     * needs a new value here.
     */
    private static final int VERSION = 1;

    /**
     * Record type bytes: 0 ends the tile list and 1 starts a tile record; read fails on any other
     * byte.
     */
    private static final int RECORD_END = 0;
    private static final int RECORD_TILE = 1;

    /**
     * Bits of the header flags byte, combined with OR in the Writer constructor and tested with
     * AND in read.
     */
    private static final int FLAG_HAS_PLAYER_CHARGE = 1;
    private static final int FLAG_PLAYER_CHARGE_PUBLIC = 1 << 1;
    private static final int FLAG_ENERGY_DISTRIBUTION = 1 << 2;

    /**
     * Bits of each tile's flags byte; the individual-settings bit also decides whether
     * individualPriority and individualLimit are present in the record at all.
     */
    private static final int TILE_FLAG_RF = 1;
    private static final int TILE_FLAG_ENABLED = 1 << 1;
    private static final int TILE_FLAG_INDIVIDUAL_SETTINGS = 1 << 2;
    private static final int TILE_FLAG_INDIVIDUALLY_ENABLED = 1 << 3;

    private EnergyNetworkStatisticsSerializer() {
    }

    public static Writer createWriter(
        double euEnergy,
        double euInput,
        double euOutput,
        double euMaxEnergy,
        int rfEnergy,
        int rfInput,
        int rfOutput,
        int rfMaxEnergy,
        boolean hasPlayerChargeUpgrade,
        boolean playerChargePublic,
        boolean energyDistribution,
        List<EnergyConsumerGroup> groups
    ) throws IOException {
        return new Writer(
            euEnergy,
            euInput,
            euOutput,
            euMaxEnergy,
            rfEnergy,
            rfInput,
            rfOutput,
            rfMaxEnergy,
            hasPlayerChargeUpgrade,
            playerChargePublic,
            energyDistribution,
            groups
        );
    }

    /**
     * Parses a byte array produced by Writer.finish. Null or empty input fails at once. A
     * truncated stream surfaces as the EOFException of DataInputStream, and bytes left over after
     * the end marker are rejected, so the input must match the writer's output exactly.
     */
    public static EnergyNetworkStatistics read(byte[] bytes) throws IOException {
        if (bytes == null || bytes.length == 0) {
            throw new IOException("Пустая статистика энергосети");
        }

        // Decompresses with an 8 KB buffer; try-with-resources closes the gzip stream on both
        // success and error.
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new ByteArrayInputStream(bytes), 8192))) {
            int magic = in.readInt();
            if (magic != MAGIC) {
                throw new IOException("Неизвестный формат статистики энергосети");
            }

            int version = in.readUnsignedByte();
            if (version != VERSION) {
                throw new IOException("Неподдерживаемая версия статистики энергосети: " + version);
            }

            EnergyNetworkStatistics result = new EnergyNetworkStatistics();
            result.euEnergy = in.readDouble();
            result.euInput = in.readDouble();
            result.euOutput = in.readDouble();
            result.euMaxEnergy = in.readDouble();
            result.rfEnergy = in.readInt();
            result.rfInput = in.readInt();
            result.rfOutput = in.readInt();
            result.rfMaxEnergy = in.readInt();

            int flags = in.readUnsignedByte();
            result.hasPlayerChargeUpgrade = (flags & FLAG_HAS_PLAYER_CHARGE) != 0;
            result.playerChargePublic = (flags & FLAG_PLAYER_CHARGE_PUBLIC) != 0;
            result.energyDistribution = (flags & FLAG_ENERGY_DISTRIBUTION) != 0;

            int groupsCount = readVarInt(in);
            for (int i = 0; i < groupsCount; i++) {
                result.groups.add(readGroup(in));
            }

            // Tile records carry no count; reading stops at the RECORD_END byte, which finish
            // writes before it returns any bytes.
            while (true) {
                int recordType = in.readUnsignedByte();
                if (recordType == RECORD_END) {
                    break;
                }
                if (recordType != RECORD_TILE) {
                    throw new IOException("Неизвестный тип записи статистики: " + recordType);
                }
                result.list.add(readTile(in));
            }

            // After the end marker the stream must be exhausted; any byte other than -1 from
            // read() means extra data.
            if (in.read() != -1) {
                throw new IOException("Лишние данные после статистики энергосети");
            }

            return result;
        }
    }

    /**
     * Reads the fields in the order writeTile writes them.
     */
    private static StatisticsRecordTile readTile(DataInputStream in) throws IOException {
        int x = in.readInt();
        int y = in.readInt();
        int z = in.readInt();
        int flags = in.readUnsignedByte();
        int connectionTypeId = in.readUnsignedByte();
        // The ordinal was written as one byte; an index outside TypeEnergyConsumer.VALUES fails
        // here instead of throwing ArrayIndexOutOfBoundsException below.
        if (connectionTypeId >= TypeEnergyConsumer.VALUES.length) {
            throw new IOException("Неизвестный тип подключения механизма: " + connectionTypeId);
        }

        // Zigzag-decoded, so a negative group id such as -1 takes a single byte.
        int groupId = readSignedVarInt(in);
        short blockId = in.readShort();
        short blockMeta = in.readShort();
        double taken = in.readDouble();
        int priority = in.readInt();
        double limit = in.readDouble();

        // The individual priority and limit exist in the stream only when this flag is set;
        // otherwise nothing is consumed and they default to 0 and 0D.
        boolean individual = (flags & TILE_FLAG_INDIVIDUAL_SETTINGS) != 0;
        int individualPriority = individual ? in.readInt() : 0;
        double individualLimit = individual ? in.readDouble() : 0D;

        double hasEnergy = in.readDouble();
        double maxEnergy = in.readDouble();

        // Argument order follows StatisticsRecordTile's field declaration order, which its Lombok
        // @RequiredArgsConstructor uses.
        return new StatisticsRecordTile(
            x,
            y,
            z,
            (flags & TILE_FLAG_RF) != 0,
            TypeEnergyConsumer.VALUES[connectionTypeId],
            groupId,
            blockId,
            blockMeta,
            taken,
            priority,
            (flags & TILE_FLAG_ENABLED) != 0,
            limit,
            individual,
            individualPriority,
            (flags & TILE_FLAG_INDIVIDUALLY_ENABLED) != 0,
            individualLimit,
            hasEnergy,
            maxEnergy
        );
    }

    /**
     * Reads the fields in the order writeGroup writes them.
     */
    private static EnergyConsumerGroup readGroup(DataInputStream in) throws IOException {
        int id = readVarInt(in);
        String name = readString(in);
        byte unit = in.readByte();
        // Only -1, 0 and 1 are accepted as unit values.
        if (unit < -1 || unit > 1) {
            throw new IOException("Неизвестная единица энергии группы: " + unit);
        }
        int priority = in.readInt();
        double limit = in.readDouble();
        boolean enabled = in.readBoolean();
        ItemStack icon = readItemStack(in);

        // A five-byte varint can decode to a negative int, which is rejected here.
        int membersCount = readVarInt(in);
        if (membersCount < 0) {
            throw new IOException("Некорректное количество участников группы: " + membersCount);
        }
        ArrayList<EnergyConsumerKey> members = new ArrayList<EnergyConsumerKey>();
        for (int i = 0; i < membersCount; i++) {
            // Java evaluates arguments left to right, so the three ints are read as x, y, z, the
            // order writeGroup wrote them in.
            members.add(new EnergyConsumerKey(in.readInt(), in.readInt(), in.readInt()));
        }

        return new EnergyConsumerGroup(id, name, members, unit, priority, limit, enabled, icon);
    }

    /**
     * Returns null when the presence flag is false or when the written id resolves to no item.
     */
    private static ItemStack readItemStack(DataInputStream in) throws IOException {
        if (!in.readBoolean()) {
            return null;
        }
        Item item = (Item) GameData.getItemRegistry().func_148754_a(in.readInt());
        int meta = in.readInt();
        boolean hasNbt = in.readBoolean();
        // The NBT payload is consumed before the null-item check so the stream stays aligned with
        // the next fields even when the item is dropped.
        NBTTagCompound nbt = hasNbt ? CompressedStreamTools.func_74794_a(in) : null;
        if (item == null) {
            return null;
        }
        ItemStack stack = new ItemStack(item, 1, meta);
        stack.func_77982_d(nbt);
        return stack;
    }

    /**
     * Reads a byte-length prefix, then that many UTF-8 bytes in chunks of at most 8192. A large
     * declared length therefore does not allocate a full array up front. If the length exceeds the
     * remaining data, readFully throws EOFException.
     */
    private static String readString(DataInputStream in) throws IOException {
        int length = readVarInt(in);
        if (length < 0) {
            throw new IOException("Некорректная длина строки: " + length);
        }
        int chunkSize = Math.min(length, 8192);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0) {
            int count = Math.min(remaining, chunk.length);
            in.readFully(chunk, 0, count);
            bytes.write(chunk, 0, count);
            remaining -= count;
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Decodes little-endian base-128: each byte adds its low 7 bits at the next shift, and a set
     * high bit means more bytes follow. Example: bytes 0xAC 0x02 give 0x2C | (2 << 7) = 44 + 256 =
     * 300. At most five bytes are read; a continuation bit on the fifth pushes shift to 35 and
     * fails.
     */
    private static int readVarInt(DataInputStream in) throws IOException {
        int result = 0;
        int shift = 0;
        while (true) {
            int value = in.readUnsignedByte();
            result |= (value & 0x7F) << shift;
            if ((value & 0x80) == 0) {
                return result;
            }
            shift += 7;
            if (shift >= 35) {
                throw new IOException("Слишком длинный VarInt");
            }
        }
    }

    /**
     * Zigzag decoding: 1 becomes -1, 2 becomes 1 and 3 becomes -2.
     */
    private static int readSignedVarInt(DataInputStream in) throws IOException {
        int value = readVarInt(in);
        return (value >>> 1) ^ -(value & 1);
    }

    /**
     * Emits seven bits at a time, lowest first, with 0x80 set on every byte but the last. The
     * unsigned shift lets negative values end after five bytes. Example: 300 becomes 0xAC, 0x02.
     */
    private static void writeVarInt(DataOutputStream out, int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.writeByte(value);
    }

    /**
     * Zigzag encoding maps 0, -1, 1, -2 to 0, 1, 2, 3, keeping small negatives short; value >> 31
     * is all ones for negative values.
     */
    private static void writeSignedVarInt(DataOutputStream out, int value) throws IOException {
        writeVarInt(out, (value << 1) ^ (value >> 31));
    }

    private static void writeString(DataOutputStream out, String value) throws IOException {
        // A null string is written as empty, so it reads back as "" rather than null.
        byte[] bytes = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        writeVarInt(out, bytes.length);
        out.write(bytes);
    }

    private static void writeGroup(DataOutputStream out, EnergyConsumerGroup group) throws IOException {
        writeVarInt(out, group.id);
        writeString(out, group.name);
        out.writeByte(group.unit);
        out.writeInt(group.priority);
        out.writeDouble(group.limit);
        out.writeBoolean(group.enabled);
        writeItemStack(out, group.icon);

        // A null members list is written as zero members and reads back as an empty list.
        int membersCount = group.members == null ? 0 : group.members.size();
        writeVarInt(out, membersCount);
        if (group.members != null) {
            for (EnergyConsumerKey key : group.members) {
                out.writeInt(key.getX());
                out.writeInt(key.getY());
                out.writeInt(key.getZ());
            }
        }
    }

    /**
     * Writes a presence flag, then the registry id, meta, an NBT flag and the NBT itself. A null
     * stack, a stack with a null item, or a negative registry id writes only false.
     */
    private static void writeItemStack(DataOutputStream out, ItemStack stack) throws IOException {
        int itemId = stack == null || stack.func_77973_b() == null
            ? -1
            : GameData.getItemRegistry().getId(stack.func_77973_b());
        if (itemId < 0) {
            out.writeBoolean(false);
            return;
        }

        out.writeBoolean(true);
        out.writeInt(itemId);
        out.writeInt(stack.func_77960_j());
        out.writeBoolean(stack.func_77942_o());
        if (stack.func_77942_o()) {
            CompressedStreamTools.func_74800_a(stack.func_77978_p(), out);
        }
    }

    /**
     * Accumulates the compressed statistics in memory in a fixed order: header and groups in the
     * constructor, tiles in call order, and the end marker in finish. After finish the Writer
     * accepts nothing more.
     */
    public static final class Writer {

        private final ByteArrayOutputStream buffer = new ByteArrayOutputStream(16 * 1024);
        private final DataOutputStream out;
        /**
         * First IOException from writeTile; later tiles are skipped and finish rethrows it.
         */
        private IOException failure;
        /**
         * Set by the first finish call; after it writeTile does nothing and a second finish
         * throws.
         */
        private boolean finished;

        private Writer(
            double euEnergy,
            double euInput,
            double euOutput,
            double euMaxEnergy,
            int rfEnergy,
            int rfInput,
            int rfOutput,
            int rfMaxEnergy,
            boolean hasPlayerChargeUpgrade,
            boolean playerChargePublic,
            boolean energyDistribution,
            List<EnergyConsumerGroup> groups
        ) throws IOException {
            // Bytes pass through the gzip stream into buffer, which holds complete gzip data only
            // after out is closed in finish.
            this.out = new DataOutputStream(new FastGzipOutputStream(buffer));

            out.writeInt(MAGIC);
            out.writeByte(VERSION);
            out.writeDouble(euEnergy);
            out.writeDouble(euInput);
            out.writeDouble(euOutput);
            out.writeDouble(euMaxEnergy);
            out.writeInt(rfEnergy);
            out.writeInt(rfInput);
            out.writeInt(rfOutput);
            out.writeInt(rfMaxEnergy);

            int flags = (hasPlayerChargeUpgrade ? FLAG_HAS_PLAYER_CHARGE : 0)
                | (playerChargePublic ? FLAG_PLAYER_CHARGE_PUBLIC : 0)
                | (energyDistribution ? FLAG_ENERGY_DISTRIBUTION : 0);
            out.writeByte(flags);

            // Non-null groups are counted first so the varint count equals the number of groups
            // actually written below; read loops on that count.
            int groupsCount = 0;
            if (groups != null) {
                for (EnergyConsumerGroup group : groups) {
                    if (group != null) {
                        groupsCount++;
                    }
                }
            }
            writeVarInt(out, groupsCount);
            if (groups != null) {
                for (EnergyConsumerGroup group : groups) {
                    if (group != null) {
                        writeGroup(out, group);
                    }
                }
            }
        }

        /**
         * Appends one tile record. An IOException is stored in failure instead of being thrown, so
         * callers can stream tiles without handling it; finish rethrows it.
         */
        public void writeTile(
            int x,
            int y,
            int z,
            boolean rf,
            TypeEnergyConsumer connectionType,
            int groupId,
            short blockId,
            short blockMeta,
            double taken,
            int priority,
            boolean enabled,
            double limit,
            boolean individualSettings,
            int individualPriority,
            boolean individuallyEnabled,
            double individualLimit,
            double hasEnergy,
            double maxEnergy
        ) {
            if (finished || failure != null) {
                return;
            }
            try {
                out.writeByte(RECORD_TILE);
                out.writeInt(x);
                out.writeInt(y);
                out.writeInt(z);
                int flags = (rf ? TILE_FLAG_RF : 0)
                    | (enabled ? TILE_FLAG_ENABLED : 0)
                    | (individualSettings ? TILE_FLAG_INDIVIDUAL_SETTINGS : 0)
                    | (individuallyEnabled ? TILE_FLAG_INDIVIDUALLY_ENABLED : 0);
                out.writeByte(flags);
                // Stored in one unsigned byte that readTile checks against
                // TypeEnergyConsumer.VALUES.
                out.writeByte(connectionType.ordinal());
                writeSignedVarInt(out, groupId);
                out.writeShort(blockId);
                out.writeShort(blockMeta);
                out.writeDouble(taken);
                out.writeInt(priority);
                out.writeDouble(limit);
                // Written only together with the flag that readTile checks before reading them.
                if (individualSettings) {
                    out.writeInt(individualPriority);
                    out.writeDouble(individualLimit);
                }
                out.writeDouble(hasEnergy);
                out.writeDouble(maxEnergy);
            } catch (IOException e) {
                failure = e;
            }
        }

        /**
         * Writes the end marker unless a tile write already failed, then always closes the stream
         * to flush the compressed data and gzip trailer into buffer. The earliest error wins: a
         * stored tile failure, then a marker failure, then a close failure. Bytes are returned
         * only if none occurred.
         */
        public byte[] finish() throws IOException {
            if (finished) {
                throw new IOException("Запись статистики уже завершена");
            }
            finished = true;
            IOException writeFailure = failure;
            if (writeFailure == null) {
                try {
                    out.writeByte(RECORD_END);
                } catch (IOException e) {
                    writeFailure = e;
                }
            }
            try {
                out.close();
            } catch (IOException e) {
                if (writeFailure == null) {
                    writeFailure = e;
                }
            }
            if (writeFailure != null) {
                throw writeFailure;
            }
            return buffer.toByteArray();
        }
    }

    /**
     * Produces the same GZIP format with an 8 KB buffer, but switches the inherited deflater to
     * BEST_SPEED, trading size for CPU time; decoding in read is unaffected by the level.
     */
    private static final class FastGzipOutputStream extends GZIPOutputStream {
        private FastGzipOutputStream(ByteArrayOutputStream buffer) throws IOException {
            super(buffer, 8192);
            def.setLevel(Deflater.BEST_SPEED);
        }
    }
}
