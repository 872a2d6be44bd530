/*
 * Machine tile that ferments items into fluid, and sometimes items, using Immersive Engineering's
 * fermenter recipes, with energy, upgrades, a GUI declared by annotations and a GeckoLib model.
 * Each server tick updateEntityServer picks a recipe and uses findInputs to collect the matching
 * slots among the sixteen inputs. It then checks for room in the product tank and the single
 * output slot before it spends energy and advances progress. The tank is synced to the client and
 * saved to NBT, and pipes may drain it but not fill it. The input slots are rebuilt after each NBT
 * read.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.immersive;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

import blusunrize.immersiveengineering.api.energy.DieselHandler;

import ic2.core.block.invslot.InvSlot;
import ic2.core.upgrade.UpgradableProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaProcessable;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseProgressive;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.ITileHasSmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBTEvent;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.immersive.BaseImmersiveConfig;
import su.ixneren.lib.api.models.GeoModelResource;

/**
 * Layout, texture, player inventory position and the NEI recipe category "ieFermenter" for the
 * annotation-driven GUI; the field and method annotations below place slots, tank and bars in it.
 */
@SmartGui(
        guiSize = {180, 218},
        guiPath = "metaadvanced:textures/gui/gui_advanced_fermenter.png",

        posInv = {10, 136},

        name = "advanced.fermenter",
        recipesNeiCraftingId = "ieFermenter"
)
public class TileAdvancedIEFermenter extends TileBaseProgressive
        implements ITileHasSmartGui, ITileFieldTank, IAnimatedBlockMachineModel, ITileBuffer {

    @Getter
    protected final InvSlotUpgrade upgradeSlots = new InvSlotUpgrade(this, "upgrade", 6);

    @Getter
    @SmartGui.Slots(
            value = {117, 50}
    )
    protected final InvSlotMetaOutput outputSlots = new InvSlotMetaOutput(this, "output", 1);

    // The product tank: its capacity comes from the config, it is saved under "productTank", and
    // canFill returning false means pipes can only empty it.
    @Getter
    @Sync2Client
    @NBT("productTank")
    @SmartGui.FluidTank(
            value = {143, 34, 23, 47}
    )
    protected final FluidTank fluidTank = new FluidTank(BaseImmersiveConfig.AdvancedFermenter.productTankCapacity);

    //region GeckoLib
    private final AnimationFactory factory = new AnimationFactory(this, true);
    //endregion

    //region Special slots
    @Getter
    @SmartGui.Slots(
            value = {11, 23},
            inLine = 4
    )
    protected InvSlotMetaProcessable<TileAdvancedIEFermenter> inputSlots;
    //endregion

    @Getter
    @Sync2Client
    protected double energyConsume = BaseImmersiveConfig.AdvancedFermenter.energyPerTick;

    //Buffer state for ITileBuffer
    public final IItemList<IAEItemStack> itemsBuffer = AEApi.instance().storage().createPrimitiveItemList();
    @Getter
    protected boolean bufferCanWork;

    // The recipe being run; null while no input has a fermenter recipe.
    @Getter
    private DieselHandler.FermenterRecipe lastRecipe;

    public TileAdvancedIEFermenter() {
        super(BaseImmersiveConfig.AdvancedFermenter.energyCapacity);

        // Input slots are built here and again after NBT reads, through the handler below.
        initSlots();
    }

    // Sixteen input slots, open to insertion from any side, that accept only stacks for which a
    // fermenter recipe exists.
    @NBT.Handler(NBTEvent.POST_READ)
    protected void initSlots() {
        //Also re-run after NBT read to re-create the input slots
        this.inputSlots = (InvSlotMetaProcessable<TileAdvancedIEFermenter>) new InvSlotMetaProcessable<>(
                this, "input", 16, InvSlot.Access.I, InvSlot.InvSide.ANY)
                .setAcceptPredicate(stack -> DieselHandler.findFermenterRecipe(stack) != null);
    }

    /**
     * Ferments with Immersive Engineering's fermenter recipes: lastRecipe is the recipe of the
     * first input that has one. Each operation (defaultOperationLength ticks at energyPerTick EU a
     * tick) runs it once for each of up to defaultAmountOperation inputs holding its input; its
     * fluid goes into the tank and its item, if any, into the output. Waits while they have no room.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // The current recipe is kept for as long as some input still matches it, so a partly done
        // operation keeps its progress.
        List<Integer> used = lastRecipe == null ? Collections.emptyList() : findInputs(lastRecipe);
        if (used.isEmpty()) {
            lastRecipe = null;
            // Switching recipe drops any progress made on the old one.
            progress = 0;
            // Slots are scanned in order, and the first one with a recipe decides it; with all
            // slots empty lastRecipe stays null and the tick ends inactive.
            for (int i = 0; i < inputSlots.size() && lastRecipe == null; i++)
                lastRecipe = DieselHandler.findFermenterRecipe(inputSlots.get(i));
            // The operation length goes back to the configured default on every recipe change or
            // idle tick.
            setOperationLength(BaseImmersiveConfig.AdvancedFermenter.defaultOperationLength);
            if (lastRecipe != null) used = findInputs(lastRecipe);
        }
        // Fluid scales with the number of matched inputs: a recipe giving 100 mB with 3 inputs
        // asks for 300 mB.
        FluidStack fluid = used.isEmpty() || lastRecipe.fluid == null ? null : new FluidStack(lastRecipe.fluid, lastRecipe.fluid.amount * used.size());
        List<ItemStack> outputs = new ArrayList<>();
        // One output stack per matched input, so 3 inputs give 3 separate stacks to fit.
        for (int i = 0; lastRecipe != null && lastRecipe.output != null && i < used.size(); i++) outputs.add(lastRecipe.output.func_77946_l());
        // The tank fill is only simulated here (false), and the full amount must fit; a partial
        // fit blocks the operation rather than losing fluid.
        boolean canWork = !used.isEmpty() && (fluid == null || fluidTank.fill(fluid, false) == fluid.amount)
            && (outputs.isEmpty() || outputSlots.canAdd(outputs));
        // Energy is drawn only when there is room for the products; if useEnergy fails, progress
        // does not advance and the machine shows as inactive.
        if (canWork && useEnergy(energyConsume)) {
            if (++progress >= getOperationLength()) {
                for (int i : used) {
                    ItemStack stack = inputSlots.get(i);
                    // Each matched stack loses the recipe's input count, and a stack that reaches
                    // zero or below is cleared from its slot.
                    stack.field_77994_a -= lastRecipe.input.field_77994_a;
                    inputSlots.put(i, stack.field_77994_a <= 0 ? null : stack);
                }
                // The real fill happens only now, after the inputs are consumed, using the amount
                // that was checked above.
                if (fluid != null) fluidTank.fill(fluid, true);
                if (!outputs.isEmpty()) outputSlots.add(outputs);
                progress = 0;
            }
            setActive(true);
        } else {
            setActive(false);
        }
    }

    /** The indexes of up to defaultAmountOperation inputs whose stack the recipe ferments. */
    private List<Integer> findInputs(DieselHandler.FermenterRecipe recipe) {
        // Matches are by identity with the recipe, in slot order, and capped at
        // defaultAmountOperation: with a cap of 4 and matches in slots 0, 2, 5, 7 and 9, the
        // result is 0, 2, 5, 7.
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < inputSlots.size() && indexes.size() < BaseImmersiveConfig.AdvancedFermenter.defaultAmountOperation; i++)
            if (DieselHandler.findFermenterRecipe(inputSlots.get(i)) == recipe) indexes.add(i);
        return indexes;
    }

    @SmartGui.Bar(
            type = TypeBarRender.HORIZONTAL_NO_DUPLICATE,

            bar = {87, 52, 24, 14},
            filler = {180, 23},
            fillerSource = "metaadvanced:textures/gui/gui_advanced_fermenter.png"
    )
    protected float progressBar() {
        // The GUI progress arrow is driven by the base progress percentage.
        return getProgressPercent();
    }

    @SmartGui.Bar(
            type = TypeBarRender.HORIZONTAL_DUPLICATE,

            bar = {11, 110, 158, 5},
            filler = {180, 18, 4, 5}
    )
    @Override
    protected float getPercentEnergy() {
        // Overridden only to attach the energy bar annotation; the value is the base one.
        return super.getPercentEnergy();
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.Processing, UpgradableProperty.Transformer,
                UpgradableProperty.EnergyStorage, UpgradableProperty.ItemConsuming,
                UpgradableProperty.ItemProducing, UpgradableProperty.FluidProducing
        );
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.operationsBoost, MetaUpgradableProperty.tankCapacityBoost);
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // Pipes cannot insert into the product tank from any side.
        return false;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        // Any side may drain the product tank.
        return true;
    }

    public final void registerControllers(AnimationData animationData) {
        // One controller with no transition ticks whose predicate below keeps it playing.
        animationData.addAnimationController(
                new AnimationController(this, "controller", 0, this::predicate)
        );
    }

    private  <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> tAnimationEvent) {
        return PlayState.CONTINUE;
    }

    public AnimationFactory getFactory() {
        return factory;
    }

    @SuppressWarnings("all")
    @Override
    public boolean shouldRenderInPass(int pass) {
        // Drawn only in render pass 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        // Reuses the squeezer model whatever model argument is passed.
        return ClientProxy.MODEL_SQUEEZER;
    }
}
