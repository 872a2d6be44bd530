/*
 * A block tile crafts Thaumcraft infusion recipes from its slots on the server tick, pays their
 * essentia from a store topped up from the connected ME grid, and plays a GeckoLib idle animation.
 * Each tick findRecipe matches the slot layout, and updateEntityServer rebuilds cacheAspects as
 * that recipe's cost and tops up the stored aspects. It advances tickCounter toward tickRate only
 * while the cost is covered and the output has room. The lock helper filters every insertion, and
 * the tile's lifecycle calls are forwarded to the grid proxy.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.gui.thaumcraft.GuiCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.containers.thaumcraft.ContainerCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.thaum.InvSlotCompressedInfusionMatrix;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileAspectHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEntityLockedSlots;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.utils.AspectUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.lib.api.models.GeoModelResource;

import thaumcraft.api.ThaumcraftApi;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.crafting.InfusionRecipe;

public class TileCompressedInfusionMatrix extends TileBaseInventory implements ITileHasGui, ITileAspectHelper, ITileMEInvConnectPull, IAnimatedBlockMachineModel, ITileEntityLockedSlots {

    /**
     * Grid proxy shown in the grid as the compressed infusion matrix block; its state is saved
     * with the tile, and the lifecycle overrides below keep it in step with the tile.
     */
    @Getter private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(ModuleThaumcraft.blockCompressedInfusionMatrix), true);
    /**
     * Action source built on this tile and passed to the essentia pull from the grid.
     */
    @Getter private final MachineSource machineSource = new MachineSource(this);

    @Getter private InvSlotCompressedInfusionMatrix inputSlots;
    @Getter private InvSlotMetaOutput outputSlots;
    @Getter private InvSlotUpgrade upgradeSlots;
    /**
     * GeckoLib animation factory for this tile; registerControllers adds its single controller.
     */
    @Getter private final AnimationFactory factory = new AnimationFactory(this, true);

    @Getter @Sync2Client
    private final LockedSlotsHelper helper = new LockedSlotsHelper();

    @Getter @Sync2Client
    private final AspectListFast aspects = new AspectListFast();

    @Getter @Sync2Client
    private final AspectListFast cacheAspects = new AspectListFast();

    @Nullable
    @Getter
    private InfusionRecipe lastRecipe;

    @Getter
    private boolean matrixBoosterFound;

    @NBT("tickRate")
    @Sync2Client
    @Getter
    private int tickRate;

    @NBT("tickCounter")
    @Sync2Client
    @Getter
    private int tickCounter;

    public TileCompressedInfusionMatrix() {
        this.initSlots();
    }

    /**
     * Each slot group is created only if it is still null: the inputs, one output slot and four
     * upgrade slots.
     */
    private void initSlots() {
        if (inputSlots == null) {
            this.inputSlots = new InvSlotCompressedInfusionMatrix(this);
        }
        if (outputSlots == null) {
            this.outputSlots = new InvSlotMetaOutput(this, "outputs", 1);
        }
        if (upgradeSlots == null) {
            this.upgradeSlots = new InvSlotUpgrade(this, "upgrades", 4);
        }
    }

    @Override public int getMaxLockedSlots() {
        return 17;
    }

    @Override public boolean func_94041_b(int index, ItemStack itemStack) {
        // Empty stacks are refused outright; otherwise both the base rule and the slot's lock must
        // accept the stack.
        if (StackUtils.isEmpty(itemStack)) return false;
        return super.func_94041_b(index, itemStack) && helper.canPlace(this, index, itemStack);
    }

    @Override
    public boolean func_102007_a(int index, ItemStack itemStack, int side) {
        // Same lock check for side-aware insertion, but without the empty-stack shortcut of the
        // method above.
        return super.func_102007_a(index, itemStack, side) && helper.canPlace(this, index, itemStack);
    }

    /**
     * The grid proxy, the lock helper and the stored aspects write their own data into the same
     * compound after the base fields; readFromNBTAdditional has to read the same parts back.
     */
    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        gridProxy.writeToNBT(nbt);
        helper.writeToNBT(nbt);
        aspects.writeToNBT(nbt, "aspects");
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        gridProxy.readFromNBT(nbt);
        helper.readFromNBT(nbt);
        aspects.readFromNBT(nbt, "aspects");
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // After the base handling, the grid proxy is invalidated too.
        gridProxy.invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // After the base handling, the grid proxy is validated too.
        gridProxy.validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        gridProxy.onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        // The proxy is marked ready only after the base initialization has run.
        gridProxy.onReady();
    }

    @Override
    public IActionHost getHost() {
        // The tile itself is the host that machineSource was built on.
        return this;
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }

    /**
     * Runs the Thaumcraft infusion recipe laid out in the slots (central item in slot 0, its
     * components in the ring): once the stored aspects cover the recipe's, after 20 ticks per item
     * used, the aspects and one of each item are taken and the result goes to the output. What the
     * store lacks of the recipe's aspects is drawn from the essentia storage of the ME grid the
     * matrix is on; it waits while the grid lacks it.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        InfusionRecipe recipe = findRecipe();
        // Identity comparison: switching to another recipe, or losing it, drops any progress made
        // on the old one.
        if (recipe != lastRecipe) tickCounter = 0;
        lastRecipe = recipe;
        // Cleared before the null check, so no stale cost remains once the slots stop matching.
        cacheAspects.clear();
        if (recipe == null) {
            tickRate = 0;
            return;
        }
        // A recipe without aspects leaves the cost empty, so the aspect check below passes at
        // once.
        if (recipe.getAspects() != null) cacheAspects.add(recipe.getAspects());
        // Twenty ticks per item involved, counting the central item and its components: 4
        // components give 20 * 5 = 100 ticks.
        tickRate = 20 * (1 + recipe.getComponents().length);
        // The pull runs before the check, so essentia arriving from the grid on this tick can
        // already satisfy it.
        AspectUtils.pullAspects(AspectUtils.getEssentiaMonitor(this), machineSource, aspects, cacheAspects, Integer.MAX_VALUE);
        for (Aspect aspect : cacheAspects.keySet())
            if (getAspectAmount(aspect) < cacheAspects.getInt(aspect)) return;
        ItemStack output = ((ItemStack) recipe.getRecipeOutput()).func_77946_l();
        // A full output also stalls the counter, so no craft finishes that could not be stored.
        if (!outputSlots.canAdd(output)) return;
        // Pre-increment: with tickRate 100 the craft happens on the 100th tick that reached this
        // point.
        if (++tickCounter < tickRate) return;
        tickCounter = 0;
        // Takes from the stored aspects exactly the cost that was checked above.
        cacheAspects.forEach(aspects::consume);
        // findRecipe accepted only layouts where every occupied slot is the central item or a
        // matched component, so taking one from each non-null slot takes exactly the recipe's
        // items; slots brought to zero become null.
        for (int i = 0; i < inputSlots.size(); i++) {
            ItemStack stack = inputSlots.get(i);
            if (stack != null && --stack.field_77994_a <= 0) inputSlots.put(i, null);
        }
        outputSlots.add(output);
        func_70296_d();
    }

    /**
     * The first infusion recipe with an item result whose central item is in slot 0 and whose
     * components fill exactly the other occupied slots, in any order.
     */
    @Nullable
    private InfusionRecipe findRecipe() {
        ItemStack central = inputSlots.get(0);
        if (central == null) return null;
        // Ring holds the occupied slots after slot 0; empty slots are skipped, so positions within
        // the ring do not matter.
        List<ItemStack> ring = new ArrayList<>();
        for (int i = 1; i < inputSlots.size(); i++)
            if (inputSlots.get(i) != null) ring.add(inputSlots.get(i));
        for (Object o : ThaumcraftApi.getCraftingRecipes()) {
            // Entries that are not infusion recipes, and recipes whose result is not an ItemStack,
            // are skipped.
            if (!(o instanceof InfusionRecipe recipe) || !(recipe.getRecipeOutput() instanceof ItemStack)) continue;
            // A component count that differs from the number of occupied ring slots rules a recipe
            // out before any matching, so extra or missing items never match.
            if (!StackUtils.isCraftingEquivalent(recipe.getRecipeInput(), central) || recipe.getComponents().length != ring.size()) continue;
            // Each component removes the first unused ring item it is equivalent to, so duplicates
            // need as many copies: ring [A, B] against components [A, A] leaves B and fails.
            List<ItemStack> left = new ArrayList<>(ring);
            for (ItemStack component : recipe.getComponents())
                for (int i = 0; i < left.size(); i++)
                    if (StackUtils.isCraftingEquivalent(component, left.get(i))) {
                        left.remove(i);
                        break;
                    }
            // A recipe with no components also ends here with an empty ring, since nothing was
            // ever added to left.
            if (left.isEmpty()) return recipe;
        }
        return null;
    }

    @Override public boolean needRenderProgressBar() {
        // Shown only while a recipe is active and at least one qualifying tick has been counted.
        return tickRate > 0 && tickCounter > 0;
    }

    @Override public int gaugeProgressScaled(int maxValue) {
        // Integer scaling capped at maxValue: tickCounter 50, tickRate 100 and maxValue 24 give
        // 12.
        return Math.min(maxValue, tickCounter * maxValue / tickRate);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerCompressedInfusionMatrix(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client screen wraps the same kind of container that the server side builds.
        return new GuiCompressedInfusionMatrix((ContainerCompressedInfusionMatrix) MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        // Reports two properties to the upgrade system: item consuming and item producing.
        return EnumSet.of(UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing);
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Drawn only in render pass 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        return ClientProxy.MODEL_COMPRESSED_INFUSION_MATRIX;
    }

    public final void registerControllers(AnimationData data) {
        // One controller with zero transition length, driven by predicate.
        data.addAnimationController(new AnimationController(this, "controller", 0F, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // A stopped controller is marked for reload so that the looping idle animation starts
        // again.
        if (event.getController().getAnimationState() == AnimationState.Stopped)
            event.getController().markNeedsReload();
        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;
    }
}
