/*
 * Turns items in the input slots into biofuel in a tank that can be drained but never filled from
 * outside, and also joins an AE network as a node. getGroupOperation picks the accepted slots and
 * counts the distinct item kinds among them. It uses that count to choose an amount from
 * BONUS_VALUES, and returns an action that takes one item per slot and fills productTank. Each AE
 * proxy lifecycle hook and the proxy's NBT data run after the matching super call, so the tile's
 * own state is handled first.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.mrf;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.gui.mrf.GuiAdvancedBioReactor;
import su.ixneren.kislorod4ik.advanced.common.blocks.mrf.BlockAdvancedBioReactor;
import su.ixneren.kislorod4ik.advanced.common.containers.mrf.ContainerAdvancedBioReactor;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.mrf.InvSlotProcessableBioReactor;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.component.redstone.PowerComponentImpl;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleMineFactoryReloaded;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

@Getter
public class TileAdvancedBioReactor
        extends TileMachine<InvSlotProcessableBioReactor>
        implements IAEHelper, ITileFieldTank {
    /**
     * Biofuel unit of 1 mB, used as both type and multiplier. It is null when no fluid named
     * biofuel is registered, and then getGroupOperation never returns an operation.
     */
    private static final FluidStack BIO_FUEL = FluidRegistry.getFluidStack("biofuel", 1);
    /**
     * Biofuel per operation, indexed by distinct kinds minus one: one kind gives 1 mB and four
     * kinds give 70 mB. Any count above ten uses the last entry, 1425.
     */
    private static final int[] BONUS_VALUES = new int[]{1, 5, 25, 70, 150, 275, 455, 700, 1020, 1425};

    /**
     * AE network node for this tile, shown as the reactor block's item. The lifecycle and NBT
     * overrides below forward to it.
     */
    private final AENetworkProxy gridProxy = new AENetworkProxy(
            this, "proxy", new ItemStack(ModuleMineFactoryReloaded.blockAdvancedBioReactor), true
    );
    private final MachineSource machineSource = new MachineSource(this);
    private final PowerComponentImpl<TileAdvancedBioReactor> powerComponent = new PowerComponentImpl<>(this);

    @NBT("productTank")
    @Sync2Client
    protected FluidTank productTank;

    private int defaultProductTankCapacity;
    private int productTankCapacity;

    /**
     * Amount from the last planned operation. It starts at 1, the first BONUS_VALUES entry, and is
     * overwritten even when a full tank then turns the operation down.
     */
    private int bonusValue;

    public TileAdvancedBioReactor() {
        super(
                BaseFluidMechanismConfig.MRFBioReactor.energyCost,
                BaseFluidMechanismConfig.MRFBioReactor.defaultOperationLength, 0,
                BlockAdvancedBioReactor.AMOUNT_TIERS - 1
        );

        bonusValue = 1;

        initialize();
    }

    private void initialize() {
        // Current and default energy capacity both start at the configured value. The tank is
        // built at the default product capacity.
        defaultMaxEnergy = maxEnergy = BaseFluidMechanismConfig.MRFBioReactor.energyCapacity;
        defaultProductTankCapacity = BaseFluidMechanismConfig.MRFBioReactor.productTankCapacity;

        productTank = new FluidTank(defaultProductTankCapacity);
    }

    @Override
    protected void initSlots(int tier) {
        int amountSlots = getAmountSlots(tier);

        // getAmountSlots returns 9 for every tier, so the tier never changes the operation count
        // set here.
        defaultAmountOperations = amountOperations = amountSlots;
        this.amountSlots = amountSlots;

        // Created only while null, so an existing slot object is kept rather than replaced.
        if (upgradeSlots == null) {
            upgradeSlots = new InvSlotUpgrade(this, "upgrade", 5);
        }

        if (inputSlots == null) {
            // The count is passed, but the createInputSlots override below does not use it.
            inputSlots = createInputSlots(this.amountSlots);
        }
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(
                UpgradableProperty.Processing,
                UpgradableProperty.Transformer,
                UpgradableProperty.EnergyStorage,
                UpgradableProperty.ItemConsuming,
                UpgradableProperty.ItemProducing,
                UpgradableProperty.FluidProducing
        );
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.operationsBoost, MetaUpgradableProperty.tankCapacityBoost);
    }

    @Override
    public int getAmountSlots(int tier) {
        return 9;
    }

    @Override
    public InvSlotProcessableBioReactor createInputSlots(int amountSlots) {
        return new InvSlotProcessableBioReactor(this);
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * Ferments one item from each filled input slot (up to amountOperations) into bonusValue mB of
     * biofuel, the BONUS_VALUES entry for the number of different items among them (one kind gives
     * the first), in the configured operation length at energyCost EU a tick. Waits while the
     * tank has no room.
     */
    @Override
    protected Operation getGroupOperation() {
        // Slots chosen by inputSlots.accepts. The same index list is later consumed one item per
        // index.
        List<Integer> used = findInputSlots(inputSlots::accepts);
        List<ItemStack> kinds = new ArrayList<>();
        // Collects distinct kinds by StackUtils.isItemStackEqual: slots holding A, A and B give
        // two kinds.
        for (int i : used) {
            ItemStack stack = inputSlots.get(i);
            if (kinds.stream().noneMatch(kind -> StackUtils.isItemStackEqual(kind, stack))) kinds.add(stack);
        }
        // This check must come before the lookup. With no slots, kinds is empty and the index
        // would be min(0, 10) - 1 = -1.
        if (used.isEmpty() || BIO_FUEL == null) return null;
        // Example: three kinds give index 2, so bonusValue is 25 and fuel is 25 mB.
        bonusValue = BONUS_VALUES[Math.min(kinds.size(), BONUS_VALUES.length) - 1];
        FluidStack fuel = new FluidStack(BIO_FUEL, BIO_FUEL.amount * bonusValue);
        // The simulated fill must take the whole amount. A tank that can hold only part of it gets
        // no operation, not a partial one.
        if (productTank.fill(fuel, false) != fuel.amount) return null;
        // The action keeps used and fuel as planned here. It takes one item per listed slot, then
        // repeats the simulated fill for real.
        return new Operation(0, Collections.emptyList(), 0, 0, () -> {
            useOneOfEach(used);
            productTank.fill(fuel, true);
        });
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdvancedBioReactor(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAdvancedBioReactor(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public void func_145843_s() {
        // The AE proxy is invalidated only after the tile's own teardown has run.
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        // The proxy is validated after the tile itself.
        super.func_145829_t();
        getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        // The proxy is marked ready once the base initialization has finished.
        super.intialize();
        getProxy().onReady();
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        // Proxy state goes into the same compound as the tile data. readFromNBTAdditional reads it
        // back in the same order.
        getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        getProxy().readFromNBT(nbt);
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // The product tank is output only: nothing can be piped in from any side, while any side
        // may drain.
        return false;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return true;
    }

    @Override
    public FluidTank getFluidTank() {
        return productTank;
    }
}
