/*
 * Runs the core of the fusion reactor multiblock as a machine that takes one input item together
 * with fluid from a resource tank. It produces an item and a fluid that goes into a product tank.
 * getGroupOperation picks the first fusion recipe whose item, input fluid and output room all fit.
 * After each server tick of the base machine, updateEntityServer turns the base progress into the
 * counters and energy figure that the screen reads. Those fields and both tanks are saved through
 * @NBT and sent to the client through @Sync2Client. An AE grid proxy follows the tile lifecycle
 * and is saved with the multipart block-meta state.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines.fusionreactor;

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
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaAccessor;
import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartCoreTile;
import su.ixneren.ar1ls.tcaddon.api.multipart.RestoreTileState;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiFusionReactor;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerFusionReactor;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableFusionReactor;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IFluid2TankTile;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMultiblock;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;

@Getter
public class TileFusionReactor extends TileMachine<InvSlotProcessableFusionReactor> implements ITileMEInvConnectPull, IFluid2TankTile, ITileMultiblock, MultipartCoreTile, RestoreTileState {
    @Setter
    private AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(MetaBlockRegister.blockFusionReactor), true);

    private final MachineSource machineSource = new MachineSource(this);
    @Setter
    private BlockWithMetaAccessor blockWithMeta;
    @Setter
    protected boolean needRestore = false;
    @Getter
    @Setter
    private int restoreSize = 2;

    @NBT("resourceTank")
    @Sync2Client
    protected FluidTank resourceTank;
    @NBT("productTank")
    @Sync2Client
    protected FluidTank productTank;

    /**
     * Config capacities, read at construction. The tanks start at these sizes.
     */
    private int defaultResourceTankCapacity;
    private int defaultProductTankCapacity;

    private int resourceTankCapacity;
    private int productTankCapacity;

    /**
     * Ticks left in the running operation. It is 0 when idle.
     */
    @NBT("recipeTickRate")
    @Sync2Client
    private int recipeTickRate;
    /**
     * Total length of the running operation, or 0 when nothing is in progress.
     */
    @NBT("maxRecipeTickRate")
    @Sync2Client
    private int maxRecipeTickRate;
    @NBT("lastRecipeEnergyPerTick")
    @Sync2Client
    private double lastRecipeEnergyPerTick = - 1;

    public TileFusionReactor() {
        super(0, 1, 0, 0);

        initialize();
    }

    private void initialize() {
        this.defaultMaxEnergy = this.maxEnergy = BaseFluidMechanismConfig.FusionReactor.energyCapacity;

        this.defaultResourceTankCapacity = BaseFluidMechanismConfig.FusionReactor.resourceTankCapacity;
        this.defaultProductTankCapacity = BaseFluidMechanismConfig.FusionReactor.productTankCapacity;

        // Both tanks exist from construction, so the @Nonnull getInputTank and getOutputTank never
        // return null.
        this.resourceTank = new FluidTank(defaultResourceTankCapacity);
        this.productTank = new FluidTank(defaultProductTankCapacity);
    }

    @Override
    protected void initSlots(int tier) {
        int amountSlots = getAmountSlots(tier);
        this.amountOperations = this.defaultAmountOperations = this.amountSlots = amountSlots;

        if (this.inputSlots == null)
            this.inputSlots = createInputSlots(this.amountSlots);
        if (this.outputSlots == null)
            this.outputSlots = createOutputSlots(this.amountSlots);
        if (this.upgradeSlots == null)
            this.upgradeSlots = createUpgradeSlots(tier);
    }

    @Override
    protected boolean createDischargeSlot() {
        // No discharge slot is created for this machine.
        return false;
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        // FluidProducing stands in for the builder's Processing, and tankCapacityBoost is the only
        // meta upgrade.
        return EnumSet.of(
            UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage, UpgradableProperty.ItemConsuming,
            UpgradableProperty.ItemProducing, UpgradableProperty.FluidProducing
        );
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.tankCapacityBoost);
    }


    @Override
    public int getAmountSlots(int tier) {
        return 1;
    }

    @Override
    public int getUpgradeAmountSlots(int tier) {
        // Three upgrade slots at every tier.
        return 3;
    }

    @Override
    public InvSlotProcessableFusionReactor createInputSlots(int amountSlots) {
        // Always one slot named "input", whatever count is passed in.
        return new InvSlotProcessableFusionReactor(this, "input", 1);
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The first reactor recipe whose item the input slot and whose fluid the resource tank hold,
     * while its product fluid fits the product tank (and its product item the output slot).
     */
    @Override
    protected Operation getGroupOperation() {
        // isCorrectInput rejects a recipe before any Operation is built. The null result makes it
        // a non-match, so firstOperation can move on to the next recipe.
        return firstOperation(RecipesManager.getInstance().fusionReactorRecipes.recipes, recipe -> !recipe.isCorrectInput(inputSlots) ? null
            : withFluids(withInputs(new Operation(0, Collections.singletonList(recipe.getOutputStack()), recipe.operationTime, recipe.energyPerTick),
                inputSlots, recipe.inputStack), resourceTank, recipe.inputFluid, productTank, recipe.getOutputFluid()));
    }

    /**
     * The screen's reaction counters follow the running operation: ticks left, its whole length
     * and its energy per tick.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Example: with operationLength 200 and progress 50, maxRecipeTickRate is 200 and
        // recipeTickRate is 150. With progress 0, both are 0, which hides the progress bar.
        maxRecipeTickRate = progress > 0 ? operationLength : 0;
        recipeTickRate = maxRecipeTickRate - progress;
        // energyConsume is copied only while the machine is active, so the value on screen
        // survives idle ticks.
        if (getActive()) lastRecipeEnergyPerTick = energyConsume;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerFusionReactor(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiFusionReactor(MiscUtils.cast(getServerGuiElement(player)));
    }



    @Override
    public void func_145843_s() {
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
        this.getProxy().onReady();
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }



    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        this.writeBlockMetaNBT(nbt);
        this.getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        this.readBlockMetaNBT(nbt);
        this.readNeedRestoreFromNBT(nbt);
        this.getProxy().readFromNBT(nbt);
    }

    @Override
    public @Nonnull FluidTank getInputTank() {
        return this.resourceTank;
    }

    @Override
    public @Nonnull FluidTank getOutputTank() {
        return this.productTank;
    }

    @Override
    public boolean needRenderProgressBar() {
        // Both values must be positive: an operation is running and has ticks left.
        return this.recipeTickRate > 0 && this.maxRecipeTickRate > 0;
    }

    @Override
    public int gaugeProgressScaled(int i) {
        // The guard prevents division by zero when idle.
        if (this.maxRecipeTickRate <= 0)
            return 0;
        // Example: max 200, left 150, i 24 gives (50 * 24) / 200 = 6. Integer division rounds
        // down.
        return ((this.maxRecipeTickRate - this.recipeTickRate) * i) / this.maxRecipeTickRate;
    }

    @Override
    public double getEnergyRealConsume() {
        // Both energy getters report the last active recipe's per-tick cost, which is -1 before
        // any active tick, not the base machine's live figure.
        return this.lastRecipeEnergyPerTick;
    }

    @Override
    public double getEnergyConsume() {
        return this.lastRecipeEnergyPerTick;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        return pass == 0;
    }

    // Always reports no pending restore, regardless of the stored flag
    public boolean isNeedRestore() {
        return false;
    }
}
