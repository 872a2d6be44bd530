/*
 * Spends mana to produce copies of whatever items sit in the filter slots. On each server tick it
 * first sets infinite mana from the upgrade slots. It then builds a batch with one copy of each
 * filter stack, sized to the tier's amount. Progress advances only when the output can take the
 * whole batch and that tick's mana drain succeeds; at the configured operation length the batch is
 * added and progress restarts. The tier sets the batch size and the model tier.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.botania;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;
import ic2.core.util.StackUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.gui.botania.GuiEuclideanGen;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.containers.botania.ContainerEuclideanGen;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.botania.InvSlotBotaniaUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.botania.InvSlotEuclideanFilter;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.BotaniaAddonConfig;
import su.ixneren.lib.api.models.GeoModelResource;

public class TileEuclideanGen extends TileBaseInventoryMana implements ITileHasGui, ITileHasBuffer, IAnimatedBlockMachineModel {
    /**
     * GeckoLib animation state for this tile's model, created once per instance.
     */
    @Getter private final AnimationFactory factory = new AnimationFactory(this,true);
    @Getter public InvSlotBotaniaUpgrade upgradeSlots;
    @Getter private InvSlotMetaOutput outputSlots;
    @Getter private InvSlotEuclideanFilter filterSlots;
    /**
     * Saved because the no-argument constructor leaves it at 0.
     */
    @NBT("tier")
    @Getter private int tier;
    /**
     * Counts paid ticks toward operationLength and is synced so the client can draw the progress
     * bar.
     */
    @NBT("progress")
    @Sync2Client
    private short progress;


    public TileEuclideanGen(int tier) {
        super(BotaniaAddonConfig.EuclideanGen.manaCapacity);
        this.tier = tier;
        initSlots();
    }

    // fml
    public TileEuclideanGen() {
        // Sets no tier and creates no slots; the slots appear only when readFromNBTAdditional
        // calls initSlots.
        super(BotaniaAddonConfig.EuclideanGen.manaCapacity);
    }

    public int getAmountEssence() {
        // Batch size for this tier, read from the config array at index tier; every filter stack
        // is copied at this size.
        return MiscUtils.getArrayElement(BotaniaAddonConfig.EuclideanGen.amountEssenceWithTier, tier, 1);
    }

    protected void initSlots() {
        // Creates fresh slot objects, so each call replaces any created before.
        upgradeSlots = new InvSlotBotaniaUpgrade(this, "upgrade", 2);
        outputSlots = new InvSlotMetaOutput(this, "output", 32);
        filterSlots = new InvSlotEuclideanFilter(this, 4);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);
        // Loaded tiles come from the no-argument constructor, which never builds slots, so they
        // are created here after the saved data is read.
        initSlots();
    }

    /**
     * While the filter slots hold wisp essence, the output has room and manaConsume mana a tick is
     * there, progress grows; at operationLength each filtered essence is put out getAmountEssence()
     * times. The configured asgard item in the upgrade slots gives endless mana.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Read again on every tick, so taking the upgrade out ends infinite mana on the next tick.
        hasInfMana = upgradeSlots.hasAsgardItem();
        List<ItemStack> essences = new ArrayList<>();
        for (int i = 0; i < filterSlots.size(); i++)
            if (filterSlots.get(i) != null) essences.add(StackUtil.copyWithSize(filterSlots.get(i), getAmountEssence()));
        // drainMana is checked last, so mana is spent only when there is a batch with room for all
        // of it. It is paid on every working tick, so one batch costs manaConsume times
        // operationLength, for example 10 × 100 = 1000. When any check fails, progress is kept
        // rather than reset.
        if (essences.isEmpty() || !outputSlots.canAdd(essences) || !drainMana(BotaniaAddonConfig.EuclideanGen.manaConsume)) return;
        // The pre-increment means that with operationLength 100 the batch comes out on the 100th
        // paid tick.
        if (++progress < BotaniaAddonConfig.EuclideanGen.operationLength) return;
        outputSlots.add(essences);
        progress = 0;
    }

    @Override
    public boolean needRenderProgressBar() { return progress > 0; }

    /**
     * For example, progress 50, operationLength 200 and width 24 give 6; min keeps the result at
     * or below the width.
     */
    @Override
    public int gaugeProgressScaled(int i) { return Math.min(i, progress*i/ BotaniaAddonConfig.EuclideanGen.operationLength); }

    @Override
    public String func_145825_b() {
        return "euclideanGen";
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.ItemProducing);
    }

    @Override
    public ContainerEuclideanGen getServerGuiElement(EntityPlayer player) {
        return new ContainerEuclideanGen(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiEuclideanGen getClientGuiElement(EntityPlayer player) {
        return new GuiEuclideanGen(getServerGuiElement(player));
    }

    public final void registerControllers(AnimationData data) {
        // One controller, whose predicate keeps the animation playing on every call.
        data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::predicate));
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Drawn only in the first render pass.
        return pass == 0;
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) { return PlayState.CONTINUE; }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) { return ClientProxy.MODEL_EUCLIDEAN; }

    @Override
    public int getTier(IAnimatedBlockModel model) { return tier; }
}
