/*
 * Runs spawner recipes as a machine. Each operation takes the first recipe whose inputs sit in the
 * input slot, rolls its drops once, and may take the inputs. The looting, speed and storage
 * upgrade slots set how many rolls are made, how long an operation takes and how much energy it
 * can store. An AE network proxy follows the tile's lifecycle and is saved with it. A GeckoLib
 * controller moves the model from idle through start, work and end as the machine turns active and
 * inactive.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.draconic.infinity;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaAccessor;
import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartCoreTile;
import su.ixneren.ar1ls.tcaddon.api.multipart.RestoreTileState;
import su.ixneren.kislorod4ik.advanced.client.gui.draconic.GuiInfinitySpawner;
import su.ixneren.kislorod4ik.advanced.common.containers.draconic.ContainerInfinitySpawner;
import su.ixneren.kislorod4ik.advanced.common.invslot.draconic.InvSlotAdvancedSpawnerUpg;
import su.ixneren.kislorod4ik.advanced.common.invslot.draconic.InvSlotInfinitySpawner;
import su.ixneren.kislorod4ik.advanced.common.tiles.draconic.TileAdvancedSpawner;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMultiblock;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.modules.ModuleDraconic;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.infinityspawner.InfinitySpawnerRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerConfig;

@Getter
public class TileInfinitySpawner extends TileMachine<InvSlotInfinitySpawner> implements ITileMEInvConnectPull, ITileMultiblock, MultipartCoreTile, RestoreTileState, IAnimatable {

    /**
     * The overrides below drive this proxy: validate on placement, invalidate on removal,
     * onChunkUnload, and onReady from intialize. It is also written to and read from the tile NBT.
     */
    private final AENetworkProxy         gridProxy     = new AENetworkProxy(this, "proxy", new ItemStack(ModuleDraconic.blockInfinitySpawner), true);
    private final MachineSource          machineSource = new MachineSource(this);
    /**
     * Holds this tile's GeckoLib animation state for the controller added in registerControllers.
     */
    private final AnimationFactory       factory       = new AnimationFactory(this);
    /**
     * getGroupOperation reads the looting slot for extra drop rolls and the speed slot for
     * operation length. getStorageBonus reads the storage slot to scale the energy store.
     */
    public        InvSlotAdvancedSpawnerUpg upgLootingSlots;
    public        InvSlotAdvancedSpawnerUpg upgSpeedSlots;
    public        InvSlotAdvancedSpawnerUpg upgStorageSlots;
    /**
     * Written by writeBlockMetaNBT and read by readBlockMetaNBT in the NBT overrides.
     */
    @Setter
    private BlockWithMetaAccessor blockWithMeta;
    /**
     * Read back from saved data by readNeedRestoreFromNBT in readFromNBTAdditional.
     */
    @Setter
    protected boolean             needRestore = false;
    @Getter
    @Setter
    private   int                 restoreSize = 2;

    /**
     * Whatever capacity these arguments set, initSlots assigns maxEnergy from SpawnerConfig and
     * updateEntityServer reassigns it each server tick.
     */
    public TileInfinitySpawner() {
        super(100D, 100, 0, 0);
    }


    @Override
    protected void initSlots(int tier) {
        // Only one operation runs at a time, and defaultAmountOperations records that same value.
        this.amountOperations = 1;
        this.defaultAmountOperations = amountOperations;

        this.amountSlots = 1;
        // defaultMaxEnergy is the base that updateEntityServer multiplies by the storage bonus, so
        // the maxEnergy set here is only a starting value.
        this.defaultMaxEnergy = maxEnergy = SpawnerConfig.InfinitySpawner.energyCapacity;

        // Slots are built only while still null, so if this runs again the existing slots and
        // their contents stay.
        if (inputSlots == null) inputSlots = createInputSlots(1);

        // 3 * 14 gives 42 output slots.
        if (outputSlots == null) outputSlots = createOutputSlots(3 * 14);

        if (upgLootingSlots == null) upgLootingSlots = new InvSlotAdvancedSpawnerUpg(this, ModuleDraconic.lootingSpawnerUpgrade);
        if (upgSpeedSlots == null) upgSpeedSlots = new InvSlotAdvancedSpawnerUpg(this, ModuleDraconic.speedSpawnerUpgrade);
        if (upgStorageSlots == null) upgStorageSlots = new InvSlotAdvancedSpawnerUpg(this, ModuleDraconic.storageSpawnerUpgrade);

    }

    @Override
    public InvSlotInfinitySpawner createInputSlots(int amountSlots) {
        // The count is ignored, so the input is always the single InvSlotInfinitySpawner built for
        // this tile.
        return new InvSlotInfinitySpawner(this);
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * A storage upgrade multiplies the energy store before the tick's work.
     */
    @Override
    protected void updateEntityServer() {
        // This is recomputed from the base rather than multiplied in place, so it never compounds.
        // With a base of 1000 and a bonus of 4 it stays at 4000 for as long as the upgrade sits in
        // its slot, and it returns to 1000 (bonus 1) when the slot empties.
        maxEnergy = defaultMaxEnergy * getStorageBonus();
        super.updateEntityServer();
    }

    /**
     * The first recipe whose inputs all sit in the input slots: over its tick rate (shortened by a
     * speed upgrade) at its energy per tick, each product comes out by its chance, rolled once more
     * per looting level; the inputs are used up only where the recipe says so.
     */
    @Override
    protected Operation getGroupOperation() {
        // Recipes are tried in registry order and the first one that fits wins, so a later recipe
        // with the same inputs is never reached.
        for (InfinitySpawnerRecipe recipe : RecipesManager.getInstance().infinitySpawnerRecipes.recipes) {
            // With false the inputs are only checked. The same call with true, made by the
            // operation's consumer, actually takes them.
            if (!takeInputs(inputSlots, recipe.getInputStacks(), false)) continue;
            List<ItemStack> products = new ArrayList<>();
            for (Map.Entry<ItemStack, Float> product : recipe.getOutputs().entrySet()) {
                // The roll count is the looting level plus one. Level 0 gives one roll and level 2
                // gives three, so one product can show up as many as three times.
                for (int roll = TileAdvancedSpawner.getLootingLevel(upgLootingSlots); roll >= 0; roll--) {
                    // The chance is per roll: 0.25 succeeds about a quarter of the time, and 1 or
                    // more always succeeds. Each success adds a copy of the recipe stack, so the
                    // recipe's own stack is never handed out.
                    if (field_145850_b.field_73012_v.nextFloat() < product.getValue()) products.add(product.getKey().func_77946_l());
                }
            }
            // Drops are decided now, when the operation is built, and stay fixed for that run.
            // Without input consumption the consumer is null, the inputs stay, and the same recipe
            // matches again next time.
            return new Operation(0, products, TileAdvancedSpawner.getOperationLength(recipe.getTickRate(), upgSpeedSlots),
                recipe.getEnergyPerTick(), recipe.isNeedConsumeInput() ? () -> takeInputs(inputSlots, recipe.getInputStacks(), true) : null);
        }
        // Null means no recipe matched, so no operation starts.
        return null;
    }

    /**
     * An empty slot gives 1, which leaves the capacity at its base value.
     */
    public int getStorageBonus() {
        if (upgStorageSlots.get() == null) return 1;

        // The upgrade's damage value picks the bonus, and the cast truncates it, so 2.5 becomes 2.
        return (int) TileAdvancedSpawner.getUpgradeBonus("storage", upgStorageSlots.get().func_77960_j());
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerInfinitySpawner(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI wraps the same container type the server builds, cast to the type the GUI
        // takes.
        return new GuiInfinitySpawner(MiscUtils.cast(this.getServerGuiElement(player)));
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();

        // Each lifecycle override calls super first and then forwards the same event to the AE
        // proxy, so the proxy's state follows the tile's.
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
    public appeng.me.helpers.AENetworkProxy getProxy() {
        return this.gridProxy;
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

        // Block meta is written before the proxy. readFromNBTAdditional reads them in the same
        // order, with the restore flag read between them.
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
    public boolean shouldRenderInPass(int pass) {
        // Only render pass 0 draws this tile.
        return pass == 0;
    }

    @Override
    public Container getContainer(EntityPlayer entityPlayer) {
        return null;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // An infinite box keeps the model from being culled when it reaches past the block's own
        // bounds.
        return INFINITE_EXTENT_AABB;
    }

    public void registerControllers(AnimationData data) {
        // The predicate runs for this controller, named "controller", with a transition length of
        // 0.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // On the first call nothing is playing yet, so the looping idle animation starts.
        if (event.getController().getCurrentAnimation() == null) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
            return PlayState.CONTINUE;
        }

        String  animationName       = event.getController().getCurrentAnimation().animationName;
        boolean isAnimationStopped  = event.getController().getAnimationState() == AnimationState.Stopped;
        boolean shouldCheck         = animationName.equals("idle");
        boolean isMachineCheck      = getActive();

        // Idle switches to the one-shot start as soon as the machine turns active.
        if (shouldCheck && isMachineCheck)
            event.getController().setAnimation(new AnimationBuilder().addAnimation("start", false));

        // Start always plays to its end before work loops, even if the machine stops midway; work
        // then hands over to end, and end returns to idle once it stops.
        if (!animationName.equals("idle")) {
            if (isAnimationStopped && animationName.equals("start"))
                event.getController().setAnimation(new AnimationBuilder().addAnimation("work", true));
            if (animationName.equals("work") && !isMachineCheck)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("end", false));
            if (animationName.equals("end") && isAnimationStopped)
                event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        }

        // CONTINUE on every path, so this controller is never paused.
        return PlayState.CONTINUE;
    }

    // Always reports that no restore is pending, whatever the stored flag holds.
    public boolean isNeedRestore() {
        return false;
    }
}
