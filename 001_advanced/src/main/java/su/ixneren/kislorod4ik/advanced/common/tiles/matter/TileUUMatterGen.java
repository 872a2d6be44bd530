/*
 * Turns a full energy buffer into UU matter fluid in an internal tank. The tank's size comes from
 * the tier, and a liquid matter module can raise the fluid made by each operation. Scrap fed into
 * the amplifier slot is kept as a counter that adds bonus energy when energy is injected.
 * Containers placed in the input slot are filled from the tank into the output slot. The server
 * sets a state of 0, 1 or 2, which is synced to the client, and the client starts or stops looping
 * sounds when that state changes. The tile also joins an AE network through a proxy that requires
 * a channel, and it passes the tile's lifecycle events on to that proxy.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.matter;

import appeng.api.networking.GridFlags;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.util.AECableType;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.recipe.Recipes;
import ic2.core.IC2;
import ic2.core.audio.AudioSource;
import ic2.core.audio.PositionSpec;
import ic2.core.block.invslot.InvSlot;
import ic2.core.block.invslot.InvSlotConsumableLiquid;
import ic2.core.block.invslot.InvSlotConsumableLiquidByList;
import ic2.core.block.invslot.InvSlotProcessableGeneric;
import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.client.gui.matter.GuiUUMaterGen;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.matter.ContainerUUMatterGen;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseLiquidTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;

public class TileUUMatterGen extends TileBaseLiquidTank implements ITileHasGui, ITileHasBuffer, IAEHelper {

    /**
     * Limit on the bonus energy a single injection can draw from scrap, and the limit passed to
     * takeScrap when it stores scrap.
     */
    public static final int MAX_SCRAP_BOOST = 45000;
    /**
     * The auction module that multiplies the UU matter an operation makes.
     */
    public static final String AUCTION_MODULE = "liquid_matter_multiplier";
    /**
     * The identity this machine presents to the AE network as the source of its actions.
     */
    @Getter
    private final MachineSource machineSource = new MachineSource(this);

    @Getter
    public InvSlotUpgrade upgradeSlots;
    @Getter
    public InvSlotConsumableLiquid inputSlots;
    @Getter
    public InvSlotMetaOutput outputSlots;
    @Getter
    public InvSlotProcessableGeneric amplifierSlot;
    @Sync2Client
    public int scrap;
    /**
     * 0 means idle, 1 means working and 2 means working with scrap. The client reacts to changes
     * of this field in onNetworkUpdate.
     */
    @Sync2Client(type = TypeSync.TILE)
    public int state;
    /**
     * The last state the client handled, so sounds only change when the state itself changes.
     */
    public int prevState;
    @Sync2Client
    public int fluidPerOperation;
    @Getter
    private int tier;
    /**
     * Client-side sound loops, created only when a state first needs them.
     */
    private AudioSource audioSource;
    private AudioSource audioSourceScrap;
    // AppEngine fields
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", getProxyStack(), true);

    /**
     * Chains to the no-argument constructor, then sets the tier before the slots are built from
     * it.
     */
    public TileUUMatterGen(int tier) {
        this();
        this.tier = tier;
        initSlots();
        gridProxy.setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    public TileUUMatterGen() {
        super(1_000_000D, 0);
        gridProxy.setFlags(GridFlags.REQUIRE_CHANNEL);
    }

    public static int getAmountFluidPerOperation(int tier) {
        // For example, tier 0 makes 1 mB per operation and tier 3 makes 4 mB.
        return tier + 1;
    }

    /**
     * The fluid of an operation times the liquid matter module's multiplier, when one is in the
     * upgrade slots.
     */
    static int multiplied(InvSlotUpgrade upgradeSlots, int fluid) {
        float multiplier = upgradeSlots.getAuctionAmount(AUCTION_MODULE);
        // An amount of 0 or less means no module is present. Fluid 4 with a multiplier of 2.5
        // becomes 10.
        return multiplier > 0 ? Math.round(fluid * multiplier) : fluid;
    }

    private ItemStack getProxyStack() {
        // Uses the block's metadata when the tile is in a world on the server side, and the tier
        // otherwise.
        int meta = func_145830_o() && !field_145850_b.field_72995_K ? func_145832_p() : tier;
        return new ItemStack(MetaBlockRegister.uuMatterGen, 1, meta);
    }

    private void initSlots() {
        // Accepts only items listed in IC2's matter amplifier recipes.
        this.amplifierSlot = new InvSlotProcessableGeneric(this, "scrap", -1, 1, Recipes.matterAmplifier);
        this.outputSlots = new InvSlotMetaOutput(this, "output", 1);
        // Takes containers from the top side to be filled with UU matter.
        this.inputSlots =
            new InvSlotConsumableLiquidByList(this, "input", -1, InvSlot.Access.I, 1, InvSlot.InvSide.TOP,
                InvSlotConsumableLiquid.OpType.Fill, BlocksItems.getFluid(InternalName.fluidUuMatter));
        this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 6);
    }

    /**
     * One operation turns a full energy buffer into (tier + 1) mB of UU matter (times the liquid
     * matter module); the tank holds a thousand operations, as in the combiner. Scrap from the
     * amplifier slot is stored as bonus.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        this.fluidPerOperation = getAmountFluidPerOperation(tier);
        // The capacity comes from the fluid amount before the multiplier, so a liquid matter
        // module raises output per operation but not the tank's size.
        this.defaultTankCapacity = this.tankCapacity = fluidPerOperation * TileCombinerUUMatterGen.TANK_PER_FLUID;
        fluidTank.setCapacity(tankCapacity);
        this.fluidPerOperation = multiplied(upgradeSlots, fluidPerOperation);
        scrap = TileCombinerUUMatterGen.takeScrap(amplifierSlot, scrap, MAX_SCRAP_BOOST);
        boolean working = false;
        // An operation needs the buffer to be completely full.
        if (energy >= maxEnergy) {
            FluidStack made = new FluidStack(BlocksItems.getFluid(InternalName.fluidUuMatter), fluidPerOperation);
            // A simulated fill runs first, so energy is spent only when the whole amount fits. If
            // the tank has only partial room, nothing is made and the energy stays.
            if (fluidTank.fill(made, false) == fluidPerOperation) {
                energy -= maxEnergy;
                fluidTank.fill(made, true);
                working = true;
            }
        }
        TileCombinerUUMatterGen.fillContainers(fluidTank, inputSlots, outputSlots);
        // The state is 0 only when no operation ran and no energy is stored. Otherwise it is 2
        // while scrap remains and 1 when it does not.
        this.state = !working && energy <= 0 ? 0 : scrap > 0 ? 2 : 1;
    }

    @Override
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        // When the buffer is full, all offered energy is returned and nothing counts as consumed.
        if (energy >= maxEnergy) {
            energyRealConsume = 0;
            return amount;
        }

        // The bonus is bounded by the offer, the stored scrap and MAX_SCRAP_BOOST.
        double bonus = Math.min(amount, Math.min(scrap, MAX_SCRAP_BOOST));
        // Scrap pays bonus to the power 0.8, truncated. A bonus of 1000 costs 251 scrap, so each
        // unit of scrap gives more than one unit of energy.
        scrap -= (int) Math.pow(bonus, 0.8);
        double totalAmount = amount + bonus;
        // When the offer plus the bonus exceeds the buffer, the stored energy rises by maxEnergy.
        // The unused part is returned as amount minus energyRealConsume.
        if (totalAmount > maxEnergy) {
            energyRealConsume = maxEnergy - bonus;
            energy += maxEnergy;
            return amount - energyRealConsume;
        } else {
            energyRealConsume = amount;
            energy += totalAmount;
            return 0;
        }
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerUUMatterGen(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiUUMaterGen((ContainerUUMatterGen) getServerGuiElement(player));
    }

    public String getProgressAsString() {
        // Shows the fill of the energy buffer as a whole percent, capped at 100. A quarter-full
        // buffer shows "25%".
        int p = (int) Math.min((energy * 100) / maxEnergy, 100);
        return p + "%";
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // From outside, only the UU matter fluid can be filled in, while any fluid can be drained
        // from any side.
        return fluid == BlocksItems.getFluid(InternalName.fluidUuMatter);
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return true;
    }

    @Override
    public String func_145825_b() {
        return "meta.matterGenerator";
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(
            UpgradableProperty.RedstoneSensitive,
            UpgradableProperty.Transformer,
            UpgradableProperty.ItemConsuming,
            UpgradableProperty.ItemProducing,
            UpgradableProperty.FluidProducing);
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.tankCapacityBoost);
    }

    @Override
    public void onUnloaded() {
        // Sources are removed only on a rendering client and only when the main loop exists. Both
        // references are cleared so they are rebuilt the next time they are needed.
        if (IC2.platform.isRendering() && this.audioSource != null) {
            IC2.audioManager.removeSources(this);
            this.audioSource = null;
            this.audioSourceScrap = null;
        }

        super.onUnloaded();
    }

    @Override
    public void onNetworkUpdate(String field) {
        // State 0 stops both loops, state 1 plays the main loop and stops the scrap loop, and
        // state 2 plays both.
        if ("state".equals(field) && this.prevState != this.state) {
            switch (this.state) {
                case 0: {
                    if (this.audioSource != null) this.audioSource.stop();

                    if (this.audioSourceScrap != null) this.audioSourceScrap.stop();

                    break;
                }
                case 1: {
                    if (this.audioSource == null) {
                        this.audioSource =
                            IC2.audioManager.createSource(
                                this,
                                PositionSpec.Center,
                                "Generators/MassFabricator/MassFabLoop.ogg",
                                true,
                                false,
                                IC2.audioManager.getDefaultVolume());
                    }

                    if (this.audioSource != null) this.audioSource.play();

                    if (this.audioSourceScrap != null) this.audioSourceScrap.stop();

                    break;
                }
                case 2: {
                    if (this.audioSource == null) {
                        this.audioSource =
                            IC2.audioManager.createSource(
                                this,
                                PositionSpec.Center,
                                "Generators/MassFabricator/MassFabLoop.ogg",
                                true,
                                false,
                                IC2.audioManager.getDefaultVolume());
                    }

                    if (this.audioSourceScrap == null) {
                        this.audioSourceScrap =
                            IC2.audioManager.createSource(
                                this,
                                PositionSpec.Center,
                                "Generators/MassFabricator/MassFabScrapSolo.ogg",
                                true,
                                false,
                                IC2.audioManager.getDefaultVolume());
                    }

                    if (this.audioSource != null) this.audioSource.play();

                    if (this.audioSourceScrap != null) this.audioSourceScrap.play();
                }
            }
            this.prevState = this.state;
        }

        super.onNetworkUpdate(field);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        this.scrap = nbt.func_74762_e("Scrap");
        this.tier = nbt.func_74762_e("Tier");
        // Rebuilds the slots for the tier just read.
        initSlots();
        // The proxy keeps its own data in the tile's compound, next to scrap and tier.
        getProxy().readFromNBT(nbt);
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        nbt.func_74768_a("Scrap", this.scrap);
        nbt.func_74768_a("Tier", this.tier);
        getProxy().writeToNBT(nbt);
    }

    // - AppEngine methods
    @Override
    public void func_145843_s() {
        // Lets the AE proxy leave the grid when the tile is invalidated, and rejoin it when the
        // tile is validated again.
        super.func_145843_s();
        gridProxy.invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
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
        // The proxy joins the grid only after the base tile has finished its own setup.
        gridProxy.onReady();
    }

    @Override
    public IActionHost getHost() {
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

    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        // Cables attached on any side connect as smart cables.
        return AECableType.SMART;
    }
}
