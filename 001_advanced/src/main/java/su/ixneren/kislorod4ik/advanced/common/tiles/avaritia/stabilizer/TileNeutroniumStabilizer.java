/*
 * Runs a machine that crafts one item from a core item, input items and up to two fluids, using
 * the stabilizer recipes held by the recipe manager. getGroupOperation builds each operation: it
 * scans the recipes, checks the core slot, the input slots and both tanks without consuming
 * anything, then returns an Operation whose callback later takes the items and drains the fluids.
 * Fluid enters only through fill, which keeps each tank to a single fluid and never lets both
 * tanks hold the same one; nothing can be drained from outside. A network proxy follows the tile's
 * lifecycle calls and is saved with it, and a geckolib controller plays "work" while active and
 * loops "idle" otherwise.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.stabilizer;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;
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
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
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

import su.ixneren.ar1ls.tcaddon.api.facing.BlockFacingProvider;
import su.ixneren.kislorod4ik.advanced.client.gui.avaritia.GuiNeutroniumStabilizer;
import su.ixneren.kislorod4ik.advanced.common.containers.avaritia.ContainerNeutronStabilizer;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotInputFilter;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.avaritia.InvSlotNeutroniumStabilizer;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.component.fluid.FluidTankTileHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IFluid2TankTile;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleAvaritia;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.avaritia.stabilizer.NeutroniumStabilizerRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

public class TileNeutroniumStabilizer extends TileMachine<InvSlotNeutroniumStabilizer> implements ITileMEInvConnectPull,
        IFluid2TankTile, IAnimatable, BlockFacingProvider {

    /**
     * Built in the field initializer with the stabilizer block as its stack, so the proxy exists
     * before the constructor body runs and before any lifecycle call is forwarded to it.
     */
    @Getter
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(ModuleAvaritia.blockNeutronStabilizer), true);
    @Getter
    private final MachineSource machineSource = new MachineSource(this);

    @Getter
    private final AnimationFactory factory = new AnimationFactory(this);

    @Getter
    private InvSlotInputFilter<TileNeutroniumStabilizer> coreSlots;

    @Sync2Client
    @NBT(value = "firstTankInput")
    @Getter
    private FluidTank firstInputTank;

    @Sync2Client
    @NBT(value = "secondTankInput")
    @Getter
    private FluidTank secondInputTank;

    @Getter
    private int firstTankCapacity;

    @Getter
    private int defaultFirstTankCapacity;

    @Getter
    private int secondTankCapacity;

    @Getter
    private int defaultSecondTankCapacity;

    public TileNeutroniumStabilizer() {
        super(0.0, 2000, 0, 0);

        // Runs after the superclass constructor, so the config values set here replace the energy
        // limits that constructor set, and both tanks exist once construction ends.
        this.initialize();
    }

    private void initialize() {
        // Both energy fields take the config energy capacity, and both tanks get the same config
        // tank capacity.
        this.defaultMaxEnergy = this.maxEnergy = BaseFluidMechanismConfig.NeutroniumStabilizer.energyCapacity;
        this.defaultFirstTankCapacity = BaseFluidMechanismConfig.NeutroniumStabilizer.tankCapacity;
        this.defaultSecondTankCapacity = BaseFluidMechanismConfig.NeutroniumStabilizer.tankCapacity;

        this.firstInputTank = new FluidTank(defaultFirstTankCapacity);
        this.secondInputTank = new FluidTank(defaultSecondTankCapacity);
    }

    @Override
    public InvSlotNeutroniumStabilizer createInputSlots(int amountSlots) {
        // The slot count is ignored; InvSlotNeutroniumStabilizer decides the layout of the input
        // slots.
        return new InvSlotNeutroniumStabilizer(this);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerNeutronStabilizer(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI wraps a new server container built for the same player.
        return new GuiNeutroniumStabilizer((ContainerNeutronStabilizer) MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    protected void initSlots(int tier) {
        // getAmountSlots gives 1 for every tier, so there is one operation, one input group and
        // one output group.
        int amountSlots = this.getAmountSlots(tier);

        this.amountOperations = this.defaultAmountOperations = this.amountSlots = amountSlots;

        // The null checks keep existing slots and their contents if initSlots runs more than once.
        if (this.upgradeSlots == null)
            this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 5);
        if (this.inputSlots == null)
            this.inputSlots = this.createInputSlots(this.amountSlots);

        // One slot, accepting only items that the recipe set reports as a valid core.
        if (this.coreSlots == null)
            this.coreSlots = new InvSlotInputFilter<>(
                    this,
                    "core",
                    1,
                    InvSlot.Access.I,
                    InvSlot.InvSide.ANY,
                    (itemStack) -> RecipesManager.getInstance().neutroniumStabilizerRecipes.isCoreAccept(itemStack)
            );

        if (this.outputSlots == null)
            this.outputSlots = this.createOutputSlots(this.amountSlots);
    }

    @Override
    public int getAmountSlots(int tier) {
        return 1;
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The first recipe whose core sits in the core slot and whose item inputs and fluids are all
     * there (each fluid in either tank): over its tick rate at its energy per tick it makes its
     * output; the core stays, the inputs and fluids are used up.
     */
    @Override
    protected Operation getGroupOperation() {
        // Without a core no recipe can match. The core is never taken, because the callback below
        // only touches inputSlots and the tanks.
        ItemStack core = coreSlots.get();
        if (core == null) return null;
        for (NeutroniumStabilizerRecipe recipe : RecipesManager.getInstance().neutroniumStabilizerRecipes.recipes) {
            // The checks run in order: core equivalence, then a simulated item take, then a
            // simulated fluid check. The first recipe that passes all three wins, so recipe order
            // settles overlaps.
            if (!StackUtils.isCraftingEquivalent(recipe.getCoreInput(), core) || !takeInputs(inputSlots, recipe.getInputStacks(), false)
                || !drainFluids(recipe, false)) continue;
            // The callback repeats the same takes with consumption on, so it only works as
            // intended if the slots and tanks still match the recipe when it runs.
            return new Operation(0, Collections.singletonList(recipe.getOutputStack()), recipe.getTickRate(), recipe.getEnergyPerTick(), () -> {
                takeInputs(inputSlots, recipe.getInputStacks(), true);
                drainFluids(recipe, true);
            });
        }
        return null;
    }

    /**
     * Whether the tanks hold every fluid of the recipe with its amount, each in a tank of its own;
     * with drain, it is drained.
     */
    private boolean drainFluids(NeutroniumStabilizerRecipe recipe, boolean drain) {
        // Recipes without fluids skip the tanks entirely, so they match whatever the tanks hold.
        if (recipe.isEmptyFluids()) return true;
        FluidTank[] tanks = {firstInputTank, secondInputTank};
        // The helper checks both tanks against the recipe's fluids; draining happens only once
        // this check has passed.
        if (!FluidTankTileHelper.checkAndValidateFluids(tanks, recipe.getInputFluids())) return false;
        if (drain) FluidTankTileHelper.consumeFluids(tanks, recipe.getInputFluids());
        return true;
    }

    @Override
    public void func_145843_s() {
        // This and the next three overrides forward invalidate, validate, chunk unload and ready
        // to the proxy, each after the superclass version runs.
        super.func_145843_s();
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
        // onReady is called only once the superclass setup in intialize has finished.
        this.getProxy().onReady();
    }

    @Override
    public AENetworkProxy getProxy() {
        return this.gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        // Network actions are attributed to this machine, and the tile itself acts as their host.
        return machineSource;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    // Each tank holds its own fluid; a new fluid goes into the first empty tank.
    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
        if (resource == null) {
            return 0;
        }

        FluidStack firstTankFluid = this.firstInputTank.getFluid();
        FluidStack secondTankFluid = this.secondInputTank.getFluid();

        // A fluid that matches the first tank goes there, unless the second tank holds the same
        // fluid, in which case nothing is accepted. For example, first tank water, second empty,
        // water offered: it fills the first tank.
        if (firstTankFluid != null && firstTankFluid.isFluidEqual(resource)) {
            if (secondTankFluid != null && secondTankFluid.isFluidEqual(resource)) {
                return 0;
            }

            return this.firstInputTank.fill(resource, doFill);
        }

        if (secondTankFluid != null && secondTankFluid.isFluidEqual(resource)) {
            if (firstTankFluid != null && firstTankFluid.isFluidEqual(resource)) {
                return 0;
            }

            return this.secondInputTank.fill(resource, doFill);
        }

        // An unknown fluid goes to the first empty tank. For example, first tank water, second
        // lava, milk offered: both tanks are taken, so the result is 0.
        if (firstTankFluid == null) {
            return this.firstInputTank.fill(resource, doFill);
        }

        if (secondTankFluid == null) {
            return this.secondInputTank.fill(resource, doFill);
        }

        return 0;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // A 1 mB stack is built only to compare fluid identity. Free space is not checked, so a
        // full tank holding the fluid still answers true while fill may accept 0.
        FluidStack fluidStack = new FluidStack(fluid, 1);

        FluidStack firstTankFluid = this.firstInputTank.getFluid();
        FluidStack secondTankFluid = this.secondInputTank.getFluid();

        if (firstTankFluid != null && firstTankFluid.isFluidEqual(fluidStack)) {
            return secondTankFluid == null || !secondTankFluid.isFluidEqual(fluidStack);
        }

        if (secondTankFluid != null && secondTankFluid.isFluidEqual(fluidStack)) {
            return firstTankFluid == null || !firstTankFluid.isFluidEqual(fluidStack);
        }

        return firstTankFluid == null || secondTankFluid == null;
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
        // Draining from outside always gives nothing; the tanks are emptied only by recipe
        // operations.
        return null;
    }

    @Override
    public FluidStack drain(ForgeDirection from, int quantityMax, boolean doEmpty) {
        return null;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return false;
    }

    @Override
    public @Nonnull FluidTank getInputTank() {
        // The interface's input tank is the first input tank.
        return this.firstInputTank;
    }

    @Override
    public @Nonnull FluidTank getOutputTank() {
        // The interface's output tank is the second input tank; this machine has no fluid output.
        return this.secondInputTank;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);

        // The proxy state is written after the superclass data and read back in the same order
        // below.
        this.getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);

        this.getProxy().readFromNBT(nbt);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        // Accepts transformer, energy storage and item consuming and producing upgrades, but no
        // fluid upgrades and, below, no meta upgrades.
        return EnumSet.of(
                UpgradableProperty.Transformer,
                UpgradableProperty.EnergyStorage,
                UpgradableProperty.ItemConsuming,
                UpgradableProperty.ItemProducing
        );
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return Collections.emptySet();
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Rendered only in pass 0.
        return pass == 0;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(
                new AnimationController<>(this, "controller", 0f, this::predicate)
        );
    }

    /**
     * When the controller has stopped, it is marked for reload so the one-shot "work" animation
     * can start again. While active, "work" plays once per start; otherwise "idle" loops.
     */
    private<E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if(event.getController().getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }

        if (this.getActive()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("work", false));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        }
        return PlayState.CONTINUE;
    }
}
