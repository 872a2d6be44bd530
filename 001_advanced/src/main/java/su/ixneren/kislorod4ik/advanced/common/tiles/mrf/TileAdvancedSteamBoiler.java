/*
 * Burns furnace fuel from the input slots to turn water in one tank into steam in another, and
 * also joins an AE network as a node. Water can be piped in only through canFill.
 * getGroupOperation sums the fuel burn times and checks for enough water and steam room. It then
 * returns an action that uses one fuel per slot, drains the water and fills the steam. Each AE
 * proxy lifecycle hook and the proxy's NBT data run after the matching super call.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.mrf;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.gui.mrf.GuiAdvancedSteamBoiler;
import su.ixneren.kislorod4ik.advanced.common.blocks.mrf.BlockAdvancedSteamBoiler;
import su.ixneren.kislorod4ik.advanced.common.containers.mrf.ContainerAdvancedSteamBoiler;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.mrf.InvSlotProcessableSteamBoiler;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.component.redstone.PowerComponentImpl;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IFluid2TankTile;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleMineFactoryReloaded;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

@Getter
public class TileAdvancedSteamBoiler
        extends TileMachine<InvSlotProcessableSteamBoiler>
        implements IAEHelper, IFluid2TankTile {
    /**
     * Steam with zero amount, used only as the fluid type. It is null when no steam fluid is
     * registered, and that blocks every operation.
     */
    private static final FluidStack STEAM = FluidRegistry.getFluidStack("steam", 0);
    /**
     * Water used per fuel item: 100 mB.
     */
    private static final FluidStack WATER = new FluidStack(FluidRegistry.WATER, 100);

    /**
     * AE network node for this tile, shown as the boiler block's item. The lifecycle and NBT
     * overrides below forward to it.
     */
    private final AENetworkProxy gridProxy = new AENetworkProxy(
            this, "proxy", new ItemStack(ModuleMineFactoryReloaded.blockAdvancedSteamBoiler), true
    );
    private final MachineSource machineSource = new MachineSource(this);
    private final PowerComponentImpl<TileAdvancedSteamBoiler> powerComponent = new PowerComponentImpl<>(this);


    /**
     * Water tank: canFill lets only water in, and getGroupOperation drains it.
     */
    @NBT("resourceTank")
    @Sync2Client
    protected FluidTank resourceTank;

    @NBT("productTank")
    @Sync2Client
    protected FluidTank productTank;


    private int defaultResourceTankCapacity;
    private int defaultProductTankCapacity;

    private int resourceTankCapacity;
    private int productTankCapacity;

    /**
     * Sum of the burn times in the last planned operation, which is also its steam output in mB.
     * It is reset on each call, even when no operation follows.
     */
    private int burnTime;

    public TileAdvancedSteamBoiler() {
        super(
                BaseFluidMechanismConfig.MRFAdvancedSteamBoiler.energyCost,
                BaseFluidMechanismConfig.MRFAdvancedSteamBoiler.defaultOperationLength, 0,
                BlockAdvancedSteamBoiler.AMOUNT_TIERS - 1
        );

        initialize();
    }

    private void initialize() {
        defaultMaxEnergy = maxEnergy = BaseFluidMechanismConfig.MRFAdvancedSteamBoiler.energyCapacity;
        defaultResourceTankCapacity = BaseFluidMechanismConfig.MRFAdvancedSteamBoiler.resourceTankCapacity;
        defaultProductTankCapacity = BaseFluidMechanismConfig.MRFAdvancedSteamBoiler.productTankCapacity;

        // Both tanks start at their configured default capacities.
        resourceTank = new FluidTank(defaultResourceTankCapacity);
        productTank = new FluidTank(defaultProductTankCapacity);
    }

    @Override
    protected void initSlots(int tier) {
        int amountSlots = getAmountSlots(tier);

        // getAmountSlots returns 9 for every tier, so the operation count is 9 whatever the tier.
        defaultAmountOperations = amountOperations = amountSlots;
        this.amountSlots = amountSlots;

        if (upgradeSlots == null) {
            upgradeSlots = new InvSlotUpgrade(this, "upgrade", 5);
        }

        if (inputSlots == null) {
            // The createInputSlots override ignores its argument, so the 0 has no effect on the
            // slots.
            inputSlots = createInputSlots(0);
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
    public InvSlotProcessableSteamBoiler createInputSlots(int amountSlots) {
        return new InvSlotProcessableSteamBoiler(this);
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * Burns one furnace fuel from each filled input slot (up to amountOperations): each boils
     * WATER.amount mB of water from the resource tank into as many mB of steam as its furnace burn
     * time (burnTime is their sum), in the configured operation length at energyCost EU a tick.
     * Waits while the water is short or the steam tank has no room.
     */
    @Override
    protected Operation getGroupOperation() {
        // Slots holding items the furnace counts as fuel.
        List<Integer> fuels = findInputSlots(TileEntityFurnace::func_145954_b);
        burnTime = 0;
        // Example: two fuels of burn time 1600 give burnTime 3200, so 3200 mB of steam from 200 mB
        // of water.
        for (int i : fuels) burnTime += TileEntityFurnace.func_145952_a(inputSlots.get(i));
        FluidStack water = new FluidStack(WATER, WATER.amount * fuels.size());
        // Built before the checks so the simulated fill has a stack. It is null only when STEAM is
        // null, and that case returns before the fill is reached.
        FluidStack steam = STEAM == null ? null : new FluidStack(STEAM, burnTime);
        // Every condition must hold: at least one fuel, steam registered, water in the resource
        // tank with 100 mB per fuel, and room for the full burnTime. A partial fit gives no
        // operation.
        if (fuels.isEmpty() || STEAM == null || !water.isFluidEqual(resourceTank.getFluid())
            || resourceTank.getFluidAmount() < water.amount || productTank.fill(steam, false) != burnTime) return null;
        // The action uses one item per fuel slot, then drains and fills the amounts fixed here.
        // The drain goes by amount alone, relying on the check above that the tank holds water.
        return new Operation(0, Collections.emptyList(), 0, 0, () -> {
            useOneOfEach(fuels);
            resourceTank.drain(water.amount, true);
            productTank.fill(steam, true);
        });
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdvancedSteamBoiler(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAdvancedSteamBoiler(MiscUtils.cast(getServerGuiElement(player)));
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
        // The check compares fluid identity and ignores the side, so every fluid but water is
        // refused everywhere.
        return fluid == FluidRegistry.WATER;
    }

    @Nonnull
    @Override
    public FluidTank getInputTank() {
        return resourceTank;
    }

    @Nonnull
    @Override
    public FluidTank getOutputTank() {
        return productTank;
    }
}
