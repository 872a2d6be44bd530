/*
 * Runs a tiered machine that is also a node on an Applied Energistics grid. Processing is left to
 * TileMachine with InvSlotProcessableApiary input slots, and one AE network proxy serves every
 * side through smart cable, while a GeckoLib animation plays on the client. The proxy follows the
 * tile's lifecycle: validate, invalidate, chunk unload and initialise are each forwarded after the
 * base class runs. The proxy saves its own state through AE's world NBT events, and the output
 * buffer is written and read beside the base class data. getOutputBuffer and getSource give grid
 * code that buffer and the action source.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry;

import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.MachineSource;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import ru.justagod.cutter.invoke.Invoke;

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
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.lib.api.models.GeoModelResource;

public class TileAdvApiary extends TileMachine<InvSlotProcessableApiary> implements ITileMEInvConnectPull, IAnimatedBlockMachineModel {
    private final AnimationFactory factory = new AnimationFactory(this);
    /**
     * A single proxy is shared by every side, because getGridNode and getActionableNode both
     * return its node whatever direction is asked.
     */
    private final AENetworkProxy gridProxy  = new AENetworkProxy(this, "proxy", new ItemStack(MetaBlockRegister.luckChanger), true);
    /**
     * One action source is made at construction and reused for each grid operation reported
     * through getSource.
     */
    private final BaseActionSource source =  new MachineSource(this);


    /**
     * Takes no tier, so the base class's tiered constructor is not called; only the channel
     * requirement is set, the same as in the tiered constructor.
     */
    public TileAdvApiary() {
        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    public TileAdvApiary(int tier) {
        // The tier is passed on with the top tier index, one less than
        // BlockAdvApiary.AMOUNT_TIERS; the two leading numbers go to TileMachine unchanged.
        super(3000, 550, tier, BlockAdvApiary.AMOUNT_TIERS - 1);

        getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    @Override
    protected void init() {
        super.init();

        Invoke.server(() -> {

        });
    }


    @Override
    public InvSlotProcessableApiary createInputSlots(int amountSlots) {
        return new InvSlotProcessableApiary(this, "input", amountSlots);
    }

    @Override
    public void readFromNBTAdditional(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);

        // The output buffer is restored after the base class data, so its contents survive saving
        // and reloading of the tile.
        readOutputBufferFromNBT(compound);
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);

        writeOutputBufferToNBT(compound);
    }

    @Override
    public String func_145825_b() {
        return "metaadvapiary";
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.apiary, MetaUpgradableProperty.infEnergy);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.EnergyStorage, UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerMachine<>(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client builds the same container the server would and wraps it in the screen.
        return new GuiAdvApiary((ContainerMachine) getServerGuiElement(player));
    }


    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The grid node follows the tile: it is invalidated when the tile is, revalidated in the
        // next method, and told it is ready only after the base initialise.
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
        getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        getProxy().onReady();
    }

    @Override
    public IGridNode getActionableNode() {
        return getProxy().getNode();
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public void gridChanged() {

    }

    @Override
    public IGridNode getGridNode(ForgeDirection dir) {
        return getProxy().getNode();
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        return AECableType.SMART;
    }

    @Override
    public DimensionalCoord getLocation() {
        return new DimensionalCoord(this);
    }

    @Override
    public void securityBreak() {

    }

    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNBT_AENetwork(NBTTagCompound data) {
        getProxy().readFromNBT(data);
    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNBT_AENetwork(NBTTagCompound data) {
        getProxy().writeToNBT(data);
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        // One controller with zero transition ticks drives the model, and its predicate always
        // answers CONTINUE, so the animation never stops.
        animationData.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Renders only in the first pass, 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel location) {
        // The same apiary model is returned for every location, and the tier below likewise
        // ignores its argument.
        return ClientProxy.MODEL_APIARY;
    }

    @Override
    public int getTier(IAnimatedBlockModel machine) {
        return tier;
    }

    @Override
    public BaseActionSource getSource() {
        return source;
    }

    @Override
    public List<ItemStack> getOutputBuffer() {
        // Returns the inherited buffer list itself rather than a copy, so changes made through it
        // are what gets saved to NBT.
        return outputBuffer;
    }
}
