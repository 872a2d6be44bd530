/*
 * Runs Forestry carpenter recipes on energy, with the recipe picked by a ghost 3x3 pattern rather
 * than by the real inputs. Each server tick first empties a fluid container into the tank,
 * re-picks the recipe when the pattern changes, then checks inputs, fluid, crate and output room
 * before spending energy. After getOperationLength powered ticks it takes one recipe's worth from
 * the 36 input slots, the tank and the box slot and puts out the product. currentRecipe and
 * progress are the state carried between ticks.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry;

import appeng.api.AEApi;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;

import forestry.api.recipes.ICarpenterRecipe;
import forestry.api.recipes.RecipeManagers;
import forestry.factory.recipes.CarpenterRecipeManager;
import forestry.plugins.PluginStorage;

import ic2.core.block.invslot.InvSlot;
import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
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
import su.ixneren.kislorod4ik.advanced.common.containers.misc.InventoryCraftingFake;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotInputFilter;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaProcessable;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.fake.InvSlotFake;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseProgressive;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.container.api.ITileHasSmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.ForestryAddonConfig;
import su.ixneren.lib.api.models.GeoModelResource;

/**
 * GUI layout and the recipe-viewer category for the carpenter screen.
 */
@SmartGui(
        posInv = {8, 172},
        guiSize = {175, 253},
        name = "energy.carpenter",
        recipesNeiCraftingId = "forestry.carpenter",
        guiPath = "metaadvanced:textures/gui/carpenter.png"
)
public class TileEnergyCarpenter extends TileBaseProgressive implements ITileHasSmartGui, ITileFieldTank, IAnimatedBlockMachineModel, ITileBuffer {

    public final IItemList<IAEItemStack> itemsBuffer = AEApi.instance().storage().createPrimitiveItemList();

    @Getter
    protected final InventoryCraftingFake craftingInventory = new InventoryCraftingFake(3, 3);
    @Getter
    protected final InventoryCraftingFake stack2fluidInventory = new InventoryCraftingFake(1, 1);

    // Six upgrade slots.
    @Getter
    protected final InvSlotUpgrade upgradeSlots = new InvSlotUpgrade(this, "upgrade", 6);

    // The ghost pattern; slot i is checked against index i of the recipe's ingredient array.
    @Getter
    @SmartGui.Slots({10, 20})
    protected final InvSlotFake matrixSlots = (InvSlotFake) new InvSlotFake(this, "matrix", 9).setAvailable(true);

    // Not written to NBT; matchesPattern fails while currentRecipe is null, so the first tick
    // after loading picks the recipe again and refills this slot.
    @Getter
    @SmartGui.Slots({80, 51})
    protected final InvSlotFake visualResultSlots = (InvSlotFake) new InvSlotFake(this, "visualResult", 1).setNeedWriteAndReadNBT(false);

    // Accepts only stacks whose item is PluginStorage.items.crate.
    @Getter
    @SmartGui.Slots({83, 20})
    protected final InvSlotMetaProcessable<TileEnergyCarpenter> boxSlots = new InvSlotInputFilter<>(this, "box", 1, InvSlot.Access.I, InvSlot.InvSide.ANY, stack -> stack.field_151002_e == PluginStorage.items.crate);

    // 36 real input slots, nine to a row; hasResources takes ingredients from here.
    @Getter
    @SmartGui.Slots(value = {8, 90}, inLine = 9)
    protected final InvSlotMetaProcessable<TileEnergyCarpenter> inputSlots = new InvSlotMetaProcessable<>(this, "input", 36, InvSlot.Access.I, InvSlot.InvSide.ANY);

    // Holds a filled fluid container for drainContainer.
    @Getter
    @SmartGui.Slots({120, 20})
    protected final InvSlotMetaProcessable<TileEnergyCarpenter> stack2fluidSlots = new InvSlotMetaProcessable<>(this, "toFluid", 1, InvSlot.Access.NONE, InvSlot.InvSide.NOTSIDE);

    @Getter
    @SmartGui.Slots({120, 56})
    protected final InvSlotMetaOutput outputSlots = new InvSlotMetaOutput(this, "output", 1);

    // The recipe fluid; saved and synced to the client.
    @Getter
    @Sync2Client
    @NBT("fluid")
    @SmartGui.FluidTank(value = {150, 17, 16, 58}, filler = {176, 0})
    protected final FluidTank fluidTank = new FluidTank(ForestryAddonConfig.EnergyCarpenter.defaultTankSize);

    @SmartGui.Bar(type = TypeBarRender.VERTICAL_NO_DUPLICATE, bar = {99, 51, 2, 16}, filler = {177, 60})
    protected float progressBar() {
        // The progress bar is drawn from the share of the operation done.
        return getProgressPercent();
    }

    // EU spent on each tick that the machine works.
    @Getter
    @Sync2Client
    protected double energyConsume = ForestryAddonConfig.EnergyCarpenter.defaultEnergyConsume;

    @Getter
    protected boolean bufferCanWork;

    @Getter
    private final AnimationFactory factory = new AnimationFactory(this, true);

    @Getter
    protected ICarpenterRecipe currentRecipe;

    /**
     * Makes the Forestry carpenter recipe the ghost pattern shows (its result shown in
     * visualResultSlots): energyConsume EU a tick for the recipe's time, then one of each pattern
     * item is taken from the inputs, the fluid from the tank and the box from the box slot, and the
     * product put out. Waits while any of them is missing or the output is full.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Emptied first so fluid poured in this tick can already count for the recipe.
        drainContainer();
        // The recipe is picked again only when the pattern no longer matches it, and progress
        // starts over at 0.
        if (currentRecipe == null || !matchesPattern(currentRecipe)) {
            currentRecipe = null;
            progress = 0;
            // The first recipe that matches the pattern wins.
            for (ICarpenterRecipe recipe : RecipeManagers.carpenterManager.recipes()) {
                if (matchesPattern(recipe)) {
                    currentRecipe = recipe;
                    setOperationLength(recipe.getPackagingTime());
                    break;
                }
            }
            // Shows a copy of the product, or clears the slot when no recipe matches.
            visualResultSlots.put(0, currentRecipe == null ? null : currentRecipe.getProduct().func_77946_l());
        }
        FluidStack fluid = currentRecipe == null ? null : currentRecipe.getFluidResource();
        ItemStack box = currentRecipe == null ? null : currentRecipe.getBox();
        // The fluid must be the same as the tank's and at least the recipe amount, and the crate
        // must match the box slot under the checkNbt setting.
        boolean canWork = currentRecipe != null && hasResources(false)
            && (fluid == null || fluid.isFluidEqual(fluidTank.getFluid()) && fluidTank.getFluidAmount() >= fluid.amount)
            && (box == null || StackUtils.isItemStackEqual(box, boxSlots.get(0), ForestryAddonConfig.EnergyCarpenter.checkNbt))
            && outputSlots.canAdd(currentRecipe.getProduct());
        // useEnergy is reached only when canWork holds, so no energy is spent while waiting.
        if (canWork && useEnergy(energyConsume)) {
            // With a packaging time of 20, the 20th powered tick finishes the item.
            if (++progress >= getOperationLength()) {
                // Checked this tick by canWork, so taking the items cannot fail here.
                hasResources(true);
                if (fluid != null) fluidTank.drain(fluid.amount, true);
                if (box != null) {
                    ItemStack crate = boxSlots.get(0);
                    // Uses one crate and clears the slot once the stack is empty.
                    crate.field_77994_a--;
                    boxSlots.put(0, crate.field_77994_a <= 0 ? null : crate);
                }
                // A copy is added, so the recipe's product stack is never changed by the output
                // slot.
                outputSlots.add(currentRecipe.getProduct().func_77946_l());
                progress = 0;
            }
            setActive(true);
        } else {
            setActive(false);
        }
    }

    /**
     * Empties a filled container from the toFluid slot into the tank when the tank takes that
     * fluid and all of it fits; the empty container takes its place, so containers that leave an
     * empty one are emptied only while the slot holds just one.
     */
    private void drainContainer() {
        ItemStack container = stack2fluidSlots.get();
        FluidStack fluid = FluidContainerRegistry.getFluidForFilledItem(container);
        ItemStack empty = FluidContainerRegistry.drainFluidContainer(container);
        // Stops unless the tank takes this fluid and the whole amount fits; a container that
        // leaves an empty one is also skipped while the slot holds more than one.
        if (fluid == null || !canFill(ForgeDirection.UNKNOWN, fluid.getFluid()) || fluidTank.fill(fluid, false) != fluid.amount
            || empty != null && container.field_77994_a > 1) return;
        fluidTank.fill(fluid, true);
        // With three single-use cells, two stay in the slot; a bucket becomes an empty bucket.
        stack2fluidSlots.put(--container.field_77994_a <= 0 ? empty : container);
    }

    /** Whether the ghost pattern holds the recipe's grid, cell by cell. */
    private boolean matchesPattern(ICarpenterRecipe recipe) {
        ItemStack[] grid = recipe.getIngredients();
        // Cells are compared by index against the recipe's ingredient array.
        for (int i = 0; i < matrixSlots.size(); i++) {
            ItemStack cell = matrixSlots.get(i);
            // A null ingredient needs an empty cell; otherwise the cell must equal it, checking
            // NBT only when the config says so.
            if (grid[i] == null ? cell != null : !StackUtils.isItemStackEqual(grid[i], cell, ForestryAddonConfig.EnergyCarpenter.checkNbt))
                return false;
        }
        return true;
    }

    /** Whether the inputs hold the items of every pattern cell; with take, removes them. */
    private boolean hasResources(boolean take) {
        // Counts are worked out in a copy first, so a failed check leaves the slots untouched.
        int[] left = new int[inputSlots.size()];
        for (int i = 0; i < left.length; i++) left[i] = inputSlots.get(i) == null ? 0 : inputSlots.get(i).field_77994_a;
        for (ItemStack need : currentRecipe.getIngredients()) {
            if (need == null) continue;
            int amount = need.field_77994_a;
            // Each ingredient takes from slots in order: two planks needed, with one in slot 0 and
            // five in slot 1, leaves counts of 0 and 4.
            for (int i = 0; i < left.length && amount > 0; i++) {
                if (!StackUtils.isItemStackEqual(need, inputSlots.get(i), ForestryAddonConfig.EnergyCarpenter.checkNbt)) continue;
                int used = Math.min(amount, left[i]);
                left[i] -= used;
                amount -= used;
            }
            // Returns before anything is taken, even when take is true.
            if (amount > 0) return false;
        }
        if (take) {
            for (int i = 0; i < left.length; i++) {
                ItemStack stack = inputSlots.get(i);
                // Only slots whose count changed are written back; an emptied one is cleared.
                if (stack == null || stack.field_77994_a == left[i]) continue;
                stack.field_77994_a = left[i];
                inputSlots.put(i, left[i] <= 0 ? null : stack);
            }
        }
        return true;
    }

    @Override
    public int getDefaultTankCapacity() {
        return ForestryAddonConfig.EnergyCarpenter.defaultTankSize;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // The tank accepts only fluids that some carpenter recipe uses.
        return CarpenterRecipeManager.getRecipeFluids().contains(fluid);
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        // Fluid can be taken out on any side.
        return true;
    }

    public TileEnergyCarpenter() {
        // The maximum energy comes from the config.
        super(ForestryAddonConfig.EnergyCarpenter.defaultMaxEnergy);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.Processing,
                UpgradableProperty.Transformer,
                UpgradableProperty.EnergyStorage,
                UpgradableProperty.ItemConsuming,
                UpgradableProperty.ItemProducing,
                UpgradableProperty.FluidConsuming
        );
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.operationsBoost, MetaUpgradableProperty.tankCapacityBoost);
    }

    public final void registerControllers(AnimationData animationData) {
        // A single controller named "controller", with a transition length of 0, driven by
        // predicate.
        animationData.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Always CONTINUE, so the animation never stops.
        return PlayState.CONTINUE;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Drawn only in render pass 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        return ClientProxy.MODEL_CARPENTER;
    }
}
