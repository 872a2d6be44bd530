/*
 * Runs the core block of the adaptive builder multiblock as a machine that matches its input slots
 * against the builder recipes from RecipesManager and turns each match into one timed,
 * energy-consuming operation. It joins an AE network through its own AENetworkProxy, and every
 * tile lifecycle hook passes through to that proxy after the superclass has run. NBT saving stores
 * the multipart block-meta state and then the proxy state. Loading reads them back in the same
 * order and also restores the restore flag. On the client it draws the whole structure unculled
 * and loops a GeckoLib "work" animation.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines.adaptivebuilder;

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

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.api.facing.BlockFacingProvider;
import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaAccessor;
import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartCoreTile;
import su.ixneren.ar1ls.tcaddon.api.multipart.RestoreTileState;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiAdaptiveBuilder;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerAdaptiveBuilder;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotAdaptiveBuilder;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMultiblock;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.mechanism.BaseMechanismConfig;

@Getter
public class TileAdaptiveBuilder extends TileMachine<InvSlotAdaptiveBuilder>
    implements ITileMEInvConnectPull, ITileMultiblock, MultipartCoreTile,
    RestoreTileState, IAnimatable, BlockFacingProvider {

    /**
     * The proxy saves its state under the NBT key "proxy" and shows the adaptive builder block as
     * its item in AE.
     */
    private final AENetworkProxy gridProxy = new AENetworkProxy(
        this,
        "proxy",
        new ItemStack(MetaBlockRegister.blockAdaptiveBuilder),
        true
    );
    /**
     * Attributes AE actions to this tile. getSource returns it, and getHost reports the tile
     * itself as the host.
     */
    private final MachineSource machineSource = new MachineSource(this);
    /**
     * One GeckoLib animation factory per tile, so each placed builder keeps its own animation
     * state.
     */
    private final AnimationFactory factory = new AnimationFactory(this);




    @Setter
    private BlockWithMetaAccessor blockWithMeta;
    @Setter
    protected boolean needRestore = false;
    @Getter
    @Setter
    private int restoreSize = 2;


    public TileAdaptiveBuilder() {
        super(0, 0, 0, 0);
        initialize();
    }

    /**
     * Called from the constructor, so the config value is read each time a tile is created. Both
     * the default and the current maximum start at that capacity.
     */
    private void initialize() {
        this.defaultMaxEnergy = this.maxEnergy = BaseMechanismConfig.AdaptiveBuilder.energyCapacity;
    }

    @Override
    public InvSlotAdaptiveBuilder createInputSlots(int amountSlots) {
        // The requested slot count is not passed on. InvSlotAdaptiveBuilder sets its own layout.
        return new InvSlotAdaptiveBuilder(this);
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The first builder recipe whose inputs all lie in the twenty input slots: its output after
     * its tick rate, at its energy per tick.
     */
    @Override
    protected Operation getGroupOperation() {
        return firstOperation(RecipesManager.getInstance().adaptiveBuilderRecipes.recipes, recipe -> withInputs(
            new Operation(0, Collections.singletonList(recipe.getOutputStack()), recipe.tickRate, recipe.energyPerTick),
            inputSlots, recipe.inputStacks));
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdaptiveBuilder(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // MiscUtils.cast depends on getServerGuiElement returning a ContainerAdaptiveBuilder,
        // which it always does here.
        return new GuiAdaptiveBuilder(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    protected void initSlots(int tier) {
        // getAmountSlots returns 1 for any tier, so the machine always runs a single operation
        // over a single slot group.
        int amountSlots = getAmountSlots(tier);
        this.amountOperations = this.defaultAmountOperations = this.amountSlots = amountSlots;
        // The null checks keep the existing slot objects, and their contents, if initSlots runs
        // again.
        if (this.upgradeSlots == null)
            this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 5);
        if (this.inputSlots == null)
            this.inputSlots = createInputSlots(this.amountSlots);
        if (this.outputSlots == null)
            this.outputSlots = createOutputSlots(this.amountSlots);
    }

    @Override
    public int getAmountSlots(int tier) {
        return 1;
    }

    @Override
    public void func_145843_s() {
        // The superclass handles the tile first, then the proxy is invalidated so its grid node
        // leaves the network.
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
        // Lets the proxy drop its grid node when the chunk unloads, not only when the block goes
        // away.
        this.getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        // onReady is called only after the base initialisation, when the tile is in its world, so
        // the proxy can create its grid node.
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
        // The write order (block meta, then proxy) matches the read order in
        // readFromNBTAdditional.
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
    public Set<UpgradableProperty> getUpgradableProperties() {
        // Processing is allowed here, so speed upgrades apply. No fluid properties are listed.
        return EnumSet.of(
            UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage, UpgradableProperty.ItemConsuming,
            UpgradableProperty.ItemProducing, UpgradableProperty.Processing
        );
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return Collections.emptySet();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // An infinite box keeps the large multiblock model from being frustum-culled when the core
        // block itself is off-screen.
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // The model renders only in the first (opaque) pass.
        return pass == 0;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller named "controller", with a transition length of 0 ticks.
        data.addAnimationController(
            new AnimationController<>(this,
                "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // A stopped controller is marked for reload so that the looping "work" animation restarts.
        // The predicate always returns CONTINUE, so the animation plays whether or not the machine
        // is working.
        if (event.getController().getAnimationState() == AnimationState.Stopped)
            event.getController().markNeedsReload();
        event.getController()
            .setAnimation(new AnimationBuilder()
                .addAnimation("work", true)
            );

        return PlayState.CONTINUE;
    }

    // Always reports no pending restore, regardless of the stored flag
    public boolean isNeedRestore() {
        return false;
    }
}
