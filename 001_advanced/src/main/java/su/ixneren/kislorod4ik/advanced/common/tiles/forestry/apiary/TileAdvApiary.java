/*
 * Runs a tiered apiary machine that turns each queen bee in its input slots into her primary
 * species' products. It also acts as an AE2 grid node that needs a channel, and it animates
 * through GeckoLib. getOperation rolls every product chance of one input stack against the world's
 * random source and wraps the drops in an Operation for the TileMachine base. The AE proxy follows
 * the tile's lifecycle: it is validated, invalidated, readied, unloaded with the chunk, and saved
 * and loaded alongside the base NBT. Rendering uses one shared apiary model, with the tile's tier
 * passed through getTier.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary;

import appeng.api.networking.GridFlags;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.util.AECableType;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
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

import su.ixneren.kislorod4ik.advanced.client.gui.forestry.GuiAdvApiary;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.BlockAdvApiary;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.invslot.forestry.InvSlotProcessableApiary;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.cache.BeeCached;
import su.ixneren.kislorod4ik.advanced.common.tiles.forestry.apiary.cache.BeesCache;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.lib.api.models.GeoModelResource;

public class TileAdvApiary
    extends TileMachine<InvSlotProcessableApiary>
    implements ITileMEInvConnectPull, IAnimatedBlockMachineModel {

    /**
     * GeckoLib animation state for this tile; its single controller is added in
     * registerControllers.
     */
    @Getter
    private final AnimationFactory factory = new AnimationFactory(this, true);

    /**
     * AE2 node proxy for this tile. The item stack it is given uses the luckChanger block as the
     * node's representation.
     */
    @Getter
    private final AENetworkProxy gridProxy = new AENetworkProxy(
        this,
        "proxy",
        new ItemStack(MetaBlockRegister.luckChanger),
        true);

    /**
     * Builds the processing slot group named "input" with amountSlots slots; getOperation reads
     * the stacks held there.
     */
    @Override
    public InvSlotProcessableApiary createInputSlots(int amountSlots) {
        return new InvSlotProcessableApiary(this, "input", amountSlots);
    }

    /**
     * Field initializers run before a constructor body, so gridProxy already exists when the
     * channel flag is set here.
     */
    public TileAdvApiary() {
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    /**
     * Action source returned by getSource for AE2 operations this tile performs.
     */
    @Getter private final MachineSource machineSource = new MachineSource(this);
    /**
     * Bee cache bound to this tile; it is created with the tile and holds a reference back to it.
     */
    @Getter private final BeesCache<TileAdvApiary> beesCache = new BeesCache<>(this);

    /**
     * The last argument caps the tier index at one below BlockAdvApiary.AMOUNT_TIERS. Like the
     * no-argument constructor, it makes the node require an AE channel.
     */
    public TileAdvApiary(int tier) {
        super(3000.0D, 550, tier, BlockAdvApiary.AMOUNT_TIERS - 1);
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    /**
     * Each queen works on its own: at the end of an operation her primary species' products drop,
     * each by its chance. The queen stays in her slot.
     */
    @Override
    protected boolean runsOperations() {
        return true;
    }

    @Override
    protected Operation getOperation(ItemStack input) {
        // An empty slot yields no operation.
        if (input == null) return null;
        // A stack that is not a queen, or has no primary species, yields no operation, so drones
        // and princesses sit idle.
        BeeCached bee = new BeeCached(input);
        if (!bee.isQueen() || bee.getPrimaryChromosome() == null) return null;
        List<ItemStack> drops = new ArrayList<>();
        // Each product is rolled on its own: nextFloat is in [0,1), so a chance of 0.3 drops about
        // 30% of the time, 1.0 always drops, and 0 never does. A copy is added so the genome's
        // stack is never handed out.
        for (Map.Entry<ItemStack, Float> product : bee.getPrimaryChromosome().getProductChances().entrySet())
            if (field_145850_b.field_73012_v.nextFloat() < product.getValue()) drops.add(product.getKey().func_77946_l());
        // If every roll fails the drop list is empty, but an operation is still returned.
        return new Operation(0, drops, 0, 0);
    }

    /**
     * Inventory name key for this machine.
     */
    @Override
    public String func_145825_b() {
        return "metaadvapiary";
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // Only the apiary and infinite-energy meta upgrades apply here.
        return EnumSet.of(MetaUpgradableProperty.apiary, MetaUpgradableProperty.infEnergy);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        // IC2 upgrades accepted are energy storage, item consuming and item producing.
        return EnumSet.of(UpgradableProperty.EnergyStorage, UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerMachine<>(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The GUI wraps the same container the server side builds, cast to the type GuiAdvApiary
        // expects.
        return new GuiAdvApiary(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public void func_145843_s() {
        // The base invalidation runs first, then the grid node is dropped so the AE network stops
        // seeing a removed tile.
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        // Lets the AE proxy detach cleanly when the chunk unloads, as opposed to when the block is
        // removed.
        getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        // The proxy joins the grid only after the base initialization has run.
        getProxy().onReady();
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
    public AECableType getCableConnectionType(ForgeDirection dir) {
        // Cables attach with smart-cable rendering on every side.
        return AECableType.SMART;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        // The proxy writes its own keys into the same compound as the base data;
        // readFromNBTAdditional reads them back in the same order.
        getProxy().writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        getGridProxy().readFromNBT(nbt);
    }

    @Override
    public final void registerControllers(AnimationData animationData) {
        // Registers one controller named "controller" with zero transition ticks. Its predicate
        // always returns CONTINUE and sets no animation itself.
        animationData.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        return PlayState.CONTINUE;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Draws only in render pass 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        // Every tier shares one model; getTier passes the tile's tier to the renderer.
        return ClientProxy.MODEL_APIARY;
    }

    @Override
    public int getTier(IAnimatedBlockModel model) {
        return tier;
    }
}
