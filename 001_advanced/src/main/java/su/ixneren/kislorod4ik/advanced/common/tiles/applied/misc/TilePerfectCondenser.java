/*
 * Destroys items and fluids and, depending on a configured output mode, turns them into AE matter
 * balls or singularities. The mode lives in an AE config manager. When it changes, updateSetting
 * copies it into the synced output field together with the power each product costs. Voided input
 * raises storedPower through condense, up to a cap that each server tick recomputes from the
 * component slot. The same tick then spends each whole requiredPower of stored power on a product
 * while the output slot has room.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc;

import appeng.api.AEApi;
import appeng.api.config.CondenserOutput;
import appeng.api.config.Settings;
import appeng.api.implementations.items.IStorageComponent;
import appeng.api.util.IConfigManager;
import appeng.api.util.IConfigurableObject;
import appeng.util.ConfigManager;
import appeng.util.IConfigManagerHost;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;
import ic2.core.upgrade.IUpgradeItem;
import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.GuiPerfectCondenser;
import su.ixneren.kislorod4ik.advanced.common.containers.applied.misc.ContainerPerfectCondenser;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotInputFilter;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.applied.misc.InvSlotCondenserInput;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;

/**
 * Fluid sink that accepts any fluid and can never be drained. Items enter through the input slots,
 * while the storage component and upgrades each have their own slot. Outside TRASH mode every voided
 * item, and every bucket of voided fluid, stores one unit of power (up to 8 per byte of the storage
 * component), and each requiredPower of it makes a matter ball or a singularity.
 */
public class TilePerfectCondenser extends TileBaseInventory implements ITileHasGui, IFluidHandler, IConfigManagerHost,
    IConfigurableObject, ITileHasBuffer {

    /**
     * Shared tank report for every side: one tank with no fluid and capacity 10.
     */
    private static final FluidTankInfo[] EMPTY = {new FluidTankInfo(null, 10)};

    /**
     * Holds the output-mode setting; as host, this tile receives changes through updateSetting.
     */
    @Getter
    private final ConfigManager configManager = new ConfigManager(this);

    @Getter
    private InvSlotCondenserInput inputSlots;
    @Getter
    private InvSlotInputFilter<TilePerfectCondenser> storageComponentSlot;
    @Getter
    private InvSlotMetaOutput outputSlots;
    @Getter private InvSlotUpgrade upgradeSlots;

    /**
     * Last output mode this client acted on, so it reacts once per change.
     */
    @Getter
    private CondenserOutput lastClientMode;

    /**
     * Current mode, TRASH by default; saved and synced so the client screen shows it.
     */
    @NBT("condenserOutput")
    @Sync2Client
    @Setter
    public CondenserOutput output = CondenserOutput.TRASH;

    @Getter
    @Setter
    @NBT("storedPower")
    @Sync2Client
    private double storedPower;

    /**
     * Power cap from the storage component, 8 per byte. It is recomputed every server tick, so the
     * slot contents decide it rather than the saved value.
     */
    @Getter
    @Setter
    @NBT("storageComponent")
    @Sync2Client
    private double storageComponent;

    /**
     * Power needed for one product in the current mode; zero or less stops production.
     */
    @Setter
    @NBT("requiredPower")
    @Sync2Client
    private double requiredPower;

    public TilePerfectCondenser() {
        initSlots();
        // Registers the output mode with TRASH as its default.
        this.configManager.registerSetting(
            Settings.CONDENSER_OUTPUT,
            CondenserOutput.TRASH);
    }

    private void initSlots() {
        this.inputSlots = new InvSlotCondenserInput(this);
        // Input slots refuse stacks that belong in the component or upgrade slots.
        this.inputSlots.setAcceptPredicate(this::acceptInput);

        this.storageComponentSlot = new InvSlotInputFilter<>(
            this,
            "storage",
            1,
            InvSlot.Access.I,
            InvSlot.InvSide.ANY,
            this::isStorageComponent);

        // Only one component counts toward the cap.
        this.storageComponentSlot.setMaxStackSize(1);

        this.outputSlots = new InvSlotMetaOutput(
            this,
            "output",
            1);

        this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 6);
    }

    private boolean acceptInput(ItemStack itemStack) {
        if (itemStack == null)
            return false;

        // A null stack is refused. Any other stack is input unless it is a storage component or an
        // IC2 upgrade item.
        return !isStorageComponent(itemStack) && !(itemStack.field_151002_e instanceof IUpgradeItem);
    }

    private boolean isStorageComponent(ItemStack itemStack) {
        if (itemStack == null)
            return false;

        Item item = itemStack.field_151002_e;
        // An item counts only when it implements IStorageComponent and confirms that the given
        // stack is a component.
        return (item instanceof IStorageComponent && ((IStorageComponent) item).isStorageComponent(itemStack));
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        // Only item-producing upgrades apply.
        return EnumSet.of(UpgradableProperty.ItemProducing);
    }

    @Override
    public boolean useEnergy(double amount) {
        // Always false; nothing here spends energy.
        return false;
    }

    @Override
    protected void updateEntityClient() {
        super.updateEntityClient();

        // Re-applies the synced mode only when it differs from the last one this client saw.
        if (this.lastClientMode != this.output) {
            this.lastClientMode = this.output;
            setOutput(this.output);
        }
    }

    /**
     * Voided matter adds power, up to what the storage component holds; TRASH keeps none.
     */
    public void condense(double power) {
        // Example: with a cap of 8192 and 8000 stored, adding 500 leaves 8192 and the excess is
        // lost. With no component the cap is 0, so stored power drops to 0.
        if (output != CondenserOutput.TRASH) storedPower = Math.min(storageComponent, storedPower + power);
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        ItemStack component = storageComponentSlot.get(0);
        // The slot filter admits only storage components, which this cast relies on. For example,
        // a 1024-byte component gives a cap of 8192.
        storageComponent = component == null ? 0 : ((IStorageComponent) component.field_151002_e).getBytes(component) * 8.0;
        // In TRASH mode, or with no cost set, input is only destroyed.
        if (output == CondenserOutput.TRASH || requiredPower <= 0) return;
        var definitions = AEApi.instance().definitions().materials();
        // Matter balls in MATTER_BALLS mode, singularities in any other mode.
        ItemStack product = (output == CondenserOutput.MATTER_BALLS ? definitions.matterBall() : definitions.singularity()).maybeStack(1).get();
        // Makes as many products as power allows while the output slot has room. Example: a cost
        // of 100 with 250 stored gives two products and leaves 50.
        while (storedPower >= requiredPower && outputSlots.canAdd(product)) {
            // A fresh copy goes in each time, so the slot never shares the product stack.
            outputSlots.add(product.func_77946_l());
            storedPower -= requiredPower;
        }
    }

    @Override
    public boolean needRenderProgressBar() {
        return getStoredPower() > 0 && requiredPower > 0 && output !=  CondenserOutput.TRASH;
    }

    @Override
    public int gaugeProgressScaled(int i) {
        // Scales stored power to i, capped at i. With i 20, 50 stored and a cost of 100, it
        // returns 10.
        return (int) Math.min(i, getStoredPower() * i / requiredPower);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerPerfectCondenser(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiPerfectCondenser(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        // One unit of power per 1000 mB, so 250 mB adds 0.25. Only real fills count; simulated
        // ones add nothing.
        if (resource != null && doFill) condense(resource.amount / 1000.0);
        // The whole offer is reported as taken, simulated or not, so senders can empty into it; a
        // null offer takes 0.
        return resource == null ? 0 : resource.amount;
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        // Nothing can be drained.
        return null;
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        return null;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // Any fluid is accepted on any side.
        return true;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return false;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from) {
        return EMPTY;
    }

    /**
     * A new output mode (the screen's button) needs its own power per product.
     */
    @Override
    public void updateSetting(IConfigManager iConfigManager, Enum anEnum, Enum anEnum1) {
        // Other settings are ignored.
        if (anEnum == Settings.CONDENSER_OUTPUT) {
            this.output = (CondenserOutput) anEnum1;
            // The cost comes with the mode, so switching modes changes the price of the next
            // product.
            this.requiredPower = this.output.requiredPower;
        }
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound data) {
        super.writeToNBTAdditional(data);
        // Saves the output mode through the config manager, next to the base data.
        this.configManager.writeToNBT(data);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound data) {
        super.readFromNBTAdditional(data);
        this.configManager.readFromNBT(data);
    }
}
