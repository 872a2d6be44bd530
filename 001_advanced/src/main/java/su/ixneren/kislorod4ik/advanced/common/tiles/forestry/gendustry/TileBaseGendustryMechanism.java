/*
 * Shared base for the three Gendustry fluid machines: each operation turns one input item into the
 * fluid from getProduct and adds it to productTank. Machines that supply a special slot also use
 * up one labware item per operation. Subclasses supply the proxy item, input slot, product lookup
 * and, optionally, the special slot. The tank is saved to NBT, synced to the client, drawn in the
 * GUI and exposed to pipes as drain-only. The tile is also an AE grid node: lifecycle hooks and
 * NBT reads and writes go to gridProxy after the superclass.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.util.AECableType;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.gui.forestry.GuiGendustryMechanism;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.containers.forestry.gendustry.ContainerBaseGendustryMechanism;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.forestry.InvSlotGendustrySpecialProcessable;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;

public abstract class TileBaseGendustryMechanism<InvSlotInput extends InvSlotProcessableMeta> extends TileMachine<InvSlotInput> implements IAEHelper, ITileFieldTank {
    private final AENetworkProxy gridProxy;
    @Getter
    public final MachineSource machineSource;

    /**
     * Saved under the NBT key "productTank", synced to the client and drawn by the GUI in the
     * given box as a vertical bar.
     */
    @NBT("productTank")
    @Getter
    @Sync2Client
    @SmartGui.FluidTank(value = { 15, 35, 23, 46 } , type = TypeBarRender.VERTICAL_DUPLICATE)
    protected FluidTank productTank;

    public InvSlotGendustrySpecialProcessable specialSlots;

    /**
     * Kept so initialize() can apply the config values after the superclass constructor returns.
     */
    private final double defaultEnergyCapacity;
    private final int defOperationLength;
    private final int tankCapacity;

    public TileBaseGendustryMechanism(double defaultEnergyCapacity, int defOperationLength, int tankCapacity) {
        super(100,  defOperationLength, 0, 0);
        // getProxyStack() is called while the subclass is still being constructed, so
        // implementations must not use subclass instance fields; the shown ones use only static
        // module blocks.
        this.gridProxy = new AENetworkProxy(this, "proxy", getProxyStack(), true);
        this.machineSource = new MachineSource(this);
        this.defaultEnergyCapacity = defaultEnergyCapacity;
        this.defOperationLength = defOperationLength;
        this.tankCapacity = tankCapacity;
        initialize();
    }

    private void initialize() {
        // Both the default and the current energy limit are set to the configured capacity.
        this.defaultMaxEnergy = maxEnergy = defaultEnergyCapacity;
        // The tank is sized from the config value; its fluid is empty until operations run.
        productTank = new FluidTank(tankCapacity);
    }

    protected abstract ItemStack getProxyStack();

    @Override
    protected void initSlots(int tier) {
        // The value is 1 unless a subclass overrides getAmountSlots, so one operation runs at a
        // time.
        int amountSlots = getAmountSlots(tier);

        amountOperations = amountSlots;
        defaultAmountOperations = amountSlots;
        this.amountSlots = amountSlots;
        
        // The null checks mean a repeated initSlots call keeps the existing slot objects and their
        // items.
        if (this.inputSlots == null)
            this.inputSlots = createInputSlots(1);
        // Only machines whose createSpecialSlots returns non-null get a special slot. For the
        // others specialSlots stays null, which getOperation reads as "no labware needed".
        if (createSpecialSlots() != null && specialSlots == null)
            this.specialSlots = createSpecialSlots();

        if (this.upgradeSlots == null)
            this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 5);
    }

    @Override
    public abstract InvSlotInput createInputSlots(int amountSlots);

    /**
     * The default is no special slot; only the extractor overrides this.
     */
    public InvSlotGendustrySpecialProcessable createSpecialSlots() {
        return null;
    }

    /**
     * The fluid one input item gives, as the machine's FluidRecipesManager look-up says; null when
     * it gives none.
     */
    protected abstract FluidStack getProduct(ItemStack input);

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * One input item becomes its fluid in productTank, in the configured operation length at
     * energyConsume EU a tick; a machine with a special (labware) slot needs a stack there and uses
     * one item of it each operation. Waits while the tank cannot take the fluid.
     */
    @Override
    protected Operation getOperation(ItemStack input) {
        FluidStack product = input == null ? null : getProduct(input);
        // A simulated fill must accept the whole amount, or the machine waits. For example, with
        // capacity 8000 and 7500 mB stored, a 1000 mB product simulates only 500, so null is
        // returned. A tank holding a different fluid simulates 0 and also blocks.
        if (product == null || productTank.fill(product, false) != product.amount
            || specialSlots != null && specialSlots.isEmpty()) return null;
        // The item output list is empty; the fluid and the labware use happen in the lambda
        // instead.
        return new Operation(1, Collections.emptyList(), 0, 0, () -> {
            productTank.fill(product.copy(), true);
            if (specialSlots == null) return;
            ItemStack labware = specialSlots.get();
            // Lowers the labware stack size by one and clears the slot at zero, so a stack of 1
            // leaves an empty slot rather than a zero-size stack.
            if (--labware.field_77994_a <= 0) specialSlots.put(null);
        });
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
    public int getAmountSlots(int tier) {
        // One slot for every tier, which fixes amountOperations at 1 in initSlots.
        return 1;
    }

    @Override
    public FluidTank getFluidTank() {
        return productTank;
    }

    @Override
    public boolean canFill(ForgeDirection forgeDirection, Fluid fluid) {
        // Pipes can never insert fluid; the tank is only filled by operations.
        return false;
    }

    @Override
    public boolean canDrain(ForgeDirection forgeDirection, Fluid fluid) {
        // The requested fluid is ignored; draining is allowed whenever the tank holds anything.
        return getTankAmount() > 0;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerBaseGendustryMechanism<>(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI wraps a fresh container from getServerGuiElement, cast to the type the
        // GUI expects.
        return new GuiGendustryMechanism<>(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The superclass teardown runs first, then the proxy leaves the grid.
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
        // The proxy is marked ready only after the machine's own initialisation.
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

    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        // Every side reports a smart cable connection.
        return AECableType.SMART;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        // Proxy data goes into the same compound after the superclass data; readFromNBTAdditional
        // reads it back in the same order.
        this.getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        this.getProxy().readFromNBT(nbt);
    }
}
