/*
 * Keeps the EU and RF buffers of one energy network and hands them out to the consumer tiles it
 * finds. updateNetwork drives it all. Every SCAN_INTERVAL ticks scan rebuilds coveredChunks
 * outward from the distributor's chunk over chunks holding amplifiers, and lists the consumers
 * there. On every call distribute feeds those consumers by priority within their own and group
 * limits. Every SYNC_INTERVAL ticks the counters become per-tick averages, players may be charged,
 * and statistics and HUD packets go out. Groups and per-consumer settings come from dashboard
 * packets and are saved in NBT, while chunks and consumers are rebuilt after loading.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.energynet;

import cofh.api.energy.IEnergyReceiver;
import cofh.api.energy.IEnergyStorage;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.energy.tile.IEnergySink;
import ic2.api.item.ElectricItem;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.energynet.GuiEnergyDistributor;
import su.ixneren.kislorod4ik.advanced.common.containers.energynet.ContainerEnergyDistributor;
import su.ixneren.kislorod4ik.advanced.common.energynet.ConsumerSetting;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerGroup;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerGroupResult;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerSettingsPatch;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyNetworkStatisticsSerializer;
import su.ixneren.kislorod4ik.advanced.common.energynet.TypeEnergyConsumer;
import su.ixneren.kislorod4ik.advanced.common.energynet.TypeNetworkCoverage;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.IMetaUpgradeItem;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SEditEnergyConsumerGroup;
import su.ixneren.kislorod4ik.advanced.common.packets.S2CEnergyNetActionResult;
import su.ixneren.kislorod4ik.advanced.common.packets.S2CFocusEnergyConsumerGroup;
import su.ixneren.kislorod4ik.advanced.common.packets.S2CSyncEnergyNetworkHud;
import su.ixneren.kislorod4ik.advanced.common.packets.S2CSyncEnergyNetworkStatistics;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.EnergyUnit;
import su.ixneren.kislorod4ik.advanced.modules.energynet.ModuleEnergyNet;

/**
 * Root of an energy network. It keeps the EU and RF buffers, walks its chunk and every chunk
 * reached over amplifiers (8 neighbours, at most 512 chunks, as the visualizer draws it), and each
 * tick feeds the consumers there by priority, within their limits. Players holding a visualizer
 * linked to it get the dashboard statistics; players inside the network get the HUD values.
 */
public class TileEnergyDistributor extends TileBaseNetEnergy implements ITileHasGui {

    /**
     * The distributor's own chunk counts toward this cap.
     */
    public static final int MAX_CHUNKS = 512;
    /**
     * Buffer sizes used until applyNetworkSettings changes them, and when saved data lacks them.
     */
    public static final double DEFAULT_MAX_EU = 1_000_000D;
    public static final int DEFAULT_MAX_RF = 4_000_000;
    /**
     * scan runs when ticker % 20 == 1 and sync when ticker % 20 == 0, so each rescan comes one
     * tick after a sync.
     */
    private static final int SCAN_INTERVAL = 20;
    private static final int SYNC_INTERVAL = 20;

    /**
     * Created with one slot. hasPlayerChargeUpgrade looks through it for the player charging
     * upgrade.
     */
    public InvSlotUpgrade upgradeSlots;

    /**
     * RF buffer. acceptRF fills it, distribute drains it into RF consumers, and it is saved as
     * RfEnergy.
     */
    public int rfEnergy;
    public int rfMaxEnergy = DEFAULT_MAX_RF;
    /**
     * When false, chargePlayers charges only players holding a visualizer linked here. When true,
     * it charges any player inside the covered chunks.
     */
    @Getter
    public boolean playerChargePublic;
    /**
     * When false, distribute is skipped and every consumer reports zero taken.
     */
    @Getter
    public boolean energyDistribution = true;
    /**
     * These flags travel in the HUD and statistics packets; the buffer values are sent either way.
     */
    @Getter
    public boolean hudShowEU = true;
    @Getter
    public boolean hudShowRF = true;

    /**
     * Dashboard groups, each with an id, members, unit, enabled flag, priority and a per-tick
     * limit shared by its members.
     */
    public final List<EnergyConsumerGroup> groups = new ArrayList<>();
    /** Settings a consumer holds on its own, over those of its group. */
    public final Map<EnergyConsumerKey, ConsumerSetting> individualSettings = new LinkedHashMap<>();
    /**
     * Only ever incremented and saved, so a deleted group's id is not handed out again, even after
     * a reload.
     */
    private int nextGroupId;

    /**
     * Holds chunkKey values. It is empty only before the first scan, because scan always adds the
     * distributor's own chunk.
     */
    private final Set<Long> coveredChunks = new HashSet<>();
    /**
     * Rebuilt by every scan. distribute, the statistics and hasConsumer all work from this list.
     */
    private final List<Consumer> consumers = new ArrayList<>();
    /** Window id of the dashboard each player last acted from. */
    private final Map<EntityPlayerMP, Integer> watchers = new HashMap<>();

    /**
     * Summed over the current SYNC_INTERVAL window and reset when it ends. The fields below hold
     * that window's per-tick average.
     */
    private double euInputTick, euOutputTick;
    private int rfInputTick, rfOutputTick;
    private double euInput, euOutput;
    private int rfInput, rfOutput;

    public TileEnergyDistributor() {
        super(DEFAULT_MAX_EU);
        upgradeSlots = new InvSlotUpgrade(this, "upgrade", 1);
    }

    /** One consumer found by the last scan, with what it took on the last tick. */
    private static final class Consumer {
        /**
         * Built from the tile's position fields, so it matches the keys stored in groups and
         * individualSettings.
         */
        final EnergyConsumerKey key;
        final TileEntity tile;
        final TypeEnergyConsumer type;
        final ForgeDirection side;
        /**
         * Amount delivered by the last distribute, in the consumer's own unit (EU or RF), or zero
         * when it was skipped.
         */
        double taken;

        Consumer(TileEntity tile, TypeEnergyConsumer type, ForgeDirection side) {
            this.key = new EnergyConsumerKey(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
            this.tile = tile;
            this.type = type;
            this.side = side;
        }
    }

    /**
     * The base class routes IC2 and RF calls through the root, so a distributor answers them
     * itself.
     */
    @Override
    public TileEnergyDistributor getNetworkRoot() {
        return this;
    }

    /**
     * X goes in the high 32 bits and z, masked, in the low 32, so each pair gets its own key; for
     * example chunk (1, -1) becomes 0x00000001FFFFFFFF.
     */
    public static long chunkKey(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) ^ (chunkZ & 0xFFFFFFFFL);
    }

    /**
     * Needs the same world object and a chunk in coveredChunks. TileEnergyAmplifier uses this to
     * drop a root that no longer reaches it.
     */
    public boolean covers(TileEntity tile) {
        return tile.field_145850_b == field_145850_b
            && coveredChunks.contains(chunkKey(tile.field_145851_c >> 4, tile.field_145849_e >> 4));
    }

    // ---- buffers -------------------------------------------------------------------------------

    double demandedEU() {
        // Never negative, so a buffer above its maximum asks IC2 for nothing.
        return Math.max(maxEnergy - energy, 0);
    }

    /**
     * Returns the part not taken, as IC2 expects. With 100 EU of room, an offer of 150 stores 100
     * and returns 50.
     */
    double acceptEU(double amount) {
        double accepted = Math.min(amount, demandedEU());
        energy += accepted;
        euInputTick += accepted;
        return amount - accepted;
    }

    int acceptRF(int amount, boolean simulate) {
        // Clamped at 0 so an over-full buffer never accepts a negative amount. A simulated call
        // changes neither the buffer nor the counters.
        int accepted = Math.max(0, Math.min(amount, rfMaxEnergy - rfEnergy));
        if (!simulate) {
            rfEnergy += accepted;
            rfInputTick += accepted;
        }
        return accepted;
    }

    @Override
    public double getDemandedEnergy() {
        return demandedEU();
    }

    @Override
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        return acceptEU(amount);
    }

    /**
     * True when any upgrade slot holds an IMetaUpgradeItem of type EnergyNetChargePlayer.
     */
    public boolean hasPlayerChargeUpgrade() {
        for (int i = 0; i < upgradeSlots.size(); i++) {
            ItemStack stack = upgradeSlots.get(i);
            if (stack != null && stack.func_77973_b() instanceof IMetaUpgradeItem
                && ((IMetaUpgradeItem) stack.func_77973_b()).getType(stack) == UpgradeType.EnergyNetChargePlayer) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.energyNetTile);
    }

    @Override
    public InvSlotUpgrade getUpgradeSlots() {
        return upgradeSlots;
    }

    // ---- network walk --------------------------------------------------------------------------

    private void scan() {
        World world = field_145850_b;
        // First pass: amplifiers for which func_145837_r() is false are grouped by chunkKey, so
        // the walk tests a chunk with one lookup.
        Map<Long, List<TileEnergyAmplifier>> amplifiers = new HashMap<>();
        for (Object object : world.field_147482_g) {
            if (object instanceof TileEnergyAmplifier amplifier && !amplifier.func_145837_r()) {
                amplifiers.computeIfAbsent(chunkKey(amplifier.field_145851_c >> 4, amplifier.field_145849_e >> 4),
                    key -> new ArrayList<>()).add(amplifier);
            }
        }

        // Breadth-first walk from the distributor's chunk. A chunk in the 3x3 block around a
        // covered chunk joins only if it holds an amplifier. With the distributor in chunk (0,0)
        // and amplifiers in (1,1) and (3,1), (1,1) joins but (3,1) does not, since no chunk in
        // column 2 has one.
        coveredChunks.clear();
        ArrayDeque<int[]> pending = new ArrayDeque<>();
        coveredChunks.add(chunkKey(field_145851_c >> 4, field_145849_e >> 4));
        pending.add(new int[]{field_145851_c >> 4, field_145849_e >> 4});
        walk:
        while (!pending.isEmpty()) {
            int[] current = pending.removeFirst();
            for (int x = current[0] - 1; x <= current[0] + 1; x++) {
                for (int z = current[1] - 1; z <= current[1] + 1; z++) {
                    long key = chunkKey(x, z);
                    if (coveredChunks.contains(key) || !amplifiers.containsKey(key)) continue;
                    coveredChunks.add(key);
                    pending.addLast(new int[]{x, z});
                    // The chunk that brings the set to MAX_CHUNKS is still added, then the
                    // labelled break ends the whole walk.
                    if (coveredChunks.size() >= MAX_CHUNKS) break walk;
                }
            }
        }
        // Only amplifiers in covered chunks get this root. Others keep an old one until their
        // getNetworkRoot sees covers fail.
        for (Map.Entry<Long, List<TileEnergyAmplifier>> entry : amplifiers.entrySet()) {
            if (!coveredChunks.contains(entry.getKey())) continue;
            for (TileEnergyAmplifier amplifier : entry.getValue()) {
                amplifier.setNetworkRoot(this);
            }
        }

        // taken is carried over by key, so a rebuilt list keeps last tick's figures until
        // distribute runs again.
        Map<EnergyConsumerKey, Double> lastTaken = new HashMap<>();
        for (Consumer consumer : consumers) lastTaken.put(consumer.key, consumer.taken);
        consumers.clear();
        for (Object object : world.field_147482_g) {
            TileEntity tile = (TileEntity) object;
            // Leaves out distributors and amplifiers, tiles for which func_145837_r() is true, and
            // tiles outside coveredChunks.
            if (tile instanceof TileBaseNetEnergy || tile.func_145837_r() || !covers(tile)) continue;
            TypeEnergyConsumer type = TypeEnergyConsumer.of(tile, TypeNetworkCoverage.EU_RF.allowedConsumers);
            // Tiles matching no consumer type allowed by EU_RF give null and are not listed.
            if (type == null) continue;
            // The side may be null. distribute then skips the consumer, and stored falls back to
            // other checks.
            Consumer consumer = new Consumer(tile, type, type.getAcceptableSide(tile));
            consumer.taken = lastTaken.getOrDefault(consumer.key, 0D);
            consumers.add(consumer);
        }
    }

    // ---- settings ------------------------------------------------------------------------------

    public EnergyConsumerGroup getGroup(int id) {
        // Linear search by id. A null result is what editGroup reports as NOT_FOUND.
        for (EnergyConsumerGroup group : groups) {
            if (group.id == id) return group;
        }
        return null;
    }

    public EnergyConsumerGroup groupOf(EnergyConsumerKey key) {
        // First group whose members contain the key, or null for an ungrouped consumer.
        for (EnergyConsumerGroup group : groups) {
            if (group.contains(key)) return group;
        }
        return null;
    }

    private boolean isEnabled(EnergyConsumerKey key) {
        EnergyConsumerGroup group = groupOf(key);
        ConsumerSetting setting = individualSettings.get(key);
        // Both levels must allow it, and a missing level counts as allowing. A disabled group
        // therefore wins over an enabled own setting.
        return (group == null || group.enabled) && (setting == null || setting.enabled);
    }

    private int priorityOf(EnergyConsumerKey key) {
        ConsumerSetting setting = individualSettings.get(key);
        // Unlike isEnabled, an own setting replaces the group's priority outright. With neither,
        // the priority is 0.
        if (setting != null) return setting.priority;
        EnergyConsumerGroup group = groupOf(key);
        return group == null ? 0 : group.priority;
    }

    /** Per-tick limit of one consumer; 0 means no limit of its own. */
    private double limitOf(EnergyConsumerKey key) {
        // Only the consumer's own limit. distribute applies the group limit separately.
        ConsumerSetting setting = individualSettings.get(key);
        return setting == null ? 0 : setting.limit;
    }

    // ---- distribution --------------------------------------------------------------------------

    @Override
    protected void updateNetwork() {
        // An empty coveredChunks means no scan has run yet, so the first update after loading
        // scans at once.
        if (ticker % SCAN_INTERVAL == 1 || coveredChunks.isEmpty()) {
            scan();
        }
        if (energyDistribution) {
            distribute();
        } else {
            // Without distribution the statistics show zero for every consumer instead of stale
            // amounts.
            for (Consumer consumer : consumers) consumer.taken = 0;
        }
        if (ticker % SYNC_INTERVAL == 0) {
            // Per-tick averages over the window. 2000 EU in 20 ticks gives 100. RF uses integer
            // division, so 30 RF gives 1.
            euInput = euInputTick / SYNC_INTERVAL;
            euOutput = euOutputTick / SYNC_INTERVAL;
            rfInput = rfInputTick / SYNC_INTERVAL;
            rfOutput = rfOutputTick / SYNC_INTERVAL;
            euInputTick = euOutputTick = 0;
            rfInputTick = rfOutputTick = 0;
            // Players are charged only on these sync ticks, once per window.
            if (hasPlayerChargeUpgrade()) chargePlayers();
            sync();
            func_70296_d();
        }
    }

    private void distribute() {
        List<Consumer> order = new ArrayList<>(consumers);
        // Higher priority is served first from the shared buffers. List.sort is stable, so ties
        // keep the order scan listed them in.
        order.sort(Comparator.comparingInt((Consumer consumer) -> priorityOf(consumer.key)).reversed());
        // Amount each group has received so far this tick, by group id.
        Map<Integer, Double> groupTaken = new HashMap<>();
        for (Consumer consumer : order) {
            // Reset first so skipped consumers report zero.
            consumer.taken = 0;
            if (consumer.tile.func_145837_r() || consumer.side == null || !isEnabled(consumer.key)) continue;
            boolean rf = consumer.type.unit.isRF();
            // Starts from the whole buffer of the consumer's unit, then narrows by its own limit
            // and the group's remaining share.
            double cap = rf ? rfEnergy : energy;
            double limit = limitOf(consumer.key);
            if (limit > 0) cap = Math.min(cap, limit);
            EnergyConsumerGroup group = groupOf(consumer.key);
            // Group members share the limit within one tick. With a group limit of 500 and a first
            // member that took 300, the next member's cap is at most 200.
            if (group != null && group.limit > 0) {
                cap = Math.min(cap, group.limit - groupTaken.getOrDefault(group.id, 0D));
            }
            if (cap <= 0) continue;

            double taken;
            if (rf) {
                // The cap is cut to an int for the RF call, at most Integer.MAX_VALUE.
                taken = feedRF(consumer, (int) Math.min(cap, Integer.MAX_VALUE));
                rfEnergy -= (int) taken;
                rfOutputTick += (int) taken;
            } else {
                IEnergySink sink = (IEnergySink) consumer.tile;
                // Never offers more than the sink says it wants, so nothing is pushed into a full
                // machine.
                double offer = Math.min(cap, sink.getDemandedEnergy());
                if (offer <= 0) continue;
                // The voltage grows with the sink tier, capped at tier 13: tier 0 gives 8, tier 1
                // gives 32, tier 13 gives 536870912.
                int tier = Math.min(sink.getSinkTier(), 13);
                // injectEnergy returns what it refused, so the taken part is the offer minus that.
                // It is floored at 0 in case more comes back than was offered.
                taken = offer - sink.injectEnergy(consumer.side, offer, 8D * Math.pow(4, tier));
                taken = Math.max(0, taken);
                energy -= taken;
                euOutputTick += taken;
            }
            consumer.taken = taken;
            // Adds this consumer's share to its group's running total for the limit check above.
            if (group != null) groupTaken.merge(group.id, taken, Double::sum);
        }
    }

    private int feedRF(Consumer consumer, int amount) {
        // Storage consumers take energy without a side; other RF consumers are fed through their
        // acceptable side. Neither call is simulated.
        if (consumer.type == TypeEnergyConsumer.RF_STORAGE) {
            return ((IEnergyStorage) consumer.tile).receiveEnergy(amount, false);
        }
        return ((IEnergyReceiver) consumer.tile).receiveEnergy(consumer.side, amount, false);
    }

    private void chargePlayers() {
        for (Object object : field_145850_b.field_73010_i) {
            EntityPlayer player = (EntityPlayer) object;
            // Skips a player who is outside the covered chunks, or who is not linked here while
            // playerChargePublic is false.
            if (!isInside(player) || !playerChargePublic && !isLinked(player)) continue;
            for (ItemStack[] stacks : new ItemStack[][]{player.field_71071_by.field_70460_b, player.field_71071_by.field_70462_a}) {
                for (ItemStack stack : stacks) {
                    // Once the EU buffer is empty, the remaining stacks are passed over.
                    if (stack == null || energy <= 0) continue;
                    // Tier Integer.MAX_VALUE puts no tier bound on the charge. The item's transfer
                    // limit still applies, since ignoreTransferLimit is false. Only the EU buffer
                    // pays.
                    double charged = ElectricItem.manager.charge(stack, energy, Integer.MAX_VALUE, false, false);
                    energy -= charged;
                    euOutputTick += charged;
                }
            }
        }
    }

    // ---- players -------------------------------------------------------------------------------

    private boolean isInside(EntityPlayer player) {
        // Math.floor before the shift puts negative positions in the right chunk. X -0.5 floors to
        // -1, giving chunk -1, where a plain cast would give 0 and chunk 0.
        return coveredChunks.contains(chunkKey((int) Math.floor(player.field_70165_t) >> 4, (int) Math.floor(player.field_70161_v) >> 4));
    }

    /** True when the player holds a visualizer whose link names this distributor. */
    public boolean isLinked(EntityPlayer player) {
        // Identity comparison: true only when findLinked resolves to this very tile.
        return this == findLinked(player);
    }

    /**
     * The distributor the visualizer in the player's hand is linked to (NBT link{dim,x,y,z}), or
     * null when the item, the link or the block is missing or in another dimension.
     */
    public static TileEnergyDistributor findLinked(EntityPlayer player) {
        ItemStack held = player.func_70694_bm();
        // Requires the held item to be the visualizer with a "link" compound in its tag.
        if (held == null || held.func_77973_b() != ModuleEnergyNet.visualizerEnergy || !held.func_77942_o()
            || !held.func_77978_p().func_74764_b("link")) {
            return null;
        }
        NBTTagCompound link = held.func_77978_p().func_74775_l("link");
        World world = player.field_70170_p;
        // A link made in another dimension resolves to nothing, even if the coordinates match a
        // distributor here.
        if (world == null || world.field_73011_w.field_76574_g != link.func_74762_e("dim")) return null;
        TileEntity tile = world.func_147438_o(link.func_74762_e("x"), link.func_74762_e("y"), link.func_74762_e("z"));
        return tile instanceof TileEnergyDistributor ? (TileEnergyDistributor) tile : null;
    }

    public void watch(EntityPlayerMP player, int windowId) {
        // A later call from the same player replaces the earlier window id.
        watchers.put(player, windowId);
    }

    private void sync() {
        // Drops watchers for which field_70128_L is true or that are no longer linked, so the map
        // does not keep stale players.
        watchers.keySet().removeIf(player -> player.field_70128_L || !isLinked(player));
        byte[] statistics = null;
        for (Object object : field_145850_b.field_73010_i) {
            if (!(object instanceof EntityPlayerMP player)) continue;
            boolean linked = isLinked(player);
            if (linked) {
                // Written once and shared by every linked player. If writing fails it is tried
                // again for the next linked player.
                if (statistics == null) statistics = writeStatistics();
                if (statistics != null) {
                    // The id given to watch wins. Otherwise the id of the player's open container
                    // is used.
                    int windowId = watchers.getOrDefault(player, player.field_71070_bA.field_75152_c);
                    new S2CSyncEnergyNetworkStatistics(windowId, statistics, hudShowEU, hudShowRF).sendToPlayer(player);
                }
            }
            // Linked players get the HUD even when outside the network. Each player gets one EU
            // packet (false) and one RF packet (true).
            if (linked || isInside(player)) {
                new S2CSyncEnergyNetworkHud(false, hudShowEU, energy, maxEnergy, euInput, euOutput).sendToPlayer(player);
                new S2CSyncEnergyNetworkHud(true, hudShowRF, rfEnergy, rfMaxEnergy, rfInput, rfOutput).sendToPlayer(player);
            }
        }
    }

    /**
     * Sends the statistics to one player right away, as editGroup does after each edit.
     */
    public void sendStatistics(EntityPlayerMP player, int windowId) {
        byte[] statistics = writeStatistics();
        if (statistics != null) {
            new S2CSyncEnergyNetworkStatistics(windowId, statistics, hudShowEU, hudShowRF).sendToPlayer(player);
        }
    }

    public byte[] writeStatistics() {
        try {
            List<EnergyConsumerGroup> snapshot = new ArrayList<>();
            // Groups go in as snapshots, so the writer gets copies rather than the live group
            // objects.
            for (EnergyConsumerGroup group : groups) snapshot.add(group.snapshot());
            EnergyNetworkStatisticsSerializer.Writer writer = EnergyNetworkStatisticsSerializer.createWriter(
                energy, euInput, euOutput, maxEnergy, rfEnergy, rfInput, rfOutput, rfMaxEnergy,
                hasPlayerChargeUpgrade(), playerChargePublic, energyDistribution, snapshot);
            for (Consumer consumer : consumers) {
                TileEntity tile = consumer.tile;
                EnergyConsumerGroup group = groupOf(consumer.key);
                ConsumerSetting setting = individualSettings.get(consumer.key);
                Block block = field_145850_b.func_147439_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
                double[] stored = stored(consumer);
                // The limit column shows the own limit, else the group limit, else 0. Then follow
                // the own fields: has-own, own priority or 0, own enabled (true without a
                // setting), own limit.
                writer.writeTile(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e,
                    consumer.type.unit.isRF(), consumer.type, group == null ? -1 : group.id,
                    (short) Block.func_149682_b(block),
                    (short) field_145850_b.func_72805_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e),
                    consumer.taken, priorityOf(consumer.key), isEnabled(consumer.key),
                    setting != null ? setting.limit : group != null ? group.limit : 0,
                    setting != null, setting == null ? 0 : setting.priority, setting == null || setting.enabled,
                    setting == null ? 0 : setting.limit, stored[0], stored[1]);
            }
            return writer.finish();
        } catch (IOException e) {
            // A failed write gives null, and callers then send no statistics.
            return null;
        }
    }

    private static double[] stored(Consumer consumer) {
        TileEntity tile = consumer.tile;
        // Checked in this order, so a tile that is both storage and receiver reports through
        // IEnergyStorage. A receiver without a side falls through to ITileEnergyInfo, then to
        // zeros.
        if (tile instanceof IEnergyStorage storage) {
            return new double[]{storage.getEnergyStored(), storage.getMaxEnergyStored()};
        }
        if (tile instanceof IEnergyReceiver receiver && consumer.side != null) {
            return new double[]{receiver.getEnergyStored(consumer.side), receiver.getMaxEnergyStored(consumer.side)};
        }
        if (tile instanceof su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo info) {
            return new double[]{info.getEnergy(), Math.max(0, info.getMaxEnergy())};
        }
        return new double[]{0, 0};
    }

    // ---- dashboard actions (C2S packets) -------------------------------------------------------

    /** Applies the patch to every target consumer of this network; returns how many took it. */
    public int applyConsumerSettings(Collection<EnergyConsumerKey> targets, EnergyConsumerSettingsPatch patch) {
        int applied = 0;
        // A null or invalid patch returns 0 without marking the tile changed.
        if (patch == null || !patch.isValid()) return 0;
        for (EnergyConsumerKey key : targets) {
            // Keys unknown to hasConsumer are skipped and not counted.
            if (!hasConsumer(key)) continue;
            ConsumerSetting setting = individualSettings.get(key);
            // A new own setting starts from what the consumer follows now: its current priority,
            // the group's enabled flag, and no limit. The patch then changes only the fields it
            // names.
            if (setting == null) {
                EnergyConsumerGroup group = groupOf(key);
                setting = new ConsumerSetting(key.getX(), key.getY(), key.getZ());
                setting.priority = priorityOf(key);
                setting.limit = 0;
                setting.enabled = group == null || group.enabled;
                individualSettings.put(key, setting);
            }
            if (patch.changesEnabled()) setting.enabled = patch.isEnabled();
            if (patch.changesPriority()) setting.priority = patch.getPriority();
            if (patch.changesLimit()) setting.limit = patch.getLimit();
            applied++;
        }
        // Marked changed even when no key took the patch.
        func_70296_d();
        return applied;
    }

    /** The consumer's own settings, or a copy of the ones it follows now when it has none. */
    public ConsumerSetting getConsumerSetting(EnergyConsumerKey key) {
        // Returns a fresh object. The limit is only the consumer's own, while priority and enabled
        // are the effective values from both levels.
        ConsumerSetting own = individualSettings.get(key);
        ConsumerSetting setting = new ConsumerSetting(key.getX(), key.getY(), key.getZ());
        setting.priority = priorityOf(key);
        setting.limit = own == null ? 0 : own.limit;
        setting.enabled = isEnabled(key);
        return setting;
    }

    /** Stores settings sent from the consumer settings screen as that consumer's own. */
    public boolean saveConsumerSetting(ConsumerSetting setting) {
        EnergyConsumerKey key = new EnergyConsumerKey(setting.x, setting.y, setting.z);
        // Refused for unknown keys and for limits that are NaN, infinite or negative.
        if (!hasConsumer(key) || Double.isNaN(setting.limit) || Double.isInfinite(setting.limit) || setting.limit < 0) {
            return false;
        }
        // An own setting is created if the key had none, then update merges the sent values into
        // it.
        ConsumerSetting own = individualSettings.computeIfAbsent(key, k -> new ConsumerSetting(k.getX(), k.getY(), k.getZ()));
        own.update(setting);
        func_70296_d();
        return true;
    }

    public boolean hasConsumer(EnergyConsumerKey key) {
        for (Consumer consumer : consumers) {
            if (consumer.key.equals(key)) return true;
        }
        // A key also counts when it only has saved settings or group membership, so such consumers
        // can still be edited while missing from the last scan.
        return individualSettings.containsKey(key) || groupOf(key) != null;
    }

    /**
     * Only consumers in the last scan have a known unit; any other key gives UNIT_UNKNOWN.
     */
    private byte unitOf(EnergyConsumerKey key) {
        for (Consumer consumer : consumers) {
            if (consumer.key.equals(key)) {
                return consumer.type.unit.isRF() ? EnergyConsumerGroup.UNIT_RF : EnergyConsumerGroup.UNIT_EU;
            }
        }
        return EnergyConsumerGroup.UNIT_UNKNOWN;
    }

    /** The unit every known key shares, UNIT_UNKNOWN when none is known, or null when they mix. */
    private Byte commonUnit(byte start, Collection<EnergyConsumerKey> keys) {
        // Unknown keys are passed over. Starting from UNIT_UNKNOWN, keys of RF, unknown, RF give
        // RF, while RF then EU gives null. ADD_OR_MOVE starts from the group's unit, so adding an
        // EU consumer to an RF group gives null.
        byte unit = start;
        for (EnergyConsumerKey key : keys) {
            byte member = unitOf(key);
            if (member == EnergyConsumerGroup.UNIT_UNKNOWN) continue;
            if (unit != EnergyConsumerGroup.UNIT_UNKNOWN && unit != member) return null;
            unit = member;
        }
        return unit;
    }

    public void editGroup(EntityPlayerMP player, C2SEditEnergyConsumerGroup packet, List<EnergyConsumerKey> members) {
        int windowId = packet.getWindowId();
        EnergyConsumerGroup group = getGroup(packet.getGroupId());
        EnergyConsumerGroupResult result;
        int groupId = packet.getGroupId();
        // Every branch sets result. The code after the switch always saves and replies.
        switch (packet.getOperation()) {
            case C2SEditEnergyConsumerGroup.SAVE -> {
                // The name is trimmed, so "  " counts as empty.
                String name = packet.getName() == null ? "" : packet.getName().trim();
                Byte unit = commonUnit(EnergyConsumerGroup.UNIT_UNKNOWN, members);
                if (name.isEmpty() || Double.isNaN(packet.getLimit()) || Double.isInfinite(packet.getLimit()) || packet.getLimit() < 0) {
                    result = EnergyConsumerGroupResult.INVALID;
                } else if (groupId >= 0 && group == null) {
                    result = EnergyConsumerGroupResult.NOT_FOUND;
                } else if (groups.stream().anyMatch(other -> other != group && other.name.equalsIgnoreCase(name))) {
                    result = EnergyConsumerGroupResult.DUPLICATE_NAME;
                } else if (unit == null) {
                    result = EnergyConsumerGroupResult.MIXED_UNITS;
                } else if (members.stream().anyMatch(key -> groupOf(key) != null && groupOf(key) != group)) {
                    result = EnergyConsumerGroupResult.MEMBER_ASSIGNED;
                } else {
                    EnergyConsumerGroup target = group;
                    if (target == null) {
                        target = new EnergyConsumerGroup();
                        // Taken from nextGroupId, and groupId is updated below so the reply
                        // carries the new id.
                        target.id = nextGroupId++;
                        groups.add(target);
                        result = EnergyConsumerGroupResult.CREATED;
                    } else {
                        result = EnergyConsumerGroupResult.UPDATED;
                    }
                    target.name = name;
                    // Copied, so later changes to the packet's list do not reach the group.
                    target.members = new ArrayList<>(members);
                    target.unit = unit;
                    target.enabled = packet.isEnabled();
                    target.priority = packet.getPriority();
                    target.limit = packet.getLimit();
                    target.icon = packet.getIcon() == null ? null : packet.getIcon().func_77946_l();
                    groupId = target.id;
                }
            }
            case C2SEditEnergyConsumerGroup.ADD_OR_MOVE -> {
                // The group's own unit is the starting point, so moved members must match it.
                Byte unit = group == null ? null : commonUnit(group.unit, members);
                if (group == null) {
                    result = EnergyConsumerGroupResult.NOT_FOUND;
                } else if (unit == null) {
                    result = EnergyConsumerGroupResult.MIXED_UNITS;
                } else {
                    // Each key is removed from its current group before it is added, keeping it in
                    // one group.
                    for (EnergyConsumerKey key : members) {
                        EnergyConsumerGroup old = groupOf(key);
                        if (old != null) old.members.remove(key);
                        group.members.add(key);
                    }
                    group.unit = unit;
                    result = EnergyConsumerGroupResult.UPDATED;
                }
            }
            case C2SEditEnergyConsumerGroup.REMOVE -> {
                if (group == null) {
                    result = EnergyConsumerGroupResult.NOT_FOUND;
                } else {
                    // Keys not in the group are ignored. Removed consumers keep any own settings.
                    group.members.removeAll(members);
                    result = EnergyConsumerGroupResult.UPDATED;
                }
            }
            case C2SEditEnergyConsumerGroup.DELETE -> {
                // Members of a deleted group become ungrouped. Their own settings stay in
                // individualSettings.
                result = group != null && groups.remove(group) ? EnergyConsumerGroupResult.DELETED : EnergyConsumerGroupResult.NOT_FOUND;
            }
            default -> result = EnergyConsumerGroupResult.INVALID;
        }
        // Runs after every operation, failures included, so the client always gets a result and
        // fresh statistics.
        func_70296_d();
        S2CEnergyNetActionResult.group(windowId, result, groupId).sendToPlayer(player);
        sendStatistics(player, windowId);
        // Sent only after a successful ADD_OR_MOVE with members, pointing the screen at the first
        // moved key.
        if (result == EnergyConsumerGroupResult.UPDATED && packet.getOperation() == C2SEditEnergyConsumerGroup.ADD_OR_MOVE && !members.isEmpty()) {
            new S2CFocusEnergyConsumerGroup(windowId, groupId, members.get(0)).sendToPlayer(player);
        }
    }

    /** Network settings from the dashboard; false when a maximum is not a positive number. */
    public boolean applyNetworkSettings(double maxEU, int maxRF, boolean playerChargePublic, boolean energyDistribution,
                                        boolean hudShowEU, boolean hudShowRF) {
        // !(maxEU > 0) also rejects NaN, since NaN > 0 is false.
        if (!(maxEU > 0) || Double.isInfinite(maxEU) || maxRF <= 0) return false;
        this.maxEnergy = this.defaultMaxEnergy = maxEU;
        // Stored energy is cut to the new maximum, so lowering a maximum loses the excess.
        this.energy = Math.min(energy, maxEU);
        this.rfMaxEnergy = maxRF;
        this.rfEnergy = Math.min(rfEnergy, maxRF);
        this.playerChargePublic = playerChargePublic;
        this.energyDistribution = energyDistribution;
        this.hudShowEU = hudShowEU;
        this.hudShowRF = hudShowRF;
        func_70296_d();
        return true;
    }

    // ---- saving --------------------------------------------------------------------------------

    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);
        // A saved maximum of zero or less falls back to DEFAULT_MAX_EU.
        if (maxEnergy <= 0) maxEnergy = defaultMaxEnergy = DEFAULT_MAX_EU;
        rfEnergy = compound.func_74762_e("RfEnergy");
        rfMaxEnergy = compound.func_74764_b("RfMaxEnergy") ? compound.func_74762_e("RfMaxEnergy") : DEFAULT_MAX_RF;
        playerChargePublic = compound.func_74767_n("PlayerChargePublic");
        // Flags missing from older saves default to true.
        energyDistribution = !compound.func_74764_b("EnergyDistribution") || compound.func_74767_n("EnergyDistribution");
        hudShowEU = !compound.func_74764_b("HudShowEU") || compound.func_74767_n("HudShowEU");
        hudShowRF = !compound.func_74764_b("HudShowRF") || compound.func_74767_n("HudShowRF");
        // A missing NextGroupId reads as 0.
        nextGroupId = compound.func_74762_e("NextGroupId");
        groups.clear();
        NBTTagList groupTags = compound.func_150295_c("Groups", 10);
        for (int i = 0; i < groupTags.func_74745_c(); i++) {
            groups.add(EnergyConsumerGroup.readFromNBT(groupTags.func_150305_b(i)));
        }
        individualSettings.clear();
        NBTTagList settingTags = compound.func_150295_c("Consumers", 10);
        for (int i = 0; i < settingTags.func_74745_c(); i++) {
            ConsumerSetting setting = ConsumerSetting.readFromNBT(settingTags.func_150305_b(i));
            // Keyed by the position stored in each setting, matching the keys built from tile
            // positions.
            individualSettings.put(new EnergyConsumerKey(setting.x, setting.y, setting.z), setting);
        }
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);
        compound.func_74768_a("RfEnergy", rfEnergy);
        compound.func_74768_a("RfMaxEnergy", rfMaxEnergy);
        compound.func_74757_a("PlayerChargePublic", playerChargePublic);
        compound.func_74757_a("EnergyDistribution", energyDistribution);
        compound.func_74757_a("HudShowEU", hudShowEU);
        compound.func_74757_a("HudShowRF", hudShowRF);
        compound.func_74768_a("NextGroupId", nextGroupId);
        // Groups and own settings are saved. coveredChunks and consumers are not, and the first
        // scan after loading rebuilds them.
        NBTTagList groupTags = new NBTTagList();
        for (EnergyConsumerGroup group : groups) groupTags.func_74742_a(group.writeToNBT());
        compound.func_74782_a("Groups", groupTags);
        NBTTagList settingTags = new NBTTagList();
        for (ConsumerSetting setting : individualSettings.values()) settingTags.func_74742_a(setting.writeToNBT());
        compound.func_74782_a("Consumers", settingTags);
    }

    // ---- screen --------------------------------------------------------------------------------

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        // The server side of the screen reached through ITileHasGui.
        return new ContainerEnergyDistributor(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client screen wraps a new ContainerEnergyDistributor built the same way as the
        // server's.
        return new GuiEnergyDistributor((ContainerEnergyDistributor) getServerGuiElement(player));
    }
}
