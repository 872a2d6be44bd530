/*
 * Runs an IC2-style reactor grid of 9 by 6 component slots inside an energy generator, cooled by
 * fluid instead of by venting. Each server tick it updates its redstone power component, empties
 * coolant containers into resourceTank and fills empty containers from productTank. Every tickRate
 * ticks runReactor lets each component do a heat pass and then an energy pass, summing their
 * output and emitted heat. Emitted heat turns coolant into hot coolant, and heat the coolant can't
 * take is added to the core. nextEnergyAmount scales the summed output into EU. Pipes fill only
 * resourceTank and drain only productTank. The tile also joins an AE network through gridProxy,
 * and locked slots restrict what may be inserted.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.reactor.fluid;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.reactor.IReactor;
import ic2.api.reactor.IReactorComponent;
import ic2.core.Ic2Items;
import ic2.core.block.invslot.InvSlot;
import ic2.core.block.invslot.InvSlotConsumableLiquid;
import ic2.core.block.invslot.InvSlotConsumableLiquidByList;
import ic2.core.block.invslot.InvSlotConsumableLiquidByTank;
import ic2.core.init.BlocksItems;
import ic2.core.init.InternalName;
import ic2.core.init.MainConfig;
import ic2.core.item.reactor.ItemReactorHeatStorage;
import ic2.core.util.ConfigUtil;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.gui.generator.energy.GuiEnergyReactor;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.generator.energy.ContainerReactorEnergy;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.reactor.InvSlotReactor;
import su.ixneren.kislorod4ik.advanced.common.tiles.component.redstone.PowerComponentImpl;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.liquid.TileEnergyGeothermalGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEntityLockedSlots;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileCombinerUUMatterGen;
import su.ixneren.kislorod4ik.advanced.common.utils.LockedSlotsHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;
import su.ixneren.lib.api.models.GeoModelResource;

/**
 * @noinspection deprecation
 */
@SuppressWarnings({"UnstableApiUsage", "deprecation"})
public class TileEnergyReactor extends TileEnergyGenerator implements IFluidHandler, IReactor,
        IAnimatedBlockMachineModel, IAEHelper, ITileFieldTank, ITileEntityLockedSlots {

    private static final EnergyGeneratorConfig.ReactorGenerator DATA = EnergyGeneratorConfig.getInstance().getBody().getReactorGenerator();
    // Doubled output modifier read from the IC2 main config.
    private static final float BALANCED = 2 * ConfigUtil.getFloat(MainConfig.get(), "balance/energy/FluidReactor/outputModifier");

    // BALANCED_GENERATOR only acts as a switch in produceEnergy; BALANCED_NUCLEAR scales the EU in
    // nextEnergyAmount.
    private static final float BALANCED_GENERATOR = ConfigUtil.getFloat(MainConfig.get(), "balance/energy/generator/generator"),
            BALANCED_NUCLEAR = ConfigUtil.getFloat(MainConfig.get(), "balance/energy/generator/nuclear");

    private static final float MULTIPLIER = DATA.getMultiplier();

    // AE network proxy; its lifecycle follows the validate, invalidate, chunk-unload and
    // initialize overrides, and it is saved with the tile's NBT.
    @Getter
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(MetaBlockRegister.blockReactorEnergy), true);
    @Getter
    @Accessors(fluent = false)
    private final MachineSource machineSource = new MachineSource(this);

    @Getter
    private final AnimationFactory factory = new AnimationFactory(this, true);

    // Slot fields are created in initSlots, not at declaration.
    @Getter
    private InvSlotReactor reactorSlots;
    @Getter
    private InvSlotMetaOutput coolantOutputSlots;
    @Getter
    private InvSlotMetaOutput hotCoolOutputSlots;
    @Getter
    public InvSlotConsumableLiquidByList coolantInputSlots;
    @Getter
    public InvSlotConsumableLiquidByTank hotCoolInputSlots;

    @Getter
    private final PowerComponentImpl<TileEnergyReactor> powerComponent = new PowerComponentImpl<>(this);

    // Locked-slot state, consulted by both insertion checks and saved alongside the proxy.
    @Getter
    @Sync2Client
    private final LockedSlotsHelper helper = new LockedSlotsHelper();

    // Holds IC2 coolant, fed by pipes and coolant containers and drained by runReactor.
    @Getter
    @NBT("resourceTank")
    @Sync2Client
    private FluidTank resourceTank;
    // Receives the hot coolant made by runReactor; pipes drain it and empty containers are filled
    // from it.
    @Getter
    @NBT("productTank")
    @Sync2Client
    private FluidTank productTank;
    // Collects emitted heat from addEmitHeat during a run; runReactor moves it to emitHeat and
    // resets it.
    @Getter
    @NBT("emitHeatBuffer")
    @Sync2Client
    private int emitHeatBuffer = 0;

    // Total heat emitted during the last run.
    @Getter
    @NBT("emitHeat")
    @Sync2Client
    public int emitHeat = 0;

    // Summed by components through addOutput and reset at the start of each run.
    @Getter
    @NBT("output")
    @Sync2Client
    public float output = 0;

    // Core heat, raised by addHeat and by emitted heat the coolant could not absorb.
    @Getter
    @NBT("heat")
    @Sync2Client
    @Setter
    public int heat = 0;

    @Getter
    @NBT("maxHeat")
    @Sync2Client
    @Setter
    public int maxHeat = 10000;

    @Getter
    @NBT("hem")
    @Sync2Client
    public float hem = 1.0f;
    @Getter
    private boolean needCooling = false;

    public TileEnergyReactor() {
        super(DATA);
    }

    @Override
    protected void initSlots() {
        // The tanks are built before the slots because hotCoolInputSlots is bound to productTank;
        // resourceTank starts with a zero-amount coolant stack.
        resourceTank = new FluidTank(new FluidStack(BlocksItems.getFluid(InternalName.fluidCoolant), 0), DATA.getResourceTankCapacity());
        productTank = new FluidTank(DATA.getProductTankCapacity());

        // Null checks keep slots that already exist if initSlots runs again.
        if (reactorSlots == null)
            reactorSlots = new InvSlotReactor(this);

        if (coolantInputSlots == null)
            coolantInputSlots = new InvSlotConsumableLiquidByList(this, "coolantSlot", 55, InvSlot.Access.I, 1, InvSlot.InvSide.ANY, InvSlotConsumableLiquid.OpType.Drain, BlocksItems.getFluid(InternalName.fluidCoolant));

        if (coolantOutputSlots == null)
            coolantOutputSlots = new InvSlotMetaOutput(this, "coolantOutput", 1);

        if (hotCoolInputSlots == null)
            hotCoolInputSlots = new InvSlotConsumableLiquidByTank(this, "hotCoolSlot", 56, InvSlot.Access.I, 1, InvSlot.InvSide.ANY, InvSlotConsumableLiquid.OpType.Fill, productTank);

        if (hotCoolOutputSlots == null)
            hotCoolOutputSlots = new InvSlotMetaOutput(this, "hotCoolOutput", 1);
    }

    @Override
    protected boolean needCreateChargeSlots() {
        return false;
    }

    /**
     * Coolant containers empty into the resource tank and empty containers fill with hot coolant;
     * every tickRate ticks the reactor runs its grid.
     */
    @Override
    protected void updateEntityServer() {
        // Updated before runReactor reads the redstone power in this tick.
        powerComponent.update();
        TileEnergyGeothermalGenerator.drainContainer(coolantInputSlots, resourceTank, coolantOutputSlots);
        TileCombinerUUMatterGen.fillContainers(productTank, hotCoolInputSlots, hotCoolOutputSlots);
        // The grid runs only on the tickRate interval; the container and tank transfers above run
        // every tick.
        if (updateOnInterval(tickRate)) runReactor();
        super.updateEntityServer();
    }

    /**
     * While produceEnergy holds, every component of the grid has its heat pass and then its energy
     * pass. The heat they emit goes into the coolant, each unit turning a millibucket of coolant into
     * hot coolant; what the coolant can't take stays in the core.
     */
    private void runReactor() {
        // Reset so output holds only this run's sum, even when the reactor is not powered.
        output = 0;
        if (produceEnergy()) {
            // The whole grid finishes its heat pass before any component starts its energy pass.
            for (boolean heatRun : new boolean[]{true, false}) {
                for (int y = 0; y < InvSlotReactor.HEIGHT; y++) {
                    for (int x = 0; x < InvSlotReactor.WIDTH; x++) {
                        ItemStack stack = getItemAt(x, y);
                        // Empty cells and items that are not reactor components are skipped.
                        if (stack != null && stack.field_151002_e instanceof IReactorComponent component)
                            component.processChamber(this, stack, x, y, heatRun);
                    }
                }
            }
        }
        // Taken out of the buffer and the buffer cleared, so emitHeat reports only this run.
        emitHeat = emitHeatBuffer;
        emitHeatBuffer = 0;
        // With emitHeat 500, 300 mb of coolant and 200 mb of room in productTank: 300 mb of hot
        // coolant is offered and 200 fits. Then 200 mb of coolant is drained and heat rises by
        // 300.
        FluidStack hotCoolant = new FluidStack(BlocksItems.getFluid(InternalName.fluidHotCoolant), Math.min(emitHeat, resourceTank.getFluidAmount()));
        int cooled = productTank.fill(hotCoolant, true);
        resourceTank.drain(cooled, true);
        heat += emitHeat - cooled;
    }

    /**
     * EU of a run: the grid's output scaled by the fluid reactor's and the nuclear balance and the
     * config multiplier.
     */
    @Override
    protected double nextEnergyAmount() {
        // For example, an output of 10 with modifier 1, nuclear balance 1 and multiplier 1 gives 2
        // × 10 = 20 EU.
        return output * BALANCED * BALANCED_NUCLEAR * MULTIPLIER;
    }

    @Override
    public InvSlot getInputSlots() {
        return reactorSlots;
    }

    @Override
    public int getMaxLockedSlots() {
        // Matches the 54 cells of the 9 by 6 grid.
        return 54;
    }

    @Override
    public boolean func_94041_b(int index, ItemStack is) {
        // Empty stacks are refused before the inherited check runs.
        if (StackUtils.isEmpty(is)) return false;
        // Both the inherited slot rule and the locked-slot rule must pass.
        return super.func_94041_b(index, is) && helper.canPlace(this, index, is);
    }

    @Override
    public boolean func_102007_a(int index, ItemStack is, int side) {
        // Sided automation insertion is gated by the same locks.
        return super.func_102007_a(index, is, side) && helper.canPlace(this, index, is);
    }

    @Override
    public int addHeat(int amount) {
        this.heat += amount;
        return heat;
    }

    @Override
    public void addEmitHeat(int heat) {
        // Buffered until the end of the current run, where it becomes emitHeat.
        this.emitHeatBuffer += heat;
    }

    @Override
    public float getHeatEffectModifier() {
        return hem;
    }

    @Override
    public void setHeatEffectModifier(float newHEM) {
        this.hem = newHEM;
    }

    @Override
    public float getReactorEnergyOutput() {
        return output;
    }

    @Override
    public double getReactorEUEnergyOutput() {
        // Returns the inherited energyAmount, not the raw grid output.
        return energyAmount;
    }

    @Override
    public float addOutput(float energy) {
        // The compound assignment returns the new running total to the component.
        return this.output += energy;
    }

    @Override
    public ItemStack getItemAt(int x, int y) {
        // Off-grid lookups return null like an empty cell, so components reading neighbours at the
        // edges see nothing there.
        if (x < 0 || x >= 9 || y < 0 || y >= 6) {
            return null;
        }

        return reactorSlots.get(x, y);
    }

    @Override
    public void setItemAt(int x, int y, ItemStack item) {
        // Writes outside the grid are ignored.
        if (x < 0 || x >= 9 || y < 0 || y >= 6) {
            return;
        }

        reactorSlots.put(x, y, item);
    }

    @Override
    public void explode() {

    }

    @Override
    public boolean produceEnergy() {
        // Needs a redstone level above zero and a positive generator balance value.
        return powerComponent.getRedstonePower() > 0 && BALANCED_GENERATOR > 0.0f;
    }

    @Override
    public void setRedstoneSignal(boolean redstoneSignal) {

    }

    @Override
    public boolean isFluidCooled() {
        return true;
    }

    @Override
    public ChunkCoordinates getPosition() {
        return new ChunkCoordinates(this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }

    @Override
    public World getWorld() {
        return field_145850_b;
    }

    //        ---------- GUI ------------

    @Override
    public Container getServerGuiElement(EntityPlayer p) {
        return new ContainerReactorEnergy(p, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer p) {
        return new GuiEnergyReactor((ContainerReactorEnergy) MiscUtils.cast(getServerGuiElement(p)));
    }

//    --------- Fluid ----------

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection forgeDirection) {
        // Both tanks are reported on every side, resource tank first.
        return new FluidTankInfo[]{resourceTank.getInfo(), productTank.getInfo()};
    }

    @Override
    public FluidTank getFluidTank() {
        return productTank;
    }

    @Override
    public int fill(ForgeDirection forgeDirection, FluidStack fluidStack, boolean b) {
        // Pipe input goes only to resourceTank and only after canFill accepts the fluid.
        return !canFill(forgeDirection, fluidStack.getFluid()) ? 0 : resourceTank.fill(fluidStack, b);
    }

    @Override
    public FluidStack drain(ForgeDirection forgeDirection, FluidStack fluidStack, boolean b) {
        // Draining by stack works only when the stack matches productTank's current fluid and
        // canDrain agrees.
        if (fluidStack == null || !fluidStack.isFluidEqual(productTank.getFluid())) {
            return null;
        } else {
            return !canDrain(forgeDirection, fluidStack.getFluid()) ? null : productTank.drain(fluidStack.amount, b);
        }
    }

    @Override
    public FluidStack drain(ForgeDirection forgeDirection, int i, boolean b) {
        // Draining by amount takes from productTank without consulting canDrain or the side.
        return productTank.drain(i, b);
    }

    @Override
    public boolean canFill(ForgeDirection forgeDirection, Fluid fluid) {
        // True when the tank is empty and the offered fluid is coolant, or when the tank already
        // holds coolant. In that second case FluidTank.fill refuses a different fluid.
        return resourceTank.getFluid() == null && fluid.equals(BlocksItems.getFluid(InternalName.fluidCoolant)) || resourceTank.getFluid() != null && resourceTank.getFluid().getFluid().equals(BlocksItems.getFluid(InternalName.fluidCoolant));
    }

    @Override
    public boolean canDrain(ForgeDirection forgeDirection, Fluid fluid) {
        FluidStack fluidStack = productTank.getFluid();
        // The one-millibucket stack only carries the fluid type, since isFluidEqual ignores
        // amounts.
        return fluidStack != null && fluidStack.isFluidEqual(new FluidStack(fluid, 1));
    }

//    ------- IC2ex Functions ----------

    @Override
    public boolean isUsefulItem(ItemStack is, boolean forInsertion) {
        Item item = is.field_151002_e;
        if (item == null) {
            return false;
        }

        // Heat storage items that already hold heat are refused for insertion; the exact class
        // match leaves subclasses to the component check below.
        if (forInsertion &&
                item.getClass() == ItemReactorHeatStorage.class && ((ItemReactorHeatStorage) item).getCustomDamage(is) > 0) {
            return false;
        }

        if (item instanceof IReactorComponent) {
            return true;
        }

        // Besides components, tritium cells and depleted uranium and MOX cells count as useful.
        return item == Ic2Items.TritiumCell.field_151002_e || item == Ic2Items.reactorDepletedUraniumSimple.field_151002_e || item == Ic2Items.reactorDepletedUraniumDual.field_151002_e || item == Ic2Items.reactorDepletedUraniumQuad.field_151002_e || item == Ic2Items.reactorDepletedMOXSimple.field_151002_e || item == Ic2Items.reactorDepletedMOXDual.field_151002_e || item == Ic2Items.reactorDepletedMOXQuad.field_151002_e;
    }

    @Override
    public int func_70297_j_() {
        // Each slot holds at most one item.
        return 1;
    }

    // --- Model ---

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Rendered only in pass 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel block) {
        return ClientProxy.MODEL_FLUID_REACTOR;
    }

    @SuppressWarnings("RedundantMethodOverride")
    @Override
    public final void registerControllers(AnimationData data) {
    }

    // --- AE ---

    @Override
    public void func_145843_s() {
        // The AE proxy is invalidated together with the tile, and validated with it below.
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
        // The proxy joins the grid only after the inherited initialization has run.
        this.gridProxy.onReady();
    }

    @Override
    public IActionHost getHost() {
        // The tile acts as its own AE action host.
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

    // --- NBT ---

    @Override
    protected void writeToNBTAdditional(NBTTagCompound tag) {
        super.writeToNBTAdditional(tag);
        // Proxy and locked-slot state are written after the inherited data; readFromNBTAdditional
        // reads them back in the same order.
        getProxy().writeToNBT(tag);
        helper.writeToNBT(tag);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound tag) {
        super.readFromNBTAdditional(tag);
        getProxy().readFromNBT(tag);
        helper.readFromNBT(tag);
    }
}
