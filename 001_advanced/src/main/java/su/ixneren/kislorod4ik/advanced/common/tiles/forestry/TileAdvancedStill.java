/*
 * Turns fluid in a resource tank into a Forestry still product in a product tank, with no item
 * inputs. getGroupOperation checks each recipe against both tanks with simulated drain and fill
 * calls, and only the operation's callback moves fluid for real. The Forge IFluidHandler methods
 * let pipes fill only the resource tank and drain only the product tank. An AE2 network proxy is
 * kept in step with the tile's lifecycle and NBT, and the tile needs a channel on that network.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry;

import appeng.api.networking.GridFlags;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import forestry.api.recipes.IStillRecipe;
import forestry.api.recipes.RecipeManagers;
import forestry.factory.recipes.StillRecipeManager;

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
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.gui.forestry.GuiAdvancedStill;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.BlockAdvancedStill;
import su.ixneren.kislorod4ik.advanced.common.containers.forestry.ContainerAdvancedStill;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableRefineryOil;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleForestry;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.ForestryAddonConfig;
import su.ixneren.lib.api.models.GeoModelResource;

public class TileAdvancedStill extends TileMachine<InvSlotProcessableRefineryOil> implements IAEHelper, IFluidHandler, IAnimatedBlockMachineModel {

    /**
     * AE2 grid node for the tile, shown on the network as the advanced still block.
     */
    @Getter
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(ModuleForestry.blockAdvancedStill), true);
    @Getter
    private final MachineSource machineSource = new MachineSource(this);

    @Getter
    private final AnimationFactory factory = new AnimationFactory(this, true);

    /**
     * Input fluid; saved, synced to the client and drawn as a vertical bar in the GUI.
     */
    @Getter
    @NBT("resourceTank")
    @Sync2Client
    @SmartGui.FluidTank(value = {37, 18, 23, 46}, type = TypeBarRender.VERTICAL_DUPLICATE)
    protected FluidTank resourceTank;

    /**
     * Distilled output; saved, synced and drawn like the resource tank.
     */
    @Getter
    @NBT("productTank")
    @Sync2Client
    @SmartGui.FluidTank(value = {120, 18, 23, 46}, type = TypeBarRender.VERTICAL_DUPLICATE)
    protected FluidTank productTank;

    /**
     * Base capacities are read from the config in initialize.
     */
    @Getter
    private int defaultResourceTankCapacity;

    @Getter
    private int defaultProductTankCapacity;

    @Getter
    private int resourceTankCapacity;

    @Getter
    private int productTankCapacity;

    /**
     * Both constructors call initialize, so the tanks and the energy capacity exist however the
     * tile is created.
     */
    public TileAdvancedStill() {
        initialize();
    }

    public TileAdvancedStill(int tier) {
        // Passes the tier and the highest tier index (AMOUNT_TIERS - 1) to the superclass.
        super(100.0,
                100,
                tier,
                BlockAdvancedStill.AMOUNT_TIERS - 1
        );

        initialize();
    }

    private void initialize() {
        // The current and default maximum energy both start at the configured capacity.
        defaultMaxEnergy = maxEnergy = ForestryAddonConfig.AdvancedStill.energyCapacity;
        defaultResourceTankCapacity = ForestryAddonConfig.AdvancedStill.resourceTankCapacity;
        defaultProductTankCapacity = ForestryAddonConfig.AdvancedStill.productTankCapacity;
        // Both tanks start at their configured default sizes.
        resourceTank = new FluidTank(defaultResourceTankCapacity);
        productTank = new FluidTank(defaultProductTankCapacity);
        // Needs an AE2 channel; gridProxy is already set here, because field initializers run
        // before the constructor body.
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    @Override
    protected void initSlots(int tier) {
        int amountSlots = getAmountSlots(tier);

        amountOperations = amountSlots;
        defaultAmountOperations = amountSlots;
        this.amountSlots = amountSlots;
        upgradeSlots = new InvSlotUpgrade(this, "upgrade", 3);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.Processing,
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
        // Every tier has one slot, hence one operation at a time.
        return 1;
    }

    @Override
    public InvSlotProcessableRefineryOil createInputSlots(int amountSlots) {
        // No item input slots; the still's only input is resourceTank.
        return null;
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * Distils the first Forestry still recipe for the resource tank's fluid: its input amount
     * becomes its output in the product tank after the recipe's cycles, at defaultEnergyPerTick EU
     * a tick. Waits while the resource tank holds too little or the product tank has no room.
     */
    @Override
    protected Operation getGroupOperation() {
        for (IStillRecipe recipe : RecipeManagers.stillManager.recipes()) {
            FluidStack input = recipe.getInput();
            // Skips a recipe unless its whole input can be drained: 10 mB needed with 5 mB of the
            // right fluid in the tank gives back 5 and fails.
            if (!tryTankDrain(input, input.amount)) continue;
            // A matching recipe whose whole output does not fit stops the search and waits, rather
            // than trying a later recipe.
            if (!tryTankFill(recipe.getOutput())) return null;
            // The checks above are simulations; only the callback drains and fills for real. The
            // output is copied so the recipe's own FluidStack is never stored in the tank.
            return new Operation(0, Collections.emptyList(), recipe.getCyclesPerUnit(), ForestryAddonConfig.AdvancedStill.defaultEnergyPerTick, () -> {
                tankDrain(input, input.amount, true);
                tankFill(recipe.getOutput().copy(), true);
            });
        }
        return null;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdvancedStill(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAdvancedStill((ContainerAdvancedStill) MiscUtils.cast(getServerGuiElement(player)));
    }

    // AE utils
    @Override
    public void func_145843_s() {
        // Invalidating the tile also takes its node off the AE grid.
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        // Validating the tile brings the AE proxy back.
        super.func_145829_t();
        getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        // Lets the proxy drop its node when the chunk unloads.
        getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        // The proxy is readied only after the superclass has finished its own setup.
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
        // The proxy's data is stored in the same compound as the tile's fields.
        getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        getProxy().readFromNBT(nbt);
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection forgeDirection) {
        // The same two tanks, resource first, are reported for every side.
        return new FluidTankInfo[] {
                resourceTank.getInfo(),
                productTank.getInfo()
        };
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // An empty resource tank takes any fluid that is a still recipe input; after that, only
        // the fluid it already holds.
        if (resourceTank.getFluid() == null) {
            return StillRecipeManager.recipeFluidInputs.contains(fluid);
        }

        return resourceTank.getFluid().isFluidEqual(new FluidStack(fluid,1));
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        FluidStack fluidStack = productTank.getFluid();
        return fluidStack != null && fluidStack.isFluidEqual(new FluidStack(fluid, 1));
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        // Pipes can only put fluid into the resource tank.
        return !canFill(from, resource.getFluid()) ? 0 : resourceTank.fill(resource, doFill);
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        // Draining by FluidStack only works for the fluid already in the product tank.
        return resource == null || !resource.isFluidEqual(productTank.getFluid()) ? null :
                !canDrain(from, resource.getFluid()) ? null :
                        productTank.drain(resource.amount, doDrain);
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
        // Draining by amount takes from the product tank on any side, without a canDrain check.
        return productTank.drain(maxDrain, doDrain);
    }

    private boolean tryTankFill(FluidStack resource) {
        if (resource == null) return false;
        int result = this.tankFill(resource, false);
        // Passes only when all of the fluid fits; a zero-amount stack never passes.
        return result > 0 && result == resource.amount;
    }

    private boolean tryTankDrain(FluidStack resource, int amount) {
        if (resource == null) return false;
        FluidStack result = this.tankDrain(resource, amount, false);
        // Compares against resource.amount rather than amount; getGroupOperation passes
        // input.amount for both.
        return result != null && result.amount == resource.amount;
    }

    private int tankFill(FluidStack resource, boolean doDrain) {
        // Fills only the product tank; despite its name, doDrain is the doFill flag.
        return productTank.fill(resource, doDrain);
    }

    // The resource 'fluid' (by the liquid the block receives, not the product of the distillation)
    private FluidStack tankDrain(FluidStack resource, int amount, boolean doDrain) {
        return resource == null || !resource.isFluidEqual(resourceTank.getFluid()) ? null :
                resourceTank.drain(amount, doDrain);
    }

    private void updateCapacity(FluidTank tank, int newCapacity) {
        // Fluid above the new capacity is thrown away first: 8000 mB in the tank with a new
        // capacity of 5000 drains 3000.
        if (tank.getFluidAmount() > newCapacity) {
            tank.drain((tank.getFluidAmount() - newCapacity), true);
        }
        tank.setCapacity(newCapacity);
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Drawn only in render pass 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        return ClientProxy.MODEL_ADVANCED_STILL;
    }

    /**
     * No animation controllers are registered, so the model is never animated.
     */
    public final void registerControllers(AnimationData animationData) {}
}
