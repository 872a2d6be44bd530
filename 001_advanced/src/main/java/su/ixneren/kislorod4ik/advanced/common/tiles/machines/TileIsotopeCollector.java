/*
 * Core tile of the isotope collector. Its recipes are group operations: each finds a recipe across
 * all nine input slots and takes the recipe's inputs out when its time is done. It also joins an
 * ME grid through its own proxy, whose lifecycle (ready, validate, invalidate, chunk unload) and
 * NBT follow the tile's own. On the server, intialize places the nozzle above and links it. The
 * tile also registers a looping animation controller and saves its multipart block data with the
 * machine state.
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

import lombok.Getter;
import lombok.Setter;

import net.minecraft.block.Block;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaAccessor;
import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartCoreTile;
import su.ixneren.ar1ls.tcaddon.api.multipart.RestoreTileState;
import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiIsotopeCollector;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerIsotopeCollector;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableIsotope;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMultiblock;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.isotope.IsotopeRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.mechanism.BaseMechanismConfig;

/**
 * Core of the two-block isotope collector: nine inputs around one output (IsotopeRecipes). The
 * nozzle block (meta 11) stands on top of it and forwards to it; the core puts it there and links
 * it when it loads.
 */
@Getter
public class TileIsotopeCollector extends TileMachine<InvSlotProcessableIsotope>
    implements ITileMEInvConnectPull, ITileMultiblock, MultipartCoreTile, RestoreTileState, IAnimatable {

    public static final int AMOUNT_INPUT_SLOTS = 9;
    /**
     * Block meta that the nozzle is placed with above the core.
     */
    public static final int NOZZLE_META = 11;

    /**
     * The proxy shows the collector block's item; it is readied in intialize and saved with the
     * tile.
     */
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(MetaBlockRegister.blockIsotopeCollector), true);
    private final MachineSource machineSource = new MachineSource(this);
    private final AnimationFactory factory = new AnimationFactory(this);

    @Setter
    private BlockWithMetaAccessor blockWithMeta;
    /**
     * Read from NBT, but isNeedRestore below always answers false.
     */
    @Setter
    protected boolean needRestore = false;
    @Setter
    private int restoreSize = 2;

    public TileIsotopeCollector() {
        // Recipes bring their own time and energy, so the defaults are zero; the capacity comes
        // from the config.
        super(0, 0, 0, 0);
        this.defaultMaxEnergy = this.maxEnergy = BaseMechanismConfig.IsotopeCollector.energyCapacity;
    }

    @Override
    protected void initSlots(int tier) {
        // One operation at a time, though nine input slots exist; the group operation looks at all
        // of them.
        this.amountOperations = this.defaultAmountOperations = this.amountSlots = 1;
        if (this.inputSlots == null)
            this.inputSlots = createInputSlots(AMOUNT_INPUT_SLOTS);
        if (this.outputSlots == null)
            this.outputSlots = createOutputSlots(1);
        if (this.upgradeSlots == null)
            this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 4);
    }

    @Override
    protected boolean createDischargeSlot() {
        return false;
    }

    @Override
    protected boolean runsOperations() {
        // Forces the base loop to run for these isotope slots.
        return true;
    }

    /**
     * The first isotope recipe whose inputs all lie in the nine input slots; finishing it takes
     * each recipe input's amount out of the slots.
     */
    @Override
    protected Operation getGroupOperation() {
        if (InvSlotProcessableIsotope.recipes == null) return null;
        for (IsotopeRecipe recipe : InvSlotProcessableIsotope.recipes.recipes) {
            if (!recipe.isCorrectInput(inputSlots)) continue;
            // Amount 0 because the per-slot path is skipped; the consume callback takes each
            // recipe input's amount from the slots once the work finishes. The recipe's time and
            // energy set the live values.
            return new Operation(0, Collections.singletonList(recipe.getOutputStack()), recipe.getOperationTime(),
                recipe.getEnergyPerTick(), () -> takeInputs(inputSlots, recipe.getInputStacks(), true));
        }
        return null;
    }

    @Override
    public InvSlotProcessableIsotope createInputSlots(int amountSlots) {
        return new InvSlotProcessableIsotope(this, "input", amountSlots);
    }

    @Override
    public Block getBlockForGridProxy() {
        return MetaBlockRegister.blockIsotopeCollector;
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(
            UpgradableProperty.Processing, UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage,
            UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing
        );
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.infEnergy);
    }

    @Override
    public String func_145825_b() {
        return "isotopeCollector";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerIsotopeCollector(player, this);
    }

    /**
     * The container the nozzle opens for a player: the same as the core's own screen.
     */
    @Override
    public Container getContainer(EntityPlayer player) {
        // Gives the same container as the core's own screen.
        return getServerGuiElement(player);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiIsotopeCollector(MiscUtils.cast(getServerGuiElement(player)));
    }

    /**
     * Joins the grid and, on the server, puts the nozzle block on top when that space is free.
     */
    @Override
    public void intialize() {
        super.intialize();
        // The proxy joins the grid only once the tile is set up.
        this.getProxy().onReady();
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            int x = field_145851_c, y = field_145848_d + 1, z = field_145849_e;
            Block above = field_145850_b.func_147439_a(x, y, z);
            // The nozzle is placed only when the space holds something else that is replaceable.
            // Flag 3 updates neighbours and sends the change to clients.
            if (above != MetaBlockRegister.blockIsotopeCollector && above.isReplaceable(field_145850_b, x, y, z)) {
                field_145850_b.func_147465_d(x, y, z, MetaBlockRegister.blockIsotopeCollector, NOZZLE_META, 3);
            }
            // Linking also runs when the nozzle was already there, e.g. after a reload.
            if (field_145850_b.func_147438_o(x, y, z) instanceof TileIsotopeCollectorNozzle nozzle) {
                nozzle.linkPrimary();
            }
        }
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The grid node is dropped along with the tile; validate and chunk unload below mirror
        // this.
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
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        // Multipart data and proxy state go into the same compound, read back in the same order.
        this.writeBlockMetaNBT(nbt);
        this.getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        this.readBlockMetaNBT(nbt);
        // The restore flag is also read here.
        this.readNeedRestoreFromNBT(nbt);
        this.getProxy().readFromNBT(nbt);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // The model reaches past one block, so it must not be culled by a block-sized box.
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        return pass == 0;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Zero transition ticks; the predicate always continues, so the animation never stops.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        return PlayState.CONTINUE;
    }

    /**
     * The structure is placed by the block, so nothing is ever restored.
     */
    public boolean isNeedRestore() {
        return false;
    }
}
