/*
 * Runs a fluid generator that fills its tank with life essence, taking the amount per operation,
 * energy use and tank capacity from a per-tier config. On each updateEntityServer call, after the
 * superclass update, it pours the tank's contents into the LP network of the owner of the orb in
 * the orb slot, capped by that orb's maximum essence. The tier is saved to NBT and the settings
 * are derived again from it on load; the tier also picks the geo model. A network proxy that
 * requires a channel follows the tile's lifecycle calls and connects by smart cable.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.blood;

import WayofTime.alchemicalWizardry.AlchemicalWizardry;
import WayofTime.alchemicalWizardry.api.items.interfaces.IBloodOrb;
import WayofTime.alchemicalWizardry.api.soulNetwork.SoulNetworkHandler;

import appeng.api.networking.GridFlags;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.util.AECableType;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;
import ic2.core.block.invslot.InvSlotConsumableLiquid;
import ic2.core.block.invslot.InvSlotConsumableLiquidByList;
import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.gui.blood.GuiBloodGen;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.containers.blood.ContainerBloodGen;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.blood.InvSlotBloodOrb;
import su.ixneren.kislorod4ik.advanced.common.tiles.fluildgens.TileBaseFluidGen;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBlood;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.BloodGeneratorConfig;
import su.ixneren.lib.api.models.GeoModelResource;

public class TileBloodGen extends TileBaseFluidGen implements IAEHelper, IAnimatedBlockMachineModel {

    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", getProxyStack(), true);
    /**
     * One config instance, fetched at class load, is shared by every generator.
     */
    private static final BloodGeneratorConfig CONFIG = BloodGeneratorConfig.getInstance();
    @Getter
    private final MachineSource machineSource = new MachineSource(this);
    @Getter
    private final AnimationFactory factory = new AnimationFactory(this, true);

    @Getter
    private InvSlotBloodOrb orbSlots;

    private int tier;

    public TileBloodGen(int tier) {
        // The tier is stored before initSlots, because initSettings reads it. The proxy is then
        // flagged to require a channel.
        this.tier = tier;
        initSlots();
        gridProxy.setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    public TileBloodGen() {
        // The no-arg constructor starts at tier 0; readFromNBTAdditional later replaces the tier
        // and reapplies the settings.
        this(0);
    }

    private ItemStack getProxyStack() {
        // With a world present on the server side, the block's metadata picks the stack; otherwise
        // the stored tier does.
        int meta = func_145830_o() && !field_145850_b.field_72995_K
                ?
                func_145832_p()
                :
                tier;

        return new ItemStack(ModuleBlood.bloodGen, 1, meta);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(
                UpgradableProperty.Transformer,
                UpgradableProperty.EnergyStorage,
                UpgradableProperty.ItemProducing,
                UpgradableProperty.FluidProducing
        );
    }

    @Override
    protected void initSlots() {
        // The input slot only takes containers that can be filled. The only fluid listed for it is
        // life essence.
        inputSlots = new InvSlotConsumableLiquidByList(this, "input", 0, InvSlot.Access.I, 1, InvSlot.InvSide.TOP, InvSlotConsumableLiquid.OpType.Fill, AlchemicalWizardry.lifeEssenceFluid);
        // Slot setup ends with initSettings, so the tier-dependent values are set each time the
        // slots are built.
        outputSlots = new InvSlotMetaOutput(this, "output", 1);
        upgradeSlots = new InvSlotUpgrade(this, "upgrade", 5);
        orbSlots = new InvSlotBloodOrb(this, "orb");
        initSettings();
    }

    private void initSettings() {
        this.genFluid = AlchemicalWizardry.lifeEssenceFluid;

        this.amountFluidPerOperation = CONFIG.getBloodPerOperation(tier);
        this.defaultEnergyConsume = this.energyConsume = CONFIG.getEnergyPerOperation(tier);
        // The operation length is 1, so max energy equals one operation's consumption. For
        // example, a config value of 100 gives 100 × 1 = 100.
        this.operationLength = this.defaultOperationLength = 1;
        this.defaultMaxEnergy = this.maxEnergy = this.energyConsume * operationLength;

        int bloodCapacity = CONFIG.getBloodCapacity(tier);
        this.defaultTankCapacity = this.tankCapacity = bloodCapacity;
        // Both capacity fields and the tank itself take the tier's blood capacity.
        updateCapacity(bloodCapacity);
    }

    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // The orb is filled after the superclass update, so essence produced in that same call can
        // already be moved.
        fillOrbNetwork();
    }

    /**
     * Pours the tank's life essence into the LP network of the blood orb's owner, up to what the
     * orb lets the network hold.
     */
    private void fillOrbNetwork() {
        IBloodOrb orb = orbSlots.getOrbItem();
        String owner = orbSlots.getOwner();
        // Returns early without an orb, without an owner, or with an empty tank.
        if (orb == null || owner == null || fluidTank.getFluidAmount() <= 0) return;
        int added = SoulNetworkHandler.addCurrentEssenceToMaximum(owner, fluidTank.getFluidAmount(), orb.getMaxEssence());
        // Only the amount the network accepted is drained. For example, with 5000 in the tank and
        // room for 1000 in the network, 1000 is drained and 4000 stays.
        if (added > 0) fluidTank.drain(added, true);
    }

    @Override
    public void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);

        // The saved tier replaces the constructor's tier before initSettings resets energy,
        // operation length and tank capacity for that tier.
        tier = nbt.func_74762_e("Tier");
        initSettings();

        this.getProxy().readFromNBT(nbt);
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);

        // Written under the same "Tier" key that readFromNBTAdditional reads.
        nbt.func_74768_a("Tier", tier);

        this.getProxy().writeToNBT(nbt);
    }

    @Override
    public String func_145825_b() {
        return "blood_generator";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerBloodGen(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiBloodGen((ContainerBloodGen) this.getServerGuiElement(player));
    }

    private<E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if(event.getController().getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }

        // Loops "work" whatever the machine's state, marking the controller for reload once it has
        // stopped.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("work", true));
        return PlayState.CONTINUE;
    }

    @Override
    public final void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(
                new AnimationController<>(this, "controller", 0f, this::predicate)
        );
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        // Tier 4 uses the Armok model; every other tier uses the standard one.
        if (tier == 4) {
            return ClientProxy.MODEL_ARMOK_BLOOD_GEN;
        }
        return ClientProxy.MODEL_BLOOD_GEN;
    }

    @Override
    public int getTier(IAnimatedBlockModel model) {
        return tier;
    }

    @Override
    public void func_145843_s() {
        // The proxy follows invalidate, validate, chunk unload and ready, each after the
        // superclass version runs.
        super.func_145843_s();
        this.gridProxy.invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        this.gridProxy.validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.gridProxy.onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        this.gridProxy.onReady();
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
        // Always reports a smart cable connection, whatever the side.
        return AECableType.SMART;
    }
}
