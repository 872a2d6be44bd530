package su.ixneren.kislorod4ik.advanced.common.tiles.panels.modscombiner;

import appeng.api.networking.GridFlags;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.util.AECableType;
import appeng.me.helpers.AENetworkProxy;

import ic2.api.energy.tile.IEnergySource;
import ic2.api.tile.IWrenchable;
import ic2.core.block.invslot.InvSlot;

import java.util.Collections;
import java.util.Set;

import javax.annotation.Nullable;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.common.containers.panels.modscombiner.ContainerAbstractModsCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaCharge;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.combiner.InvSlotModsCombiner;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.panels.TileCombinerSolarPanels;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ModsSolarCombinerConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.UpgradeConfig;

/**
 * Base for combiners that hold mod-specific solar panels, add up their stats through
 * TileCombinerSolarPanels.sumPanels, and also sit on an AE2 network through a proxy that needs a
 * channel. Subclasses provide the proxy item, the slot type, the combiner name used for config
 * lookups, fuel checks and the energy multiplier. Each server tick generates energy, stores it,
 * charges items, then adds to a special buffer that becomes config-defined items in
 * specialOutputSlot. The self type T lets the slots, the container and getTileEntityAt work with
 * the concrete subclass.
 */
public abstract class TileAbstractModsCombinerSolarPanels<T extends TileAbstractModsCombinerSolarPanels<T>> extends TileBaseInventory
        implements ITileMEInvConnectPull, IWrenchable, IEnergySource, ITileHasGui, ITileEnergyInfo
{
    /**
     * Read once from UpgradeConfig when the class loads.
     */
    public static final float SPECIAL_PERCENT = UpgradeConfig.getInstance().getPercent("solarCombinerMultiplier");
    /**
     * getProxyStack is called here, during field initialization, before any subclass constructor
     * body or subclass field initializer runs, so its result must not depend on subclass fields.
     */
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", this.getProxyStack(), true);
    @Getter
    private final MachineSource machineSource = new MachineSource(this);

    /**
     * getTileEntityAt uses this class to accept only neighbours of the same concrete type.
     */
    @Getter
    private final Class<T> tileEntityClass;

    public final InvSlotModsCombiner<T> panelsSlots;
    public final InvSlotMetaCharge chargeSlots = new InvSlotMetaCharge(this, 9);
    public final InvSlotMetaOutput specialOutputSlot = new InvSlotMetaOutput(this, "specialOutputSlot", 1);
    @Getter
    public final InvSlotUpgrade upgradeSlots = new InvSlotUpgrade(this, "upgrades", 5);
    @Getter
    public final ModsSolarCombinerConfig config = ModsSolarCombinerConfig.getInstance();


    public double generatingStatic, generatingNight, generatingDay;

    @Sync2Client
    @Getter
    public double maxEnergy; // Максимальное хранилище Energy, больше не будет заполняться

    @Sync2Client
    public double maxOutput;

    @Sync2Client
    @Getter
    public double generatingEnergy; // сколько Energy на данный момент генерируется (текущий)

    @NBT("energy")
    @Sync2Client
    @Getter
    public double energy; // Текущие Energy в хранилище

    /**
     * Energy collected toward the next special item. It is saved to NBT, so progress survives a
     * reload.
     */
    @NBT("storedSpecialBufferEnergy")
    @Sync2Client
    @Getter
    private double storedSpecialBufferEnergy;

    /**
     * Holds the multiplier from the latest tick, kept for client sync; getEnergyMultiplier
     * refreshes it.
     */
    @Sync2Client
    public float energyMultiplier;

    private double lastEnergy;
    @Sync2Client
    @Getter
    private double outputEnergy;
    /**
     * This class never derives or saves it; it is only set from outside through the setter.
     */
    @Sync2Client
    @Getter @Setter
    private double specialBufferCapacity;
    /**
     * True when a special item exists but cannot fit in specialOutputSlot; while it is true the
     * buffer stops filling.
     */
    @Sync2Client
    @Getter
    private boolean outputFull;
    private boolean needReMath = true;

    public TileAbstractModsCombinerSolarPanels(Class<T> tileEntityClass)
    {
        this.tileEntityClass = tileEntityClass;
        // Runs after this class's field initializers, so the slots built by the subclass may use
        // the other slot fields.
        panelsSlots = this.createPanelsSlots();
        // The AE2 grid connects this machine only when it has a channel.
        this.gridProxy.setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    protected abstract ItemStack getProxyStack();

    /**
     * Works as the solar combiner, its output multiplied by getEnergyMultiplier (which burns the
     * fuel); what it makes also fills the special buffer, and a full buffer becomes the config's
     * special output in specialOutputSlot.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        double[] panels = TileCombinerSolarPanels.sumPanels(panelsSlots);
        generatingDay = panels[0];
        generatingNight = panels[1];
        generatingStatic = panels[2];
        maxOutput = panels[3];
        maxEnergy = panels[4];
        boolean sunIsUp = field_145850_b.func_72935_r();
        boolean skyIsVisible = field_145850_b.func_72937_j(field_145851_c, field_145848_d, field_145849_e);
        // Unlike the plain combiner, there is no ignore-conditions switch here; the static sum is
        // simply always added.
        double solar = generatingStatic + (sunIsUp && skyIsVisible ? generatingDay : skyIsVisible ? generatingNight : 0);
        // getEnergyMultiplier is called once per tick. Example: solar 100, multiplier 2 and
        // auction amount 10 give 100 × 2 × 1.1 = 220.
        generatingEnergy = solar * getEnergyMultiplier() * (1 + upgradeSlots.getAuctionAmount(TileCombinerSolarPanels.AUCTION_MODULE) / 100.0);
        energy = Math.min(maxEnergy, energy + generatingEnergy);
        energy = chargeSlots.charge(energy, false);
        ItemStack special = config.getSpecialOutput(getCombinerName(), panelsSlots.getDataRetriever());
        outputFull = special != null && !specialOutputSlot.canAdd(special);
        if (special == null || outputFull) return;
        // The buffer takes all of generatingEnergy, including energy lost to the maxEnergy cap.
        storedSpecialBufferEnergy += generatingEnergy;
        // Example: capacity 1000, buffer 900 and 220 generated give 1120. That makes one item and
        // leaves 120. At most one item is made per tick; any surplus carries over.
        if (storedSpecialBufferEnergy >= specialBufferCapacity) {
            storedSpecialBufferEnergy -= specialBufferCapacity;
            specialOutputSlot.add(special);
        }
    }

    public abstract InvSlotModsCombiner<T> createPanelsSlots();

    public abstract String getCombinerName();

    @Override
    public double getOfferedEnergy() {
        return Math.min(energy, maxOutput);
    }

    @Override
    public void drawEnergy(double amount) {
        // outputEnergy records the amount drawn in this request.
        this.outputEnergy = amount;
        // Holds only the amount of the latest request, unlike the tick-to-tick difference the
        // single panel uses.
        energy -= amount;
    }

    @Override
    public int getSourceTier() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean emitsEnergyTo(TileEntity tileEntity, ForgeDirection forgeDirection) {
        return true;
    }

    public abstract boolean hasFuel();

    protected abstract float calculateEnergyMultiplier();

    public abstract float getMultiplier();

    public float getEnergyMultiplier()
    {
        // Stores the result in energyMultiplier and returns it, so every call also updates the
        // synced field.
        return this.energyMultiplier = this.calculateEnergyMultiplier();
    }

    public boolean isEnergyFull() {
        return energy >= maxEnergy;
    }


    // region Special buffer progress bar

    @Override
    public boolean needRenderProgressBar() {
        // Requiring both values to be above zero keeps gaugeProgressScaled from dividing by a zero
        // capacity.
        return storedSpecialBufferEnergy > 0 && specialBufferCapacity > 0;
    }

    @Override
    public int gaugeProgressScaled(int i) {
        // Capped at i. Example: 250 of 1000 on a 24-pixel bar gives 6.
        return (int) Math.min(i, storedSpecialBufferEnergy * i / specialBufferCapacity);
    }
    // endregion

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return Collections.singleton(MetaUpgradableProperty.solarCombinerMultiplier);
    }

    @Override
    public abstract String func_145825_b();

    @Nullable
    public T getTileEntityAt(World world, int x, int y, int z)
    {
        // Returns null when the block is not loaded, or when the tile there is not of
        // tileEntityClass or has been invalidated. The cast to T is unchecked.
        return !world.func_72899_e(x, y, z) ? null : (T)castOrNull(world, x, y, z, this.tileEntityClass);
    }

    public ContainerAbstractModsCombinerSolarPanels<T> getContainer(EntityPlayer player) {
        // Unchecked cast; it relies on the subclass's getServerGuiElement returning this container
        // type.
        return (ContainerAbstractModsCombinerSolarPanels<T>) this.getServerGuiElement(player);
    }

    @Nullable
    private static <T extends TileEntity> T castOrNull(IBlockAccess world, int x, int y, int z, Class<T> clazz)
    {
        TileEntity generic = world.func_147438_o(x, y, z);
        return clazz.isInstance(generic) && !generic.func_145837_r() ? clazz.cast(generic) : null;
    }

    @Override
    public InvSlotMetaOutput getOutputSlots() {
        return specialOutputSlot;
    }

    @Override
    public boolean func_102008_b(int index, ItemStack stack, int side)
    {
        InvSlot slot = this.getInvSlot(index);
        // Any non-empty output slot may be extracted from on any side. Other slots follow the
        // superclass rule.
        return slot != null && slot == this.getOutputSlots() && !slot.isEmpty() || super.func_102008_b(index, stack, side);
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nBTTagCompound)
    {
        super.writeToNBTAdditional(nBTTagCompound);
        // The proxy writes its own grid state into the same compound as the tile's data.
        this.gridProxy.writeToNBT(nBTTagCompound);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nBTTagCompound)
    {
        super.readFromNBTAdditional(nBTTagCompound);
        this.gridProxy.readFromNBT(nBTTagCompound);
    }

    public void func_145843_s()
    {
        super.func_145843_s();
        // Each lifecycle callback passes the same event to the proxy so its grid node joins,
        // leaves or unloads along with the tile.
        this.gridProxy.invalidate();
    }

    public void func_145829_t()
    {
        super.func_145829_t();
        this.gridProxy.validate();
    }

    public void onChunkUnload()
    {
        super.onChunkUnload();
        this.gridProxy.onChunkUnload();
    }

    public void intialize()
    {
        super.intialize();
        // onReady tells the proxy the tile is set up, so it can take part in the grid.
        this.gridProxy.onReady();
    }

    @Override
    public AENetworkProxy getProxy() {
        return this.gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection dir)
    {
        // Tells AE2 cables to attach to this block as the smart cable type.
        return AECableType.SMART;
    }
}
