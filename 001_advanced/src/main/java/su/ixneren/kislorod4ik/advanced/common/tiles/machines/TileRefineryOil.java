/*
 * Runs a fluid-to-fluid refinery that also joins an Applied Energistics grid. The constructor
 * reads the energy and tank sizes from BaseFluidMechanismConfig, and the two tanks are then saved
 * and synced by their field annotations. Each pass, getGroupOperation builds the job from the
 * refinery recipe list, using only the tanks and no item inputs. The single AE proxy follows the
 * tile's life: it is validated, invalidated, told of chunk unload, marked ready after intialize,
 * and stored alongside the tile's extra NBT. On the client, the GUI wraps the same container and a
 * GeckoLib model draws in pass 0 only.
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

import javax.annotation.Nonnull;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidTank;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiRefineryOil;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockRefineryOil;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerRefineryOil;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableRefineryOil;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IFluid2TankTile;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;
import su.ixneren.lib.api.models.GeoModelResource;

public class TileRefineryOil extends TileMachine<InvSlotProcessableRefineryOil> implements IAEHelper, IFluid2TankTile, IAnimatedBlockMachineModel {

    /**
     * Built with this tile as owner and the refinery block's stack; every lifecycle and NBT hook
     * below forwards to this one proxy, which getProxy returns.
     */
    @Getter final private AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(MetaBlockRegister.blockRefineryOil), true);
    /**
     * Returned by getSource, so actions this tile takes on the grid are credited to it as a
     * machine.
     */
    @Getter final private MachineSource machineSource = new MachineSource(this);

    /**
     * GeckoLib factory for the model; registerControllers adds none, so the model has no
     * controllers to play.
     */
    @Getter private final AnimationFactory factory = new AnimationFactory(this, true);

    /**
     * getInputTank returns this tank, so it is the refinery's input side.
     */
    @NBT("resourceTank") @Sync2Client
    @Getter protected FluidTank resourceTank;
    /**
     * getOutputTank returns this tank, so it is where refined fluid ends up.
     */
    @NBT("productTank") @Sync2Client
    @Getter protected FluidTank productTank;

    /**
     * Copied from config in initialize and used as the size of each fresh tank.
     */
    @Getter private int defaultResourceTankCapacity;
    @Getter private int defaultProductTankCapacity;

    @Getter private int resourceTankCapacity;
    @Getter private int productTankCapacity;

    /**
     * Without a tier argument the machine is built as tier 0.
     */
    public TileRefineryOil() {
        this(0);
    }

    public TileRefineryOil(int tier) {
        // The highest tier is one less than the block's tier count; for example, 4 tiers gives 3.
        super(100, 100, tier, BlockRefineryOil.AMOUNT_TIERS - 1);

        // This runs after the superclass constructor, so the config values below overwrite
        // anything it stored in those fields.
        initialize();
    }

    private void initialize() {
        // Base and current energy capacity start out equal, both taken from the config.
        defaultMaxEnergy = maxEnergy = BaseFluidMechanismConfig.RefineryOil.energyCapacity;

        defaultResourceTankCapacity = BaseFluidMechanismConfig.RefineryOil.resourceTankCapacity;
        defaultProductTankCapacity = BaseFluidMechanismConfig.RefineryOil.productTankCapacity;

        // Create default tank with set capacity
        resourceTank = new FluidTank(defaultResourceTankCapacity);
        productTank = new FluidTank(defaultProductTankCapacity);
    }

    @Override
    protected void initSlots(int tier) {
        // getAmountSlots always gives 1, so the slot count, current operations and default
        // operations all start at 1.
        amountOperations = defaultAmountOperations = amountSlots = getAmountSlots(tier);

        // The slots are made only when absent, so calling this again keeps the existing upgrade
        // slots and their contents; there are three.
        if (upgradeSlots == null)
            upgradeSlots = new InvSlotUpgrade(this, "upgrade", 3);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        // The varargs form of EnumSet.of adds five properties to Processing, so six upgrade kinds
        // are accepted, FluidProducing among them.
        return EnumSet.of(UpgradableProperty.Processing, new UpgradableProperty[] { UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage, UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing, UpgradableProperty.FluidProducing });
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // Only operation-count and tank-capacity meta upgrades apply.
        return EnumSet.of(MetaUpgradableProperty.operationsBoost, MetaUpgradableProperty.tankCapacityBoost);
    }

    /**
     * The tier is ignored; the answer is always one slot.
     */
    @Override
    public int getAmountSlots(int tier) {
        return 1;
    }

    @Override
    public InvSlotProcessableRefineryOil createInputSlots(int amountSlots) {
        return null;
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The first refinery recipe whose input fluid the resource tank holds and whose product fits
     * the product tank, with its own time and energy per tick.
     */
    @Override
    protected Operation getGroupOperation() {
        // Each candidate starts with no item outputs and carries the recipe's own operation time
        // and energy per tick, so the tanks and recipe fluids alone decide whether it runs.
        return firstOperation(RecipesManager.getInstance().refineryOilRecipes.recipes, recipe -> withFluids(
            new Operation(0, Collections.emptyList(), recipe.operationTime, recipe.energyPerTick),
            resourceTank, recipe.inputFluid, productTank, recipe.outputFluid));
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerRefineryOil(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The GUI is built around a fresh server container, cast to its concrete type, so both
        // sides share one container class.
        return new GuiRefineryOil(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public void func_145843_s() {
        // Superclass teardown runs first; only then is the grid node invalidated.
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // The tile is validated before its grid node.
        getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        // The proxy is marked ready only after the superclass finishes initialising.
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
        // The tile itself is the action host, matching the owner given to the proxy.
        return this;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound tag) {
        super.writeToNBTAdditional(tag);

        // The proxy writes into the same tag as the tile's extra data; readFromNBTAdditional reads
        // it back in the same order, after the superclass.
        getProxy().writeToNBT(tag);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound tag) {
        super.readFromNBTAdditional(tag);

        getProxy().readFromNBT(tag);
    }

    @Override
    @Nonnull
    public FluidTank getInputTank() {
        return resourceTank;
    }

    @Override
    @Nonnull
    public FluidTank getOutputTank() {
        return productTank;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Drawn in render pass 0 only and skipped in every other pass.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel animatedBlockModel) {
        // The argument is ignored, and the same refinery model is always returned.
        return ClientProxy.MODEL_REFINERY_OIL;
    }

    public final void registerControllers(AnimationData data) {}

}
