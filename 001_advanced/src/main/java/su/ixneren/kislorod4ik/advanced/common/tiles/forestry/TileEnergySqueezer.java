/*
 * Runs Forestry squeezer recipes on power: each server tick it finds or keeps a recipe whose
 * resources the input slots hold. It then spends energy while the tank and output slots have room,
 * and on completion moves the resources out, fluid into the tank and a chance-rolled remnant into
 * the outputs. The recipe and the progress counter carry this state between ticks. The tier sets
 * the input slot count and their GUI position, and annotations on fields and methods lay out the
 * GUI, sync values to the client and save them to NBT. The tile also supplies a geckolib model
 * with one always-playing controller.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

import forestry.api.recipes.ISqueezerRecipe;
import forestry.api.recipes.RecipeManagers;

import ic2.core.block.invslot.InvSlot;
import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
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
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.ITileHasSmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.container.callback.CallbackSlot;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBTEvent;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.ForestryAddonConfig;
import su.ixneren.lib.api.models.GeoModelResource;

@SmartGui(
        posInv = {45, 155},
        guiSize = { 250, 237 },
        slotFiller = { 250, 0 },
        name = "energy.carpenter",
        recipesNeiCraftingId = "forestry.squeezer",
        guiPath = "metaadvanced:textures/gui/squeezersocket.png"
)
public class TileEnergySqueezer extends TileBaseProgressive implements ITileHasSmartGui, ITileFieldTank, IAnimatedBlockMachineModel, ITileBuffer {

    // Six upgrade slots; the properties they may change are listed by the two upgradable-property
    // methods below.
    @Getter
    protected final InvSlotUpgrade upgradeSlots = new InvSlotUpgrade(this, "upgrade", 6);

    // Nine output slots; only remnants are put here.
    @Getter
    @SmartGui.Slots(value = {161, 45})
    protected final InvSlotMetaOutput outputSlots = new InvSlotMetaOutput(this, "output", 9);

    // Holds the squeezed fluid, is saved under "fluid" and synced to the client; canFill refuses
    // outside fluid, so only completed recipes fill it.
    @Getter
    @Sync2Client
    @NBT("fluid")
    @SmartGui.FluidTank(value = {221, 48, 17, 46})
    protected final FluidTank fluidTank = new FluidTank(ForestryAddonConfig.EnergySqueezer.defaultTankSize);

    private final AnimationFactory factory = new AnimationFactory(this, true);

    // Not final because its size depends on tier, which the no-arg constructor does not know;
    // stays null until initSlots runs.
    @Getter
    @SmartGui.Slots(inLine = 6, needRender = true)
    protected InvSlotMetaProcessable<TileEnergySqueezer> inputSlots;

    // Saved under "tier" so that initSlots, run after the NBT read, rebuilds the inputs at the
    // right size.
    @Getter
    @Sync2Client
    @NBT("tier")
    protected int tier;

    // EU drawn per working tick, read from config and synced to the client.
    @Getter
    @Sync2Client
    protected double energyConsume = ForestryAddonConfig.EnergySqueezer.defaultEnergyConsume;

    // Kept across ticks and checked again each tick against the inputs, so it is dropped as soon
    // as its resources run out.
    @Getter
    protected ISqueezerRecipe currentRecipe;

    public final IItemList<IAEItemStack> itemsBuffer = AEApi.instance()
            .storage().createPrimitiveItemList();
    @Getter
    protected boolean bufferCanWork;

    // A tier is known here, so the input slots can be built at once.
    public TileEnergySqueezer(int tier) {
        super(ForestryAddonConfig.EnergyCarpenter.defaultMaxEnergy);
        this.tier = tier;
        initSlots();
    }

    // Leaves tier at 0 and inputSlots null until the POST_READ handler calls initSlots.
    public TileEnergySqueezer() {
        super(ForestryAddonConfig.EnergyCarpenter.defaultMaxEnergy);
    }

    // Runs after NBT is read, when tier has its saved value; tier 0 gives 18 input slots, tier 2
    // gives 30. Calling it again replaces the slot object.
    @NBT.Handler(NBTEvent.POST_READ)
    protected void initSlots() {
        inputSlots = new InvSlotMetaProcessable<>(this, "input", 18 + tier * 6,
                InvSlot.Access.I, InvSlot.InvSide.ANY);
    }

    /**
     * Squeezes the first Forestry squeezer recipe whose resources the inputs hold: energyConsume EU
     * a tick for the recipe's time, then the resources are used, the fluid goes into the tank and
     * the remnant, by its chance, into the outputs. Waits while the tank or outputs cannot take them.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Skips all work while the input slots are not built yet.
        if (inputSlots == null) return;
        // Progress is cleared whenever the recipe is lost, and the search takes the first match in
        // the manager's order.
        if (currentRecipe == null || !hasResources(currentRecipe, false)) {
            currentRecipe = null;
            progress = 0;
            for (ISqueezerRecipe recipe : RecipeManagers.squeezerManager.recipes()) {
                if (hasResources(recipe, false)) {
                    currentRecipe = recipe;
                    setOperationLength(recipe.getProcessingTime());
                    break;
                }
            }
        }
        FluidStack fluid = currentRecipe == null ? null : currentRecipe.getFluidOutput();
        ItemStack remnant = currentRecipe == null ? null : currentRecipe.getRemnants();
        // The tank must accept the full amount in a simulated fill. The remnant must fit even
        // though it may not be rolled, so a full output blocks the recipe.
        boolean canWork = currentRecipe != null && (fluid == null || fluidTank.fill(fluid, false) == fluid.amount)
            && (remnant == null || outputSlots.canAdd(remnant));
        // useEnergy is only reached when canWork is true, so no energy is spent while blocked; if
        // it fails, progress holds and the machine shows as inactive.
        if (canWork && useEnergy(energyConsume)) {
            // Pre-increment, so with a processing time of 10 the operation completes on the tenth
            // powered tick.
            if (++progress >= getOperationLength()) {
                hasResources(currentRecipe, true);
                // Copies are handed to the tank and slots so the recipe's own stacks are not the
                // ones stored.
                if (fluid != null) fluidTank.fill(fluid.copy(), true);
                // nextFloat is in [0,1), so a chance of 0.3 yields a remnant in about 30% of
                // operations, a chance of 1 always yields one and a chance of 0 never does.
                if (remnant != null && field_145850_b.field_73012_v.nextFloat() < currentRecipe.getRemnantsChance())
                    outputSlots.add(remnant.func_77946_l());
                progress = 0;
            }
            setActive(true);
        } else {
            setActive(false);
        }
    }

    /**
     * Whether the inputs hold every resource of the recipe (NBT compared as the config says); with
     * take, removes them.
     */
    private boolean hasResources(ISqueezerRecipe recipe, boolean take) {
        // Each resource's count is gathered across all slots, so a need of 4 is met by 3 in one
        // slot and 1 in another. With take false nothing is changed.
        for (ItemStack resource : recipe.getResources()) {
            int need = resource.field_77994_a;
            for (int i = 0; i < inputSlots.size() && need > 0; i++) {
                ItemStack stack = inputSlots.get(i);
                if (!StackUtils.isItemStackEqual(resource, stack, ForestryAddonConfig.EnergySqueezer.checkNbt)) continue;
                int used = Math.min(need, stack.field_77994_a);
                need -= used;
                if (take) {
                    stack.field_77994_a -= used;
                    // Emptied slots are set to null rather than left with a zero-size stack.
                    inputSlots.put(i, stack.field_77994_a <= 0 ? null : stack);
                }
            }
            if (need > 0) return false;
        }
        return true;
    }

    @SmartGui.Handler
    private void inputSlotsPosHandler(CallbackSlot cb){
        if (cb.slot == inputSlots) {
            cb.setCord(ForestryAddonConfig.EnergySqueezer.inputsPos[tier]);
            cb.cancel();
        }
    }

    @SmartGui.Bar(
            type = TypeBarRender.HORIZONTAL_NO_DUPLICATE,
            bar = {
                    127,
                    63,
                    22,
                    16
            },
            filler = {22, 112},
            bgFiller = {0, 112},
            fillerSource = "metaadvanced:textures/gui/helpers.png"
    )
    protected float progressBar() {
        return getProgressPercent();
    }

    // Overridden only to attach the energy bar's GUI annotation; the value comes from the
    // superclass.
    @Override
    @SmartGui.Bar(
            type = TypeBarRender.HORIZONTAL_DUPLICATE,
            bar = {
                    11,
                    132,
                    227,
                    5
            },
            filler = {250, 18, 4, 5}
    )
    protected float getPercentEnergy () {
        return super.getPercentEnergy();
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

    // Refuses fluid from every side and lets any side drain, so the tank works only as an output.
    @Override public boolean canFill (ForgeDirection from, Fluid fluid) {
        return false;
    }

    @Override public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return true;
    }

    // One controller named "controller" with zero transition ticks; its predicate always returns
    // CONTINUE.
    public void registerControllers(AnimationData animationData) {
        animationData
                .addAnimationController(
                        new AnimationController<>(
                                this,
                                "controller",
                                0F,
                                this::predicate
                        )
                );
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        return PlayState.CONTINUE;
    }

    public AnimationFactory getFactory() {
        return factory;
    }

    // Drawn only in render pass 0, where the TESR draws the animated model.
    @Override
    public boolean shouldRenderInPass(int pass) {
        return pass == 0; // TESR Render
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        return ClientProxy.MODEL_SQUEEZER;
    }

    @Override
    public int getTier(IAnimatedBlockModel model) {
        // Passes the tier to the model so it can vary by tier.
        return tier;
    }

}
