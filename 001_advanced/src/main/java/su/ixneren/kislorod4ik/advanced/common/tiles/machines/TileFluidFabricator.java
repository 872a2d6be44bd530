/*
 * Builds a heat-gated fabricator tile that turns the item in its single input slot into fluid in
 * productTank, and that also joins an Applied Energistics grid. Each server tick first adjusts
 * temperature and then runs the superclass tick. getGroupOperation admits the first recipe whose
 * heating the temperature has reached and whose input is present. canFill refuses everything and
 * canDrain allows everything, and the grid proxy follows the tile's lifecycle hooks and NBT like
 * the converter's.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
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
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiFluidFabricator;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerFluidFabricator;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableFluidFabricator;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

@Getter
public class TileFluidFabricator
    extends TileMachine<InvSlotProcessableFluidFabricator>
    implements IAEHelper, ITileFieldTank {

    private final AENetworkProxy gridProxy = new AENetworkProxy(
        this, "proxy", new ItemStack(MetaBlockRegister.blockFluidFabricator), true
    );
    private final MachineSource machineSource = new MachineSource(this);

    protected @NBT("productTank") @Sync2Client FluidTank productTank;
    private int defaultProductTankCapacity, productTankCapacity;

    /**
     * temperature starts at 0. updateEntityServer clamps it to the range 0 to maxTemperature on
     * every tick.
     */
    private @Sync2Client @NBT("temperature") int temperature;
    private @Sync2Client @NBT("maxTemperature") int maxTemperature = BaseFluidMechanismConfig.FluidFabricator.maxTemperature;

    public TileFluidFabricator() {
        // The third argument, where the other machines pass typeMeta, is 0 here, so every
        // fabricator is built the same way.
        super(0, 5, 0, 0);
        // Runs after super, so the configured energy capacity overwrites defaultMaxEnergy and
        // maxEnergy, and the product tank is created here.
        this.initialize();
    }

    private void initialize() {
        this.defaultMaxEnergy = this.maxEnergy = BaseFluidMechanismConfig.FluidFabricator.energyCapacity;
        this.defaultProductTankCapacity = BaseFluidMechanismConfig.FluidFabricator.productTankCapacity;
        this.productTank = new FluidTank(this.defaultProductTankCapacity);
    }

    @Override
    protected void initSlots(int typeMeta) {
        amountOperations = defaultAmountOperations = amountSlots = this.getAmountSlots(typeMeta);
        // Each group is built only while still null, so a repeated initSlots call keeps the
        // existing groups and their contents.
        if (upgradeSlots == null) upgradeSlots = new InvSlotUpgrade(this, "upgrade", 3);
        if (inputSlots == null) inputSlots = this.createInputSlots(amountSlots);
        if (outputSlots == null) outputSlots = this.createOutputSlots(amountSlots);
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
        return EnumSet.of(
            MetaUpgradableProperty.operationsBoost,
            MetaUpgradableProperty.tankCapacityBoost
        );
    }

    @Override
    public int getAmountSlots(int typeMeta) {
        return 1;
    }

    @Override
    protected boolean createDischargeSlot() {
        return false;
    }

    @Override
    public InvSlotProcessableFluidFabricator createInputSlots(int amountSlots) {
        // Ignores amountSlots and always builds one input slot.
        return new InvSlotProcessableFluidFabricator(this, "input", 1);
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The first fabricator recipe for the input once the temperature has reached its heating,
     * while its fluid fits the product tank.
     */
    @Override
    protected Operation getGroupOperation() {
        // Returns null for a recipe when temperature is below its heating or isCorrectInput fails.
        // Otherwise withInputs claims recipe.inputStack, and withFluids gets null for the input
        // tank and fluid, so only productTank is involved. Example: with heating 500, a
        // temperature of 499 skips the recipe and 500 admits it.
        return firstOperation(RecipesManager.getInstance().fluidFabricatorRecipes.recipes, recipe ->
            temperature < recipe.heating || !recipe.isCorrectInput(inputSlots) ? null : withFluids(
                withInputs(new Operation(0, Collections.emptyList(), 0, 0), inputSlots, recipe.inputStack),
                null, null, productTank, recipe.outputFluid));
    }

    /**
     * While the input has a recipe, each tick spends energyCost to heat by increasedHeat (up to
     * maxTemperature); every tick it cools by decreasedHeat (down to 0).
     */
    @Override
    protected void updateEntityServer() {
        // The && chain short-circuits, so useEnergy is only called when the input is accepted and
        // temperature is below maxTemperature.
        if (inputSlots.accepts(inputSlots.get()) && temperature < maxTemperature
            && useEnergy(BaseFluidMechanismConfig.FluidFabricator.energyCost))
            temperature = Math.min(maxTemperature, temperature + BaseFluidMechanismConfig.FluidFabricator.increasedHeat);
        // Cooling runs on every tick, even right after heating, so a heated tick gains
        // increasedHeat minus decreasedHeat. For example, 100 with decreasedHeat 2 ends the tick
        // at 98, and Math.max stops it at 0.
        temperature = Math.max(0, temperature - BaseFluidMechanismConfig.FluidFabricator.decreasedHeat);
        // Runs after the temperature change, so the superclass tick sees this tick's value.
        super.updateEntityServer();
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerFluidFabricator(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The cast holds because getServerGuiElement returns a ContainerFluidFabricator.
        return new GuiFluidFabricator((ContainerFluidFabricator) MiscUtils.cast(this.getServerGuiElement(player)));
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // Calls super first and then invalidates the grid proxy. The next three hooks keep the
        // same order with validate, onChunkUnload and onReady.
        this.getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        this.getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        this.getProxy().onReady();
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
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // Refuses filling for every side and fluid, so fluid enters productTank only through the
        // machine's operations.
        return false;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return true;
    }

    @Override
    public FluidTank getFluidTank() {
        return this.productTank;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        // Proxy data follows the superclass fields in the same compound, and readFromNBTAdditional
        // reads in that order.
        super.writeToNBTAdditional(nbt);
        this.getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        this.getProxy().readFromNBT(nbt);
    }
}
