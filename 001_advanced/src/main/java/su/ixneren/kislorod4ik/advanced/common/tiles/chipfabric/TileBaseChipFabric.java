package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import ic2.core.upgrade.UpgradableProperty;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotChipFabricLens;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotProcessableChipFabric;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IManaProvider;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileAspectHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEntityLockedSlots;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.AspectUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.IChipFabricRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.chipfabric.ChipFabricConfig;

import thaumcraft.api.aspects.Aspect;

/**
 * Base for chip fabric tiles. Each one holds an AE2 proxy, lens slots and locked-slot rules, with
 * recipes chosen by the subclass.
 */
public abstract class TileBaseChipFabric<R extends IChipFabricRecipe> extends TileMachine<InvSlotProcessableChipFabric> implements ITileMEInvConnectPull, ITileEntityLockedSlots {

    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", getProxyStack(), true);
    @Getter
    private final MachineSource machineSource = new MachineSource(this);

    @Getter
    public InvSlotChipFabricLens lensSlots;

    @NBT("name")
    private final String name;

    @Sync2Client
    @Getter
    private final LockedSlotsHelper helper = new LockedSlotsHelper();

    public TileBaseChipFabric() {
        tier = 0;
        // The no-argument path uses the "industrial" settings and skips both lens slot creation
        // and the parent's sized constructor.
        this.name = "industrial";
        initialize(name);
    }

    public TileBaseChipFabric(String name, int tier) {
        // The name has to be assigned before initialize runs, because the energy capacity is
        // looked up from the config by this name.
        super(100.0, 100, tier, 5);
        this.name = name;
        this.lensSlots = createLensSlots();
        initialize(name);
    }

    private void initialize(String name) {
        // Both the current and default maximum energy come from the config entry for this fabric's
        // name.
        this.maxEnergy = this.defaultMaxEnergy = ChipFabricConfig.Fabric.Settings.getSettingsByName(name).energyCapacity;
    }

    @Override
    public int getMaxLockedSlots() {
        return 8;
    }

    @Override
    public boolean func_94041_b(int index, ItemStack itemStack) {
        if (itemStack != null && itemStack.field_77994_a > 0)
            return super.func_94041_b(index, itemStack) && helper.canPlace(this, index, itemStack);
        return false;
    }

    @Override
    public boolean func_102007_a(int index, ItemStack itemStack, int side) {
        // Automated insertion follows the same locked-slot rules as manual placement.
        return super.func_102007_a(index, itemStack, side) && helper.canPlace(this, index, itemStack);
    }

    protected abstract InvSlotChipFabricLens createLensSlots();

    protected abstract ItemStack getProxyStack();

    @Override
    protected void initSlots(int tier) {
        // One slot per tier, so operations, slot count and default operations are all 1.
        amountOperations = amountSlots = defaultAmountOperations = getAmountSlots(tier);

        // Each slot group is built only when it is still null, so a later call keeps the slots
        // that exist.
        if (inputSlots == null)
            inputSlots = createInputSlots(amountSlots);
        if (outputSlots == null)
            outputSlots = createOutputSlots(amountSlots);
        if (upgradeSlots == null)
            upgradeSlots = new InvSlotUpgrade(this, "upgrade", getUpgradeAmountSlots(tier));
    }

    @Override
    protected boolean createDischargeSlot() {
        return false;
    }

    @Override
    public int getAmountSlots(int tier) {
        return 1;
    }

    /**
     * The recipes this fabric works from: the list behind its input slots.
     */
    protected List<? extends IChipFabricRecipe> getRecipes() {
        return inputSlots == null ? Collections.emptyList() : inputSlots.getRecipes().recipes;
    }

    /**
     * The first recipe whose lens sits in the lens slots and whose inputs (with their amounts) are all
     * in the input slots; the lens stays, the inputs are used up, and the fabric's own cost of the
     * recipe (withCost) must be there too and is spent.
     */
    @Override
    protected Operation getGroupOperation() {
        if (lensSlots == null) return null;
        if (getCacheAspects() != null) getCacheAspects().clear();
        for (IChipFabricRecipe recipe : getRecipes()) {
            boolean lens = false;
            for (int i = 0; i < lensSlots.size(); i++) lens |= lensSlots.get(i) != null && recipe.isCurrentLens(lensSlots.get(i));
            if (!lens || !takeInputs(inputSlots, recipe.getInputStacks(), false)) continue;
            return withCost(MiscUtils.cast(recipe), new Operation(0, Collections.singletonList(recipe.getOutputStack()), recipe.getOperationTime(),
                recipe.getEnergyPerTick(), () -> takeInputs(inputSlots, recipe.getInputStacks(), true)));
        }
        return null;
    }

    /**
     * Every fabric runs its recipes through getGroupOperation.
     */
    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The operation with the fabric's own cost of the recipe besides items and EU (mana, life
     * essence, fluid, aspects): null while it is not there, spent when the operation is done. The
     * industrial fabric has none.
     */
    protected Operation withCost(R recipe, Operation operation) {
        return operation;
    }

    /**
     * The aspects the recipe in hand needs, for the fabrics that keep aspects (else null): the
     * screen lists what of them is missing, and the essentia intake fetches it.
     */
    public AspectListFast getCacheAspects() {
        return null;
    }

    /**
     * What a fabric that keeps aspects holds at most of each.
     */
    public int getAspectCapacity() {
        return 0;
    }

    /**
     * After the tick, a fabric that keeps aspects draws what it lacks of the recipe in hand's
     * aspects from the essentia storage of its grid, each up to getAspectCapacity().
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        if (!(this instanceof ITileAspectHelper helper) || getCacheAspects() == null) return;
        AspectListFast wanted = new AspectListFast();
        getCacheAspects().forEach((aspect, amount) -> wanted.put(aspect, Math.min(amount, getAspectCapacity())));
        AspectUtils.pullAspects(AspectUtils.getEssentiaMonitor(this), machineSource, helper.getAspects(), wanted, Integer.MAX_VALUE);
    }

    /**
     * The operation that also takes the mana from the fabric's pool; null while the pool holds
     * less.
     */
    protected static Operation withMana(Operation operation, IManaProvider<?> pool, int mana) {
        return operation == null || !pool.drainMana(mana, true) ? null : andThen(operation, () -> pool.drainMana(mana, false));
    }

    /**
     * The operation that also takes the needed aspects from the stored ones; null while one is
     * short. The needed aspects are kept in cache either way.
     */
    protected static Operation withAspects(Operation operation, AspectListFast stored, AspectListFast cache, AspectListFast needs) {
        cache.clear();
        cache.add(needs);
        for (Object2IntMap.Entry<Aspect> need : needs.object2IntEntrySet())
            if (stored.getInt(need.getKey()) < need.getIntValue()) return null;
        return operation == null ? null : andThen(operation, () -> needs.forEach(stored::consume));
    }

    @Override
    public int getUpgradeAmountSlots(int tier) {
        return 5;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        gridProxy.writeToNBT(nbt);
        helper.writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        // Lens slots may be missing on the no-argument path, so they are made before the parent
        // reads inventory NBT.
        if (lensSlots == null) this.lensSlots = createLensSlots();

        super.readFromNBTAdditional(nbt);
        gridProxy.readFromNBT(nbt);
        // Called again after loading so the energy limits follow the current config instead of the
        // saved values.
        initialize(name);
        helper.readFromNBT(nbt);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.Processing, UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage, UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing, UpgradableProperty.FluidProducing);
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        gridProxy.invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        gridProxy.validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        gridProxy.onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        // The proxy is readied during machine initialisation, not in validate.
        gridProxy.onReady();
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }
}
