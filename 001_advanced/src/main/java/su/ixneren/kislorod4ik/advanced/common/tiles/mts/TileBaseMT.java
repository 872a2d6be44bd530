/*
 * Shared engine of the molecular transformers: an energy-buffered machine that turns input stacks
 * into outputs by recipe, with GeckoLib animation and a GUI. Subclass constructors call initSlots
 * after super. Then on each server tick updateEntityServer asks findOperation for a runnable
 * operation, which also sets energyPerOperation to its cost. That field ties the parts together:
 * getDemandedEnergy offers it to the energy net, injectEnergy refuses power while it is 0, and the
 * progress bar measures the buffer against it. output and getOutputMultiplier scale every recipe
 * result by the molecular upgrade modules.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.mts;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;
import ic2.core.util.StackUtil;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.containers.mts.ContainerMT;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotProcessableMeta;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.UpgradeType;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.MTRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.mt.MTRecipes;
import su.ixneren.lib.api.models.GeoModelResource;

public abstract class TileBaseMT<TypeInvSlotProcessableMT extends InvSlotProcessableMeta> extends TileBaseEnergy implements IAnimatedBlockMachineModel, ITileHasGui, ITileHasBuffer {

    /**
     * Cost of the pending operation. 0 means none is pending, which stops demand and makes
     * injectEnergy hand power back.
     */
    @Getter
    @Sync2Client
    public double energyPerOperation = 0;
    /**
     * Last amount the net pushed in, kept for display; reset to 0 when a push is empty or refused.
     */
    @Getter
    @Sync2Client
    public double inputEnergy;
    public int amountSlotsInput, amountSlotsOutput;
    @Getter
    public TypeInvSlotProcessableMT inputSlots;
    @Getter
    public InvSlotMetaOutput outputSlots;
    @Getter
    public InvSlotUpgrade upgradeSlots;
    @Getter
    public int tier;

    /**
     * Energy starts at 0, and the slot fields stay null until the subclass calls initSlots.
     */
    public TileBaseMT(int tier) {
        super(-1.0);

        energy = 0;

        this.tier = tier;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public double getEnergyRealConsume() {
        return -1.0;
    }

    /**
     * Tier 0 gives 1 input slot, tier 1 gives 16 and tier 2 gives 4. Any other tier falls to 1
     * unless a subclass overrides this, as the farm does.
     */
    protected int getAmountSlotsInput(int tier) {
        switch (tier) {
            case 1:
                return 16;
            case 2:
                return 4;
            default:
                return 1;
        }
    }

    /**
     * Tiers 0 and 2 get a single output slot; tier 1 and tiers 3 upward get 16.
     */
    protected int getAmountSlotsOutput(int tier) {
        if (tier == 1 || tier >= 3) {
            return 16;
        }
        return 1;
    }

    /**
     * Sizes come from the overridable getters, so a subclass that changes them changes the slots
     * built here, and calling this again replaces every slot object. There are 5 upgrade slots
     * below tier 2 and 2 from tier 2 up, so tier 0 has 1 in, 1 out and 5 upgrades, and tier 2 has
     * 4 in, 1 out and 2 upgrades.
     */
    protected void initSlots(int tier) {
        this.amountSlotsInput = getAmountSlotsInput(tier);
        this.amountSlotsOutput = getAmountSlotsOutput(tier);
        this.inputSlots = createInputSlot(amountSlotsInput);
        this.outputSlots = new InvSlotMetaOutput(this, "output", amountSlotsOutput);
        this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", tier >= 2 ? 2 : 5);
    }

    protected abstract TypeInvSlotProcessableMT createInputSlot(int amountSlotsInput);

    public boolean isActive() {
        return true;
    }

    @Override
    public double getDemandedEnergy() {
        return this.energyPerOperation;
    }

    /**
     * Accepts all or nothing. With a pending cost, the whole amount v joins the buffer and 0 is
     * returned as unused, even past the cost. With no pending operation, all of v is returned
     * unused.
     */
    @Override
    public double injectEnergy(ForgeDirection forgeDirection, double v, double v1) {
        if (v == 0) {
            inputEnergy = 0;
            return 0;
        }

        // Nothing to process: hand the whole amount back
        if (this.energyPerOperation == 0) {
            inputEnergy = 0;
            return v;
        }

        this.energy += v;
        this.inputEnergy = v;
        return 0;
    }

    /**
     * The recipe list of the single-input transformers; the farm has its own.
     */
    protected MTRecipes getRecipes() {
        return RecipesManager.getInstance().mtRecipes;
    }

    /**
     * The operation the inputs allow now, for the single-input transformers: the first input stack
     * with a recipe whose output fits. Sets energyPerOperation to its cost and returns what takes
     * its input and puts out its output; null when there is none.
     */
    protected Runnable findOperation() {
        // Slots are scanned in order, so the lowest slot with a fitting recipe always wins, and
        // energyPerOperation is overwritten only on a match.
        for (int i = 0; i < inputSlots.size(); i++) {
            MTRecipe recipe = getRecipes().getOutputFor(inputSlots.get(i));
            if (recipe == null || !outputSlots.canAdd(output(recipe.outputStack))) continue;
            energyPerOperation = recipe.energyPerOperation;
            // Copied to a final local so the lambda can capture the index.
            final int slot = i;
            return () -> {
                takeInput(slot, recipe.inputStack.field_77994_a);
                outputSlots.add(output(recipe.outputStack));
            };
        }
        return null;
    }

    /**
     * A recipe's output as this transformer puts it out: times TileMolecularTransformer's
     * SPECIAL_MULTIPLIER while a molecular transformer multiplier module is in the upgrade slots,
     * and times the amount of a molecular multiplier auction module there.
     */
    protected ItemStack output(ItemStack recipeOutput) {
        // The size is truncated to int after scaling: 3 items with multiplier 1 and an auction
        // amount of 1.5 give 4.5, stored as 4.
        return StackUtil.copyWithSize(recipeOutput, (int) (recipeOutput.field_77994_a * getOutputMultiplier(upgradeSlots)));
    }

    /**
     * The output multiplier that the molecular modules in the given upgrade slots give.
     */
    public static float getOutputMultiplier(InvSlotUpgrade upgradeSlots) {
        // Without the meta upgrade the base multiplier is 1. An auction amount of 0 or less leaves
        // it unscaled rather than zeroing the output.
        float multiplier = upgradeSlots.hasMetaUpgrade(UpgradeType.MolecularTransformerOutputMultiplier) ? TileMolecularTransformer.SPECIAL_MULTIPLIER : 1;
        float auction = upgradeSlots.getAuctionAmount("molecular_multiplier");
        return auction > 0 ? multiplier * auction : multiplier;
    }

    /**
     * How many operations may run in one tick while the energy lasts.
     */
    protected int getMaxOperationsPerTick() {
        // Default of one operation per tick; TileAdvancedMolecularTransformer raises it.
        return 1;
    }

    protected void takeInput(int slot, int amount) {
        ItemStack input = inputSlots.get(slot);
        // Subtracts from the stack that get returns, and clears the slot once its count reaches 0
        // or below.
        input.field_77994_a -= amount;
        if (input.field_77994_a <= 0) inputSlots.put(slot, null);
    }

    /**
     * Each server tick: energyPerOperation follows the operation the inputs allow (0 while there is
     * none, so the net offers nothing); while the buffer holds that much, the operation runs and its
     * cost is paid, up to getMaxOperationsPerTick times.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Slots stay null on a tile built without initSlots, such as a farm before its NBT is
        // read.
        if (inputSlots == null || outputSlots == null) return;
        Runnable operation = null;
        // findOperation runs before the energy test on each pass, so after one operation the next
        // is looked up again with the changed inputs and its own cost. Example: cost 1000, buffer
        // 2500 and limit 1 run one operation, leaving 1500, and the loop stops on the limit. With
        // limit 400, two run, then 500 < 1000 stops the loop.
        for (int done = 0; done < getMaxOperationsPerTick() && (operation = findOperation()) != null && energy >= energyPerOperation; done++) {
            energy -= energyPerOperation;
            operation.run();
        }
        // When the loop stopped for lack of energy or on the limit, operation is non-null and the
        // cost stays set, so demand keeps asking for it. Demand falls to 0 only when nothing can
        // run.
        if (operation == null) energyPerOperation = 0;
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.ItemProducing, UpgradableProperty.ItemConsuming);
    }

    @Override
    public boolean needRenderEnergyBar() {
        return false;
    }

    @Override
    public boolean needRenderProgressBar() {
        return this.energyPerOperation > 0;
    }

    @Override
    public int gaugeProgressScaled(int width) {
        // Buffer as a share of the cost, capped at full width: width 24, buffer 500 and cost 1000
        // give 12, and any buffer at or above the cost gives 24.
        return Math.min(width, (int) (this.energy * width / this.energyPerOperation));
    }


    public final void registerControllers(final AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0,
                this::predicate
        ));
    }

    /**
     * Always plays the looping work animation; a stopped controller is marked for reload first so
     * it restarts.
     */
    private <E extends TileEntity & IAnimatable> PlayState predicate(final AnimationEvent<E> event) {
        if (event.getController().getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }

        event.getController().setAnimation(
                new AnimationBuilder().addAnimation("work", true)
        );

        return PlayState.CONTINUE;
    }

    private final AnimationFactory factory = new AnimationFactory(this, true);

    public final AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Renders only in the first pass.
        return pass == 0;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer entityPlayer) {
        return new ContainerMT<>(entityPlayer, this);
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel block) {
        // Tier 2 uses the complex model and tiers 3 to 6 the farm model; every other tier,
        // including 0 and 1, uses the plain model.
        switch (this.tier) {
            case 2:
                return ClientProxy.MODEL_MT_COMPLEX;
            case 3:
            case 4:
            case 5:
            case 6:
                return ClientProxy.MODEL_MT_FARM;
        }
        return ClientProxy.MODEL_MT;
    }

    @Override
    public int getTier(IAnimatedBlockModel block) {
        return 0;
    }
}
