package su.ixneren.kislorod4ik.advanced.common.tiles.applied;

import appeng.api.config.Actionable;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.crafting.ICraftingProviderHelper;
import appeng.api.networking.events.MENetworkCraftingPatternChange;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.AEStackInteractionRegistry;
import appeng.api.storage.data.IAEStack;
import appeng.api.util.AECableType;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.extern.log4j.Log4j2;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ae2.crafting.IInstantCraftingMedium;
import su.ixneren.ae2.interfaces.ICraftingProviderHasTile;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.client.utils.GeckoModelUtils;
import su.ixneren.kislorod4ik.advanced.common.applied.AE2PatternNBTHelper;
import su.ixneren.kislorod4ik.advanced.common.applied.base.FuckingRecipe;
import su.ixneren.kislorod4ik.advanced.common.applied.base.IRecipeHelper;
import su.ixneren.kislorod4ik.advanced.common.invslot.applied.InvSlotAE2Speed;
import su.ixneren.kislorod4ik.advanced.common.invslot.fake.InvSlotFake;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.lib.api.models.GeoModelResource;

/**
 * Assembler base that joins the AE2 grid as a crafting provider and instant-crafting medium, and
 * renders through a Gecko model.
 */
@Log4j2
public abstract class TileAE2BaseAssembler<Recipe, RecipeHelper extends IRecipeHelper<Recipe>> extends TileAE2Base<Recipe, RecipeHelper> implements IAEHelper, ICraftingProvider, IInstantCraftingMedium<FuckingRecipe<Recipe, RecipeHelper>>, IGridTickable, IAnimatedBlockMachineModel, ICraftingProviderHasTile {

    /**
     * Built in a field initializer, so getStackForProxy runs during construction, before the
     * subclass constructor body.
     */
    protected final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", getStackForProxy(), true);
    @Getter
    protected final MachineSource machineSource = new MachineSource(this);
    @Getter
    private final AnimationFactory factory = new AnimationFactory(this, true);
    @Getter
    public InvSlotAE2Speed upgradeSlots = new InvSlotAE2Speed(this, "upgrades", 5);
    public InvSlotFake outputSlots = new InvSlotFake(this, "output", 1);

    protected boolean needPatternUpdate;

    /**
     * Results of accepted patterns that the network has not taken yet. Saved with the tile, so a
     * craft the CPU has already paid for is not lost.
     */
    protected final List<IAEStack<?>> pendingOutputs = new ArrayList<>();

    public TileAE2BaseAssembler(RecipeHelper recipeHelper) {
        super(recipeHelper);
    }

    // ================= AE API Impl =====================

    protected abstract ItemStack getStackForProxy();

    /**
     * On invalidation the grid proxy must also be invalidated so the node leaves the grid with the
     * tile.
     */
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        getProxy().invalidate();
    }

    /**
     * Revalidation re-registers the proxy after the tile is restored.
     */
    @Override
    public void func_145829_t() {
        super.func_145829_t();
        getProxy().validate();
    }

    /**
     * Chunk unload is passed on so the proxy detaches without being treated as a removal.
     */
    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    /**
     * onReady is called only after the parent initialization, when the tile is in the world.
     */
    @Override
    public void intialize() {
        super.intialize();
        getProxy().onReady();
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }

    /**
     * Smart cable rendering on every side.
     */
    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        return AECableType.SMART;
    }

    /**
     * Proxy state is saved inside the same sub-compound as the rest of the tile data.
     */
    @Override
    protected void writeToNBTAdditional(NBTTagCompound subCompound) {
        super.writeToNBTAdditional(subCompound);
        getProxy().writeToNBT(subCompound);
        List<IAEStack<?>> unfinished = new ArrayList<>();
        collectUnfinishedOutputs(unfinished);
        AE2PatternNBTHelper.writeAEStacksToNBT(subCompound, "pending", unfinished.toArray(AE2PatternNBTHelper.EMPTY_AE_STACK_ARRAY));
    }

    @Override
    protected void readFromNBTPost(NBTTagCompound data) {
        super.readFromNBTPost(data);
        getProxy().readFromNBT(data);
        pendingOutputs.clear();
        for (IAEStack<?> stack : AE2PatternNBTHelper.readAEStacksFromNBT(data, "pending"))
            if (stack != null) pendingOutputs.add(stack);
    }

    // ================ ICraftingProvider ===================

    /**
     * Every recipe stored in the cores is offered to the network, with this tile as its medium.
     */
    @Override
    public void provideCrafting(ICraftingProviderHelper providerHelper) {
        updatePatterns();
        for (FuckingRecipe<Recipe, RecipeHelper> recipe : coreSlots.getCurrentRecipes())
            providerHelper.addCraftingOption(this, recipe);
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        updatePatterns();
    }

    /**
     * When the cores change, their recipes are read again, their outputs shown in the pattern
     * slots, and the grid is told to ask for them again.
     */
    protected void updatePatterns() {
        if (coreSlots.updateRecipes()) needPatternUpdate = true;
        if (!needPatternUpdate) return;
        needPatternUpdate = false;
        try {
            getProxy().getGrid().postEvent(new MENetworkCraftingPatternChange(this, getProxy().getNode()));
        } catch (GridAccessException ignored) {
        }
        if (patternSlots == null) return;
        patternSlots.clear();
        int i = 0;
        for (FuckingRecipe<Recipe, RecipeHelper> recipe : coreSlots.getCurrentRecipes()) {
            if (i >= patternSlots.size()) break;
            patternSlots.put(i++, AEStackInteractionRegistry.createDisplayStack(recipe.originOutput));
        }
    }

    // ================ ICraftingMedium ===================

    /**
     * The CPU has already taken the pattern's inputs from the network into the table; they are
     * used up here and the recipe's output is queued, to be handed to the network on the next tick.
     * Only recipes of the cores held here are taken.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean pushPattern(ICraftingPatternDetails patternDetails, InventoryCrafting table) {
        if (!(patternDetails instanceof FuckingRecipe<?, ?> recipe) || recipe.originOutput == null || isBusy()
            || !coreSlots.getCurrentRecipes().contains(recipe)
            || !payFor((FuckingRecipe<Recipe, RecipeHelper>) recipe)) return false;
        acceptRecipe((FuckingRecipe<Recipe, RecipeHelper>) recipe);
        return true;
    }

    /**
     * Takes what one craft of the recipe costs here (energy, mana, vis, matter...) when all of it
     * is there; without it the pattern is refused and the CPU offers it again later. Free here.
     */
    protected boolean payFor(FuckingRecipe<Recipe, RecipeHelper> recipe) {
        return true;
    }

    /**
     * The crafts whose output the given crafts give; modules that add output raise it.
     */
    protected long getOutputCrafts(long crafts) {
        return crafts;
    }

    /**
     * The crafts plus the given share of them more; a fraction of a craft is given by chance.
     */
    protected long withExtraShare(long crafts, double share) {
        double extra = crafts * share;
        long whole = (long) extra;
        return crafts + whole + (field_145850_b.field_73012_v.nextDouble() < extra - whole ? 1 : 0);
    }

    /**
     * Instant assemblers finish the craft at once; delayed ones queue it instead.
     */
    protected void acceptRecipe(FuckingRecipe<Recipe, RecipeHelper> recipe) {
        addResult(recipe, 1);
    }

    /**
     * Queues the output of the given number of crafts and shows it in the output slot.
     */
    protected void addResult(FuckingRecipe<Recipe, RecipeHelper> recipe, long crafts) {
        pendingOutputs.add(AE2PatternNBTHelper.multiply(recipe.originOutput.copy(), getOutputCrafts(crafts)));
        outputSlots.put(0, AEStackInteractionRegistry.createDisplayStack(recipe.originOutput));
    }

    /**
     * Crafts held at once: one, plus one per speed unit of the upgrade cards.
     */
    public int getParallelCrafts() {
        return 1 + upgradeSlots.getSpeedUnits();
    }

    /**
     * Busy while as many results wait for the network as it may hold crafts.
     */
    @Override
    public boolean isBusy() {
        return pendingOutputs.size() >= getParallelCrafts();
    }

    protected boolean hasWork() {
        return !pendingOutputs.isEmpty();
    }

    protected void collectUnfinishedOutputs(List<IAEStack<?>> into) {
        into.addAll(pendingOutputs);
    }

    @Override
    public void instantCraft(CraftingCPUCluster sourceCpu, ICraftingPatternDetails preCraft, long amount) {
    }

    /**
     * This base never accepts instant crafting; subclasses decide when it is possible.
     */
    @Override
    public boolean canInstantCraft(ICraftingPatternDetails preCraft) {
        return false;
    }

    // ================ IGridTickable ===================

    @Override
    public TickingRequest getTickingRequest(IGridNode node) {
        // Ticks every single tick (min and max rate 1), never starting asleep and never able to
        // sleep.
        return new TickingRequest(1, 1, false, false);
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        advanceWork(ticksSinceLastCall);
        pushOutputsToNetwork();
        if (!hasWork() && !outputSlots.isEmpty()) outputSlots.clear();
        return TickRateModulation.SAME;
    }

    /**
     * Instant assemblers have nothing in progress; delayed ones count their operations here.
     */
    protected void advanceWork(int ticks) {
    }

    /**
     * Whatever the network cannot take now stays queued for the next tick.
     */
    protected void pushOutputsToNetwork() {
        if (pendingOutputs.isEmpty()) return;
        final IStorageGrid storage;
        try {
            storage = getProxy().getStorage();
        } catch (GridAccessException e) {
            return;
        }
        var iterator = pendingOutputs.listIterator();
        while (iterator.hasNext()) {
            IAEStack<?> left = injectToNetwork(storage, iterator.next());
            if (left == null || left.getStackSize() <= 0) iterator.remove();
            else iterator.set(left);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private IAEStack<?> injectToNetwork(IStorageGrid storage, IAEStack stack) {
        IMEInventory inventory = storage.getMEMonitor(stack.getStackType());
        return inventory == null ? stack : (IAEStack<?>) inventory.injectItems(stack, Actionable.MODULATE, machineSource);
    }

    // ================= BlockRender ====================

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Tiles with a registered Gecko render draw only in pass 0; others keep the default
        // passes.
        return GeckoModelUtils.tileCustomRender.containsKey(this.getClass()) ? pass == 0 : super.shouldRenderInPass(pass);
    }

    // ================= IAnimatedBlockMachineModel ====================

    @Override
    public final void registerControllers(AnimationData animationData) {
        // A single controller with zero transition ticks whose predicate always continues.
        animationData.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @SuppressWarnings("unused")
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        return PlayState.CONTINUE;
    }

    /**
     * Null when this class has no entry in the custom render map.
     */
    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        return GeckoModelUtils.tileCustomRender.get(this.getClass());
    }

    @Override
    public int getTier(IAnimatedBlockModel model) {
        return 0;
    }

    @Override
    public TileEntity getTile() {
        return this;
    }

}
