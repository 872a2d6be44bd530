package su.ixneren.kislorod4ik.advanced.common.tiles.energynet;

import cofh.api.energy.IEnergyReceiver;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;

/**
 * Block of the energy net (distributor or amplifier). It takes EU from IC2 cables and RF from RF
 * cables into the network buffers; a distributor keeps the buffers, an amplifier hands what it
 * gets to the distributor whose network reaches its chunk.
 */
public abstract class TileBaseNetEnergy extends TileBaseEnergy implements IEnergyReceiver {

    public TileBaseNetEnergy(double defaultMaxEnergy) {
        super(defaultMaxEnergy);
    }

    /**
     * The distributor holding the buffers this block feeds, or null when it belongs to no network.
     */
    public abstract TileEnergyDistributor getNetworkRoot();

    /**
     * The network logic runs only on the server, after the base tick.
     */
    @Override
    public void func_145845_h() {
        super.func_145845_h();
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        updateNetwork();
    }

    protected void updateNetwork() {
    }

    /**
     * IC2 asks each net block for demand. Every block of one network reports the same root buffer,
     * so any of them can fill it.
     */
    @Override
    public double getDemandedEnergy() {
        TileEnergyDistributor root = getNetworkRoot();
        return root == null ? 0 : root.demandedEU();
    }

    @Override
    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
        TileEnergyDistributor root = getNetworkRoot();
        // With no network, the whole amount is returned unused. With a network, only what the root
        // buffer cannot take is returned.
        return root == null ? amount : root.acceptEU(amount);
    }

    @Override
    public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
        TileEnergyDistributor root = getNetworkRoot();
        // With no network, no RF is taken.
        return root == null ? 0 : root.acceptRF(maxReceive, simulate);
    }

    @Override
    public int getEnergyStored(ForgeDirection from) {
        // RF cables see the root's RF buffer, not a store of this block.
        TileEnergyDistributor root = getNetworkRoot();
        return root == null ? 0 : root.rfEnergy;
    }

    @Override
    public int getMaxEnergyStored(ForgeDirection from) {
        TileEnergyDistributor root = getNetworkRoot();
        return root == null ? 0 : root.rfMaxEnergy;
    }

    @Override
    public boolean canConnectEnergy(ForgeDirection from) {
        return true;
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);
    }
}
