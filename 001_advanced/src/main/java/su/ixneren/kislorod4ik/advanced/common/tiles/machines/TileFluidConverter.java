/*
 * Builds a fluid-to-fluid converter tile that also joins an Applied Energistics grid. Energy
 * capacity and both tank capacities come from BaseFluidMechanismConfig.FluidConverter, and
 * initSlots adds only upgrade slots. Each group operation ties a recipe's input fluid to
 * resourceTank and its output fluid to productTank, using the recipe's own time and energy per
 * tick. The grid proxy follows the tile's lifecycle hooks and stores its state in the same NBT
 * compound as the tile.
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

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiFluidConverter;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockFluidConverter;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerFluidConverter;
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

@Getter
public class TileFluidConverter extends TileMachine<InvSlotProcessableRefineryOil> implements
    IAEHelper,
    IFluid2TankTile,
    IAnimatedBlockMachineModel {

    /**
     * Field initializers run after the superclass constructor returns and before initialize, with
     * this tile as host and a blockFluidConverter stack.
     */
    private final AENetworkProxy gridProxy = new AENetworkProxy(
        this, "proxy", new ItemStack(MetaBlockRegister.blockFluidConverter), true
    );
    private final MachineSource machineSource = new MachineSource(this);
    private final AnimationFactory factory = new AnimationFactory(this, true);

    @NBT("resourceTank")
    @Sync2Client
    protected FluidTank resourceTank;

    @NBT("productTank")
    @Sync2Client
    protected FluidTank productTank;
    private int defaultResourceTankCapacity, defaultProductTankCapacity;
    private int resourceTankCapacity, productTankCapacity;

    public TileFluidConverter() {
        // Delegates with typeMeta 0, so this form gets the same tank and energy setup as the
        // typeMeta constructor.
        this(0);
    }

    public TileFluidConverter(int typeMeta) {
        super(100, 100, typeMeta, BlockFluidConverter.AMOUNT_TIERS - 1);
        // Runs after super returns, so the configured capacity overwrites defaultMaxEnergy and
        // maxEnergy. Both tanks are created only here and start empty at their default capacities.
        this.initialize();
    }

    private void initialize() {
        this.defaultMaxEnergy = this.maxEnergy = BaseFluidMechanismConfig.FluidConverter.energyCapacity;
        this.defaultResourceTankCapacity = BaseFluidMechanismConfig.FluidConverter.resourceTankCapacity;
        this.defaultProductTankCapacity = BaseFluidMechanismConfig.FluidConverter.productTankCapacity;
        this.resourceTank = new FluidTank(this.defaultResourceTankCapacity);
        this.productTank = new FluidTank(this.defaultProductTankCapacity);
    }

    @Override
    protected void initSlots(int typeMeta) {
        amountOperations = defaultAmountOperations = amountSlots = this.getAmountSlots(typeMeta);
        // The null check keeps the existing upgrade slot group when initSlots runs again.
        if (upgradeSlots == null) upgradeSlots = new InvSlotUpgrade(this, "upgrade", 3);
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
        // Fixed at 1 for every tier, so initSlots sets one slot and one default operation.
        return 1;
    }

    @Override
    public InvSlotProcessableRefineryOil createInputSlots(int amountSlots) {
        // No item input group is used; getGroupOperation works on the tanks instead.
        return null;
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The first converter recipe whose input fluid the resource tank holds and whose product fits
     * the product tank, with its own time and energy per tick.
     */
    @Override
    protected Operation getGroupOperation() {
        // The Operation lists no item outputs. withFluids pairs resourceTank with the recipe's
        // input fluid and productTank with its output fluid.
        return firstOperation(RecipesManager.getInstance().fluidConverterRecipes.recipes, recipe -> withFluids(
            new Operation(0, Collections.emptyList(), recipe.operationTime, recipe.energyPerTick),
            resourceTank, recipe.inputFluid, productTank, recipe.outputFluid));
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerFluidConverter(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // MiscUtils.cast feeds the ContainerFluidConverter cast, which holds because
        // getServerGuiElement returns that type.
        return new GuiFluidConverter((ContainerFluidConverter) MiscUtils.cast(this.getServerGuiElement(player)));
    }

    @Override
    public void func_145843_s() {
        // Calls super first and then invalidates the grid proxy. The next three hooks keep the
        // same order with validate, onChunkUnload and onReady.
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
        return machineSource;
    }

    @Override
    public IActionHost getHost() {
        // The tile itself is the grid host, and machineSource is returned as its action source.
        return this;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        // Proxy data goes into the same compound after the superclass fields.
        // readFromNBTAdditional reads in the same order, so the two must change together.
        super.writeToNBTAdditional(nbt);
        this.getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        this.getProxy().readFromNBT(nbt);
    }

    @Nonnull
    @Override
    public FluidTank getInputTank() {
        // Returns the same resourceTank that getGroupOperation uses as its input tank.
        return this.resourceTank;
    }

    @Nonnull
    @Override
    public FluidTank getOutputTank() {
        return this.productTank;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Renders only in pass 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        // Returns ClientProxy.MODEL_REFINERY_OIL whatever model is passed.
        return ClientProxy.MODEL_REFINERY_OIL;
    }

    /**
     * Registers no animation controllers and leaves data unchanged.
     */
    public final void registerControllers(AnimationData data) {}
}
