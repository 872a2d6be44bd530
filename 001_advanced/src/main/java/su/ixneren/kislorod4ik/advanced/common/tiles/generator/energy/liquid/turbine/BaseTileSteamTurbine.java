/*
 * Runs a tiered steam turbine as an IC2 energy generator that also sits on an AE network and plays
 * a GeckoLib animation. For each run, nextEnergyAmount picks the first recipe that fits the steam
 * in the resource tank and the room in the product tank. It stores that recipe in the recipe field
 * and sets tickRate, and consumeFuel then spends that same recipe's input and adds its output.
 * Energy leaves through getOfferedEnergy and drawEnergy, which are both capped by maxOutputEnergy.
 * Lifecycle hooks and NBT reads and writes reach the AE proxy only after the parent class has
 * acted.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.turbine;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.Setter;

import me.iwareq.ic2.SharedEnergySource;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaAccessor;
import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartCoreTile;
import su.ixneren.ar1ls.tcaddon.api.multipart.RestoreTileState;
import su.ixneren.kislorod4ik.advanced.client.gui.generator.energy.GuiSteamTurbine;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerSteamTurbine;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IFluid2TankTile;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMultiblock;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.BaseTurbineRecipes;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.turbine.TurbineRecipe;

public abstract class BaseTileSteamTurbine extends TileEnergyGenerator implements IAEHelper, IFluid2TankTile,
    ITileMultiblock, MultipartCoreTile, RestoreTileState, IAnimatable, SharedEnergySource {

    /**
     * The proxy is built in a field initializer, so getVisualProxyBlock runs before any subclass
     * constructor body and must not read subclass fields.
     */
    @Getter
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(getVisualProxyBlock()), true);
    @Getter
    private final MachineSource machineSource = new MachineSource(this);
    @Getter
    private final AnimationFactory factory = new AnimationFactory(this);

    @Getter
    @Setter
    private BlockWithMetaAccessor blockWithMeta;
    @Setter
    protected boolean needRestore = false;
    @Getter
    @Setter
    private int restoreSize = 2;

    @Sync2Client
    @NBT("tier")
    @Getter @Setter
    protected int tier;

    @Sync2Client
    @NBT("resourceTank")
    @Getter
    protected FluidTank resourceTank;
    @Sync2Client
    @NBT("productTank")
    @Getter
    protected FluidTank productTank;

    /**
     * Capacities the two tanks get at construction, taken from the constructor arguments.
     */
    @Getter
    private int defaultResourceTankCapacity, defaultProductTankCapacity;
    @Getter
    private int resourceTankCapacity, productTankCapacity;

    /**
     * Upper bound on the energy offered, or recorded as output, in one call.
     */
    @Getter
    private double maxOutputEnergy;

    /**
     * The recipe of the current run, looked up again each tick for the steam in the tank.
     */
    private TurbineRecipe recipe;

    /**
     * The parent gets null and all setup happens in initialize, which this constructor calls once.
     */
    public BaseTileSteamTurbine(int tier, double maxEnergy, double maxOutputEnergy, int resourceTankCapacity, int productTankCapacity) {
        super(null);
        this.initialize(tier, maxEnergy, maxOutputEnergy, resourceTankCapacity, productTankCapacity);
    }

    protected void initialize(int tier, double maxEnergy, double maxOutputEnergy, int resourceTankCapacity, int productTankCapacity) {
        this.tier = tier;
        this.maxEnergy = maxEnergy;
        // The storage cap equals maxEnergy; drawEnergy and readFromNBTAdditional both clamp energy
        // to energyCapacity.
        this.energyCapacity = maxEnergy;

        this.maxOutputEnergy = maxOutputEnergy;

        this.defaultResourceTankCapacity = resourceTankCapacity;
        this.defaultProductTankCapacity = productTankCapacity;

        this.resourceTank = new FluidTank(defaultResourceTankCapacity);
        this.productTank = new FluidTank(defaultProductTankCapacity);
    }

    /**
     * Block whose item stack represents the AE proxy; it is called while fields are still
     * initializing, see gridProxy.
     */
    protected abstract Block getVisualProxyBlock();

    /**
     * The recipes of this turbine's kind, supercritical or superheated.
     */
    protected abstract BaseTurbineRecipes getRecipes();

    /**
     * A run takes the recipe's operationTime ticks and makes energyPerTick EU for each of them; a
     * recipe runs in a turbine of its tier or higher, while the tank holds its input steam and the
     * product tank has room for its output.
     */
    @Override
    protected double nextEnergyAmount() {
        // Cleared first, so a tick with no matching recipe leaves recipe null rather than holding
        // the previous run's recipe.
        recipe = null;
        FluidStack steam = resourceTank.getFluid();
        for (TurbineRecipe r : getRecipes().recipes) {
            // Recipes are tried in list order and the first match wins. The product check is a
            // simulated fill (doFill false) that must accept the whole output: a 1000 mB output
            // into a tank with 600 mB free fills only 600, so that recipe is skipped. A recipe
            // with no output fluid needs no room.
            if (r.tier <= tier && steam != null && steam.isFluidEqual(r.inputFluid) && steam.amount >= r.inputFluid.amount
                && (r.outputFluid == null || productTank.fill(r.outputFluid, false) == r.outputFluid.amount)) {
                recipe = r;
                break;
            }
        }
        if (recipe == null) return 0;
        // An operationTime of zero or below still gives a one-tick run. Example: energyPerTick 32
        // and operationTime 100 set tickRate to 100 and return 3200 EU for the run.
        tickRate = Math.max(1, recipe.operationTime);
        return recipe.energyPerTick * tickRate;
    }

    /**
     * A finished run uses its input steam and fills the product tank with the recipe's output.
     */
    @Override
    protected void consumeFuel() {
        // Uses the recipe set by the latest nextEnergyAmount call without a null check, so this
        // must only follow a call that found a recipe; draining with true really removes the
        // steam.
        resourceTank.drain(recipe.inputFluid.amount, true);
        if (recipe.outputFluid != null) productTank.fill(recipe.outputFluid, true);
    }

    // always reports that no restore is pending
    public boolean isNeedRestore() {
        return false;
    }

    @Override
    protected boolean needCreateChargeSlots() {
        return false;
    }

    /**
     * Offers the stored energy but no more than maxOutputEnergy, e.g. 5000 stored with a cap of
     * 2048 offers 2048.
     */
    @Override
    public double getOfferedEnergy() {
        return Math.min(this.energy, this.maxOutputEnergy);
    }

    /**
     * Records the amount taken, capped at maxOutputEnergy, as outputEnergy, then subtracts it from
     * energy and clamps the result into 0..energyCapacity, so drawing 150 from 100 leaves 0.
     */
    @Override
    public void drawEnergy(double i) {
        this.outputEnergy = Math.min(this.maxOutputEnergy, i);
        this.energy = Math.max(0, Math.min(this.energy - i, this.energyCapacity));
    }

    /**
     * The turbine is its own shared-source id, and its nozzles return this same tile, so the
     * turbine and its nozzles report one id.
     */
    @Override
    public Object getSharedSourceId() {
        return this;
    }

    /**
     * Parent teardown runs first, then the AE proxy is invalidated; the validate, chunk-unload and
     * initialize hooks below keep the same parent-then-proxy order.
     */
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    /**
     * The AE proxy is marked ready only after the parent's own initialization.
     */
    @Override
    public void intialize() {
        super.intialize();
        getProxy().onReady();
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

    /**
     * The parent, the block-meta accessor and the AE proxy all write into the same compound.
     */
    @Override
    public void writeToNBTAdditional(NBTTagCompound data) {
        super.writeToNBTAdditional(data);

        writeBlockMetaNBT(data);

        getProxy().writeToNBT(data);
    }

    @Override
    protected void readFromNBTAdditional(final NBTTagCompound data) {
        super.readFromNBTAdditional(data);

        // A saved energy value outside 0..energyCapacity is pulled back in, e.g. 9000 with a
        // capacity of 8000 loads as 8000.
        this.energy = Math.max(0, Math.min(this.energy, this.energyCapacity));

        readBlockMetaNBT(data);
        readNeedRestoreFromNBT(data);

        getProxy().readFromNBT(data);
    }

    @Override
    @Nonnull
    public FluidTank getInputTank() {
        return this.resourceTank;
    }

    @Override
    @Nonnull
    public FluidTank getOutputTank() {
        return this.productTank;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Return true if you want your TESR to render on that pass
        return pass == 0;
    }

    /**
     * The infinite box keeps the model from being culled when the block's own bounds leave view.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller named controller, with zero transition ticks, driven by predicate.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // A stopped controller is marked for reload, so the work animation starts over when energy
        // comes back.
        if (event.getController().getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }

        // Plays the looping work animation while energyAmount is above zero, and stops it
        // otherwise.
        if (this.energyAmount > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("work", true));

            return PlayState.CONTINUE;
        }
        else {
            return PlayState.STOP;
        }
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerSteamTurbine(player, this);
    }

    /**
     * Builds a fresh server container for the same player and wraps it in the client screen.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiSteamTurbine(
            MiscUtils.cast(getServerGuiElement(player))
        );
    }
}
