/*
 * Base for IC2 energy-sink tiles that store EU in energy up to maxEnergy. EU arrives through
 * injectEnergy and is spent through useEnergy, and infEnergy makes the tile report itself full
 * while spending nothing. Each server tick, updateEntityServer publishes the EU gathered since the
 * previous tick as inputEnergy. It also publishes energyRealConsume, the amount by which the store
 * dropped beyond what came in. Both values are synced to the client. applyUpgrades recomputes
 * upgrade-driven values on load and on every inventory change, and the stored energy and the
 * default capacity are saved in NBT.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles;

import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergyTile;
import ic2.api.tile.IWrenchable;

import lombok.Getter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

public abstract class TileBaseEnergy extends TileBaseInventory
    implements IEnergyTile, IEnergySink, IWrenchable, ITileEnergyInfo {

    @Sync2Client
    @Getter
    public double energyRealConsume;
    @Sync2Client
    @Getter
    public double inputEnergy;
    @Sync2Client
    @Getter
    public double maxEnergy;
    /**
     * Base capacity saved to NBT; on load, maxEnergy is reset to this value before applyUpgrades
     * runs.
     */
    public double defaultMaxEnergy;

    @Sync2Client
    @Getter
    public boolean infEnergy;

    /**
     * Stored energy as of the previous tick's bookkeeping, used to work out energyRealConsume.
     */
    private double lastEnergy;
    @Sync2Client
    public double energy;

    /**
     * EU accepted by injectEnergy since the last server tick; updateEntityServer reads it and
     * resets it to 0.
     */
    private double inputEnergyCollect;

    public TileBaseEnergy(double defaultMaxEnergy) {
        maxEnergy = defaultMaxEnergy;
        this.defaultMaxEnergy = defaultMaxEnergy;
        clientInit();
    }

    public TileBaseEnergy() {
        clientInit();
    }

    /**
     * Adds the flat bonus before scaling: base 10000, extra 2000 and multiplier 1.5 give 18000.
     */
    protected static double applyModifier(double base, double extra, double multiplier) {
        return (base + extra) * multiplier;
    }

    /**
     * Works out again the values that the items in the upgrade slots change; run on every
     * inventory change and on load. Nothing here, for tiles without such values.
     */
    public void applyUpgrades() {
    }

    /**
     * An inventory change may have changed the upgrades.
     */
    @Override
    public void func_70296_d() {
        super.func_70296_d();
        applyUpgrades();
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        applyUpgrades();
    }

    /**
     * Both values stay -1 until the first server tick replaces them.
     */
    private void clientInit() {
        inputEnergy = -1;
        energyRealConsume = -1;
    }

    /**
     * Before the subclass's work of the tick, publishes the EU that came in since the last tick and
     * what the store used beyond it; subclasses with their own figures set them after this.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        inputEnergy = inputEnergyCollect;
        // Example: lastEnergy 1000, 200 EU in and 900 now stored gives 300 consumed; max keeps the
        // figure at 0 when the store grew beyond what was injected.
        energyRealConsume = Math.max(0, lastEnergy + inputEnergyCollect - energy);
        inputEnergyCollect = 0;
        lastEnergy = energy;
    }

    @Override
    public double getEnergy() {
        return infEnergy ? maxEnergy : energy;
    }

    @Override
    public boolean useEnergy(double amount) {
        // With infinite energy every request succeeds and energy is not touched.
        if (infEnergy) return true;

        if (energy < amount) {
            return false;
        }

        energy -= amount;
        return true;
    }

    /**
     * Only checks whether the amount is available and subtracts nothing; useEnergy does the
     * spending.
     */
    public boolean tryUseEnergy(double amount) {
        return infEnergy || energy >= amount;
    }

    @Override
    public double getDemandedEnergy() {
        // Asks only for the room that is left, and for 0 when the store is full or infinite.
        return infEnergy ? 0 : Math.max(maxEnergy - energy, 0);
    }

    @Override
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        // Takes the whole packet whenever energy is below maxEnergy, and returns the part it did
        // not take. With max 1000, energy 950 and a packet of 128, energy becomes 1078 and 0 is
        // returned. Voltage is not checked here.
        if (amount == 0.0D) {
            return 0.0D;
        } else if (this.energy >= this.maxEnergy) {
            return amount;
        } else {

            this.inputEnergyCollect += amount;

            this.energy += amount;
            return 0.0D;
        }
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound) {
        // lastEnergy is set to the loaded amount, so the first tick after loading does not report
        // the loaded energy as consumed.
        lastEnergy = energy = compound.func_74769_h("Energy");
        // Any capacity raised by upgrades is not saved; applyUpgrades in onLoaded recomputes it
        // from this default.
        defaultMaxEnergy = maxEnergy = compound.func_74769_h("DefaultMaxEnergy");
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound compound) {
        compound.func_74780_a("Energy", energy);
        compound.func_74780_a("DefaultMaxEnergy", defaultMaxEnergy);
    }

    @Override
    public boolean needRenderEnergyBar() {
        return infEnergy || energy > 0;
    }

    @Override
    public int gaugeEnergyScaled(int i) {
        // Scales the stored fraction to i: i 14, energy 500 and max 1000 give 7; min caps it at i
        // when energy is above maxEnergy.
        return infEnergy ? i : (int) Math.min(i, energy * i / maxEnergy);
    }

    @Override
    public boolean acceptsEnergyFrom(TileEntity tileEntity, ForgeDirection forgeDirection) {
        return true;
    }

    protected float getPercentEnergy() {
        // Capped at 1, because injectEnergy can push energy past maxEnergy.
        return infEnergy ? 1 : Math.min(1, (float) (energy / maxEnergy));
    }

    /**
     * The highest possible tier, so no packet voltage is above this sink's tier.
     */
    public int getSinkTier() {
        return Integer.MAX_VALUE;
    }

}
