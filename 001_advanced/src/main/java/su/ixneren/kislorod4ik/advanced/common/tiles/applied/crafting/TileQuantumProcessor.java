/*
 * Tile acting as an AE2 crafting-storage block whose byte capacity and co-processor count are
 * derived on each server tick from items in two inventory slots. Those items are priced by static
 * tables filled from a JSON config when the first tile is built. AE2 reads the values back through
 * getStorageBytes and acceleratorValue and hands the tile one crafting CPU cluster through
 * updateStatus. Replacing or breaking that cluster cancels its job, spills its contents as item
 * drops near the cluster's tiles and destroys it. Initialization also rebuilds the multiblock
 * through a calculator, and NBT carries multipart block state and a restore flag along with the
 * proxy.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.implementations.IPowerChannelState;
import appeng.api.implementations.tiles.ITileCraftingStorage;
import appeng.api.networking.IGridHost;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.api.util.AECableType;
import appeng.api.util.WorldCoord;
import appeng.core.AEConfig;
import appeng.crafting.MECraftingInventory;
import appeng.me.cluster.IAECluster;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import appeng.me.helpers.AENetworkProxy;
import appeng.util.IterationCounter;
import appeng.util.Platform;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaAccessor;
import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartCoreTile;
import su.ixneren.ar1ls.tcaddon.api.multipart.RestoreTileState;
import su.ixneren.kislorod4ik.advanced.client.gui.applied.crafting.GuiQuantumProcessor;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.crafting.ContainerQuantumProcessor;
import su.ixneren.kislorod4ik.advanced.common.invslot.applied.crafting.InvSlotAE2QuantumProcessor;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.cluster.FantomCraftingCPUCluster;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.crafting.cluster.QPCraftingCPUCalculator;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMultiblock;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleApplied;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.QuantumProcessorConfig;

public class TileQuantumProcessor extends TileBaseInventory
    implements ITileMultiblock, ITileHasGui, IAnimatable, ITileCraftingStorage, IAEHelper, IPowerChannelState, MultipartCoreTile,
    RestoreTileState {

    private static final QuantumProcessorConfig CONFIG = QuantumProcessorConfig.getInstance();

    /**
     * Item-to-bytes table shared by every tile; the constructor fills it from the config only
     * while it is empty.
     */
    public static final Map<ItemStack, Long> STORAGES = new HashMap<>();
    /**
     * Item-to-co-processor table, filled the same way as STORAGES.
     */
    public static final Map<ItemStack, Long> ACCELERATORS = new HashMap<>();

    @Getter
    public final Set<FantomCraftingCPUCluster> clusters = new HashSet<>();

    @Getter
    protected final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy",
        new ItemStack(ModuleApplied.blockQuantumProcessor), true);

    @Getter
    protected final MachineSource source = new MachineSource(this);

    @Getter
    private final QPCraftingCPUCalculator calc = new QPCraftingCPUCalculator(this);

    @Getter
    private final AnimationFactory factory = new AnimationFactory(this, true);

    @Getter
    private final InvSlotAE2QuantumProcessor storageInput = new InvSlotAE2QuantumProcessor(this);
    @Getter
    private final InvSlotAE2QuantumProcessor acceleratorInput = new InvSlotAE2QuantumProcessor(this, "acceleratorInput",
        false);

    @NBT("bytes")
    @Sync2Client
    @Getter
    public long bytes = 1;

    /**
     * Reserved bytes subtracted in getStorageBytes; neither saved to NBT nor synced.
     */
    @Getter
    public long busyBytes = 0;
    @Sync2Client
    @NBT("accelerators")
    @Getter
    public int accelerators = 0;

    /**
     * The one cluster this tile currently belongs to, or null.
     */
    private CraftingCPUCluster cluster;

    @Getter
    @Setter
    private BlockWithMetaAccessor blockWithMeta;

    @Getter
    @Setter
    private NBTTagCompound previousState;

    @Setter
    protected boolean needRestore = false;

    /**
     * Restore size value, 2 unless set.
     */
    @Getter
    @Setter
    private int restoreSize = 2;

    /**
     * Only the first tile built finds the tables empty and loads them. If the config lists no
     * entries, each new tile tries again. A repeated item key keeps the last listed amount.
     */
    public TileQuantumProcessor() {
        if (STORAGES.isEmpty()) {
            List<QuantumProcessorConfig.Items> storages = CONFIG.getBody()
                .getStorages();
            for (QuantumProcessorConfig.Items storage : storages) {
                STORAGES.put(storage.getItemStack(), storage.getAmount());
            }
        }
        if (ACCELERATORS.isEmpty()) {
            List<QuantumProcessorConfig.Items> accelerators = CONFIG.getBody()
                .getAccelerators();
            for (QuantumProcessorConfig.Items accelerator : accelerators) {
                ACCELERATORS.put(accelerator.getItemStack(), accelerator.getAmount());
            }
        }
    }

    /**
     * The bytes and co-processors come from the items in the storage and accelerator slots, at the
     * amounts quantum_processor.json gives each item.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        this.bytes = this.storageInput.getTotal();
        // The long total is clamped to the int range, so 3,000,000,000 becomes Integer.MAX_VALUE.
        this.accelerators = (int) Math.min(Integer.MAX_VALUE, this.acceleratorInput.getTotal());
    }

    final public void registerControllers(AnimationData animationData) {
        // Контроллеры анимации не регистрируются
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Renders only in pass 0.
        return pass == 0;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // An infinite box keeps the model drawn wherever the camera looks.
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerQuantumProcessor(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiQuantumProcessor(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public Container getContainer(EntityPlayer p) {
        return null;
    }

    @Override
    public String func_145825_b() {
        return "quantum_processor";
    }

    @Override
    public void updateMeta(boolean power) {}

    @Override
    public void updateStatus(CraftingCPUCluster c) {
        // A different cluster replaces the old one, which is broken first, spilling and destroying
        // it. The same cluster, or no previous cluster, skips the break, and null clears the field
        // after breaking.
        if (this.cluster != null && this.cluster != c) this.cluster.breakCluster();
        this.cluster = c;
    }

    @Override
    public void breakCluster() {
        // Cancels the running job before collecting spill positions, so nothing new enters the
        // inventory while it is emptied.
        if (this.cluster != null) {
            this.cluster.cancel();
            final MECraftingInventory inv = this.cluster.getInventory();

            final LinkedList<WorldCoord> places = new LinkedList<>();
            final Iterator<IGridHost> i = this.cluster.getTiles();

            while (i.hasNext()) {
                final IGridHost h = i.next();
                // This tile drops at its own position; any other tile contributes each adjacent
                // air block.
                if (h == this) places.add(new WorldCoord(this));
                else {
                    final TileEntity te = (TileEntity) h;

                    for (final ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
                        final WorldCoord wc = new WorldCoord(te);
                        wc.add(d, 1);
                        if (this.field_145850_b.func_147437_c(wc.x, wc.y, wc.z)) places.add(wc);
                    }
                }
            }

            // Shuffling spreads the drops randomly across the collected positions.
            Collections.shuffle(places);

            // Throws when no position was found, before any item is extracted.
            if (places.isEmpty()) throw new IllegalStateException(
                this.cluster + " does not contain any kind of blocks, which were destroyed.");

            for (final IAEStack<?> ais : inv.getAvailableItems(
                AEApi.instance()
                    .storage()
                    .createAEStackList(),
                IterationCounter.fetchNewId())) {
                // Only item stacks are spilled; other stack types stay in the inventory.
                if (ais instanceof IAEItemStack) {
                    IAEItemStack aeItemStack = (IAEItemStack) ais;
                    aeItemStack = aeItemStack.copy();
                    // Each extraction asks for at most one full stack: 150 items with a max stack
                    // of 64 give 64, 64, then 22, then null ends the loop.
                    aeItemStack.setStackSize(
                        aeItemStack.getItemStack()
                            .func_77976_d());
                    while (!places.isEmpty()) {
                        final IAEStack<?> g = inv.extractItems(
                            aeItemStack.copy(),
                            Actionable.MODULATE,
                            this.cluster.getActionSource());
                        if (g == null) break;

                        final WorldCoord wc = places.removeFirst();

                        // Without the spill limit, the position goes back to the end of the list
                        // for round-robin reuse; with it, each position takes one stack, and once
                        // none remain, the rest stays in the inventory.
                        if (!AEConfig.instance.limitCraftingCPUSpill) places.add(wc);

                        Platform.spawnDrops(
                            this.field_145850_b,
                            wc.x,
                            wc.y,
                            wc.z,
                            Collections.singletonList(
                                ((IAEItemStack) g).getItemStack()));
                    }

                    if (places.isEmpty()) break;
                }
            }

            // The cluster is destroyed only after spilling ends.
            this.cluster.destroy();
        }
    }

    @Override
    public boolean isCoreBlock() {
        return false;
    }

    @Override
    public void setCoreBlock(boolean is) {
        // stub
    }

    /**
     * Reports as both storage and accelerator, but not as a status block.
     */
    @Override
    public boolean isStorage() {
        return true;
    }

    @Override
    public boolean isStatus() {
        return false;
    }

    @Override
    public boolean isAccelerator() {
        return true;
    }

    @Override
    public boolean isPowered() {
        // On the client, power comes from bit value 4 of the block's metadata; the server asks the
        // proxy instead.
        if (Platform.isClient()) {
            return (this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d, this.field_145849_e)
                & 4) == 4;
        } else {
            return this.getProxy()
                .isActive();
        }
    }

    @Override
    public boolean isActive() {
        // The server uses the proxy's state; the client also needs a cluster.
        if (Platform.isServer()) {
            return this.getProxy()
                .isActive();
        }

        return this.isPowered() && this.cluster != null;
    }

    @Override
    public int acceleratorValue() {
        return this.accelerators;
    }

    @Override
    public long getStorageBytes() {
        // Free capacity, e.g. 1024 bytes with 0 busy gives 1024; bytes starts at 1 before the
        // first server tick.
        return this.bytes - this.busyBytes;
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection forge) {
        return AECableType.SMART;
    }

    @Override
    public AENetworkProxy getProxy() {
        return this.gridProxy;
    }

    @Override
    public String getCustomName() {
        return "";
    }

    @Override
    public void setCustomName(String name) {}

    @Override
    public boolean hasCustomName() {
        return false;
    }

    @Override
    public void disconnect(boolean b) {
        // Destroys the cluster without spilling its contents; the flag is ignored.
        if (this.cluster != null) this.cluster.destroy();
    }

    @Override
    public IAECluster getCluster() {
        return this.cluster;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    @Override
    public MachineSource getMachineSource() {
        return this.source;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        this.getProxy()
            .invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        this.getProxy()
            .validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.getProxy()
            .onChunkUnload();
    }

    /**
     * The proxy joins the grid before the multiblock is calculated from the world and this tile's
     * location.
     */
    @Override
    public void intialize() {
        super.intialize();
        this.getProxy()
            .onReady();
        this.calc.calculateMultiblock(this.field_145850_b, this.getLocation());
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        // Reads block meta, then the restore flag, then the proxy, matching the order used when
        // writing.
        super.readFromNBTAdditional(nbt);
        this.readBlockMetaNBT(nbt);
        this.readNeedRestoreFromNBT(nbt);
        this.getProxy()
            .readFromNBT(nbt);
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        this.writeBlockMetaNBT(nbt);
        this.writeNeedRestoreToNBT(nbt);
        this.getProxy()
            .writeToNBT(nbt);
    }

    // Always reports that no restore is needed, regardless of the stored flag.
    public boolean isNeedRestore() {
        return false;
    }
}
