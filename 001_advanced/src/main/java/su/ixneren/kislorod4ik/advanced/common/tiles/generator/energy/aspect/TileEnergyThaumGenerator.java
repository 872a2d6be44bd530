/*
 * Generator whose fuel is a Thaumcraft aspect, pulled as essentia from an Applied Energistics
 * network that the tile joins through its own grid proxy. Every aspectDrainRange ticks the server
 * tick refreshes the essentia monitor and pulls the required aspect into aspectMap. The base
 * generator loop then checks that map for FUEL_CONSUME units, and on a finished run it consumes
 * them and adds GENERATING_ENERGY. The validate, invalidate, chunk-unload and initialize overrides
 * tie the proxy's lifecycle to the tile's, and the proxy's state is saved in NBT together with the
 * aspects.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.aspect;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEEssentiaStack;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.generator.energy.GuiEnergyThaumGenerator;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.generator.energy.TileEnergyGenerator;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IAEHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileAspectHelper;
import su.ixneren.kislorod4ik.advanced.common.utils.AspectUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyGeneratorConfig;

import thaumcraft.api.aspects.Aspect;

@SuppressWarnings("SpellCheckingInspection")
public class TileEnergyThaumGenerator extends TileEnergyGenerator implements IAEHelper, ITileAspectHelper {
    /**
     * Config values are read once, when the class loads, and all instances share them.
     */
    private static final EnergyGeneratorConfig.ThaumGenerator DATA = CONFIG.getThaumData();
    private static final double GENERATING_ENERGY = CONFIG.getEnergyAmount(DATA);
    private static final int FUEL_CONSUME = CONFIG.getFuelConsume(DATA);

    @Getter
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(ModuleThaumcraft.energyThaumGenerator), true);

    @Getter
    private final MachineSource machineSource = new MachineSource(this);

    @Getter
    @Sync2Client
    private final AspectListFast aspectMap = new AspectListFast();
    @Getter
    protected IMEInventory<IAEEssentiaStack> monitor;

    @Getter
    private final Aspect requiredAspect = Aspect.getAspect(DATA.getAspectName());

    @Getter
    private final int aspectTankCapacity = DATA.getTankCapacity();

    @Getter
    private final int aspectDrainRate = DATA.getAspectDrainRate();

    @Getter
    private final int aspectDrainRange = DATA.getAspectDrainRange();

    public TileEnergyThaumGenerator() {
        super(DATA);
        // Called after super(DATA) returns, because aspectMap's initializer has not yet run while
        // the parent constructor executes.
        initAspects();
    }

    private void initAspects() {
        // Adds a zero entry so that the required aspect is in the map before any essentia arrives.
        if (aspectMap.isEmpty())
            aspectMap.add(requiredAspect, 0);
    }

    @Override
    public void func_145843_s() {
        // Keeps the grid proxy in step with the tile: the proxy is invalidated after the tile is,
        // and validated after the tile is.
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
        gridProxy.onReady();
    }

    /**
     * Every aspectDrainRange ticks the aspect tank is topped up from the essentia storage of the
     * ME grid the generator is on, by at most aspectDrainRate and up to aspectTankCapacity.
     */
    @Override
    protected void updateEntityServer() {
        // Math.max(1, ...) keeps the interval at one tick or more when the configured range is 0
        // or negative.
        if (updateOnInterval(Math.max(1, aspectDrainRange))) {
            monitor = AspectUtils.getEssentiaMonitor(this);
            // A new limit list caps the required aspect at aspectTankCapacity for this pull.
            AspectListFast tank = new AspectListFast();
            tank.add(requiredAspect, aspectTankCapacity);
            AspectUtils.pullAspects(monitor, machineSource, aspectMap, tank, aspectDrainRate);
        }
        // The pull comes first so that the base loop's fuel check in the same tick sees the new
        // aspects.
        super.updateEntityServer();
    }

    /**
     * A run uses FUEL_CONSUME of the required aspect for GENERATING_ENERGY EU.
     */
    @Override
    protected double nextEnergyAmount() {
        // Example: with FUEL_CONSUME 8 and only 5 stored, the result is 0 and the base loop resets
        // its counter.
        return getAspectAmount(requiredAspect) >= FUEL_CONSUME ? GENERATING_ENERGY : 0;
    }

    @Override
    protected void consumeFuel() {
        aspectMap.consume(requiredAspect, FUEL_CONSUME);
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

    /**
     * Proxy data and the stored aspects are written into the same compound as the tile's other
     * fields, after the parent's.
     */
    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        this.getProxy().writeToNBT(nbt);
        // The key "aspects" must match the key read back in readFromNBTAdditional.
        aspectMap.writeToNBT(nbt, "aspects");
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        // Reading follows the same order and keys as writing.
        this.getProxy().readFromNBT(nbt);
        aspectMap.readFromNBT(nbt, "aspects");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiEnergyThaumGenerator(MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public AspectListFast getAspects() {
        return aspectMap;
    }
}
