/*
 * Vat machine that runs one operation at a time over twelve input slots and two fluid tanks.
 * getGroupOperation picks the first AdvancedVatRecipes entry whose items and input fluid are
 * present and whose product fits, building it with the withInputs and withFluids helpers. The
 * tanks are saved through @NBT and sent to clients through @Sync2Client, while the locked-slot
 * helper is written by hand in the NBT overrides. Tank capacities and the energy store come from
 * BaseFluidMechanismConfig.AdvancedVat.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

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

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiAdvancedVat;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BlockAdvancedVat;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerAdvancedVat;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.advancedvat.InvSlotProcessableAdvancedVat;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IFluid2TankTile;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEntityLockedSlots;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.fluid.BaseFluidMechanismConfig;
import su.ixneren.lib.api.models.GeoModelResource;

/**
 * Advanced vat: items in a 4-wide input grid (which can be locked to their items) and the fluid of
 * the resource tank make the fluid of the product tank (AdvancedVatRecipes).
 */
public class TileAdvancedVat extends TileMachine<InvSlotProcessableAdvancedVat>
    implements ITileEntityLockedSlots, IFluid2TankTile, IAnimatedBlockMachineModel {

    /**
     * Used both to size the input group and as the lock limit, so the helper covers every input
     * slot.
     */
    public static final int AMOUNT_INPUT_SLOTS = 12;

    /**
     * Required by the animated model interface; with no controllers registered, it animates
     * nothing.
     */
    @Getter
    private final AnimationFactory factory = new AnimationFactory(this, true);

    @Sync2Client
    @Getter
    private final LockedSlotsHelper helper = new LockedSlotsHelper();

    /**
     * Holds the fluid that recipes consume; its capacity is fixed from config in the constructor.
     */
    @NBT("resourceTank")
    @Sync2Client
    @Getter
    protected FluidTank resourceTank;
    /**
     * Receives recipe products; a recipe starts only if its output fluid fits here.
     */
    @NBT("productTank")
    @Sync2Client
    @Getter
    protected FluidTank productTank;

    public TileAdvancedVat() {
        // Builds a tier 0 vat.
        this(0);
    }

    public TileAdvancedVat(int tier) {
        // Zero energy per operation and zero length, since each recipe brings its own time and
        // energy per tick.
        super(0, 0, tier, BlockAdvancedVat.AMOUNT_TIERS - 1);
        this.defaultMaxEnergy = this.maxEnergy = BaseFluidMechanismConfig.AdvancedVat.energyCapacity;
        this.resourceTank = new FluidTank(BaseFluidMechanismConfig.AdvancedVat.resourceTankCapacity);
        this.productTank = new FluidTank(BaseFluidMechanismConfig.AdvancedVat.productTankCapacity);
    }

    @Override
    protected void initSlots(int tier) {
        // One operation at any tier, and amountSlots is 1 apart from the twelve input slots; no
        // output slot group is made, since products go to productTank.
        this.amountOperations = this.defaultAmountOperations = this.amountSlots = 1;
        if (this.inputSlots == null)
            this.inputSlots = createInputSlots(AMOUNT_INPUT_SLOTS);
        if (this.upgradeSlots == null)
            this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 4);
    }

    @Override
    protected boolean createDischargeSlot() {
        return false;
    }

    @Override
    public InvSlotProcessableAdvancedVat createInputSlots(int amountSlots) {
        return new InvSlotProcessableAdvancedVat(this, "input", amountSlots);
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The first vat recipe whose items all lie in the input slots and whose fluid the resource
     * tank holds, while its product fits the product tank.
     */
    @Override
    protected Operation getGroupOperation() {
        // firstOperation tries recipes in list order: a base operation with the recipe's time and
        // energy per tick and no item output gets its item inputs from inputSlots through
        // withInputs, then the resource draw and product fill through withFluids.
        return firstOperation(RecipesManager.getInstance().advancedVatRecipes.recipes, recipe -> withFluids(
            withInputs(new Operation(0, Collections.emptyList(), recipe.operationTime, recipe.energyPerTick), inputSlots, recipe.inputStacks),
            resourceTank, recipe.inputFluid, productTank, recipe.outputFluid));
    }

    @Override
    public int getMaxLockedSlots() {
        // Fixed at the input slot count rather than read from inputSlots.
        return AMOUNT_INPUT_SLOTS;
    }

    /**
     * Placement by hand and by automation both follow the locked slots.
     */
    @Override
    public boolean func_94041_b(int index, ItemStack itemStack) {
        // Null or empty stacks are refused before the base check and the lock lookup run.
        return itemStack != null && itemStack.field_77994_a > 0
            && super.func_94041_b(index, itemStack) && helper.canPlace(this, index, itemStack);
    }

    @Override
    public boolean func_102007_a(int index, ItemStack itemStack, int side) {
        return super.func_102007_a(index, itemStack, side) && helper.canPlace(this, index, itemStack);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        // Fluid consuming and producing upgrades apply alongside item consuming; no item producing
        // upgrade is listed.
        return EnumSet.of(
            UpgradableProperty.Processing, UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage,
            UpgradableProperty.ItemConsuming, UpgradableProperty.FluidConsuming, UpgradableProperty.FluidProducing
        );
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // Tank capacity boost and infinite energy are the only meta upgrades.
        return EnumSet.of(MetaUpgradableProperty.tankCapacityBoost, MetaUpgradableProperty.infEnergy);
    }

    @Override
    public @Nonnull FluidTank getInputTank() {
        // For IFluid2TankTile, resourceTank is the input and productTank the output.
        return resourceTank;
    }

    @Override
    public @Nonnull FluidTank getOutputTank() {
        return productTank;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        // super runs first, so base data is written before the locked slots, and reading keeps the
        // same order.
        super.writeToNBTAdditional(nbt);
        helper.writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        helper.readFromNBT(nbt);
    }

    @Override
    public String func_145825_b() {
        return "advancedVat";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdvancedVat(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAdvancedVat(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Drawn only in render pass 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        // Every vat uses the one model resource held by ClientProxy.
        return ClientProxy.MODEL_ADVANCED_VAT;
    }

    /**
     * No animation controllers: the model is shown still.
     */
    public final void registerControllers(AnimationData data) {}
}
