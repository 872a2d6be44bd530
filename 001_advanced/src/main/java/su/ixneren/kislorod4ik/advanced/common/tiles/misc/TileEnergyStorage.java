/*
 * Tiered IC2 energy storage whose capacity, output limit and charge-limit flag come from the
 * EnergyStorageConfig entry chosen by energyIndex. That index is saved to NBT and re-applied on
 * load. The energy net fills the store through injectEnergy and empties it through
 * getOfferedEnergy and drawEnergy. Both paths add to per-tick collectors, which updateEntityServer
 * publishes as inputEnergy and outputEnergy and then resets, before it charges the items in the
 * charge slots. Output leaves only through the facing side, and input comes from every other side
 * except the top.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.misc;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;
import ic2.api.tile.IEnergyStorage;
import ic2.api.tile.IWrenchable;
import ic2.core.util.EntityIC2FX;
import ic2.core.util.StackUtil;

import java.util.Random;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.misc.GuiEnergyStorage;
import su.ixneren.kislorod4ik.advanced.common.containers.misc.ContainerEnergyStorage;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaCharge;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.EnergyStorageConfig;

public class TileEnergyStorage extends TileBaseInventory implements IEnergySink, IEnergySource,
        IEnergyStorage, IWrenchable, ITileHasGui, ITileEnergyInfo
{

    /**
     * Reported as both sink and source tier; Integer.MAX_VALUE is the highest value an int tier
     * can hold.
     */
    private final int machineTire = Integer.MAX_VALUE;

    @Sync2Client
    @Getter
    public double maxEnergy;

    @Sync2Client
    public double maxOutput;

    @Sync2Client
    @Getter
    public double energy;

    /**
     * EU drawn during the current tick; each server tick copies it into outputEnergy and sets it
     * back to zero.
     */
    private double collectOutputEnergy;

    @Sync2Client
    @Getter
    private double outputEnergy;

    /**
     * EU injected during the current tick; each server tick copies it into inputEnergy and sets it
     * back to zero.
     */
    private double collectInputEnergy;

    @Sync2Client
    @Getter
    private double inputEnergy;

    /**
     * Ten slots that updateEntityServer charges from the store on every server tick.
     */
    public InvSlotMetaCharge chargeSlots = new InvSlotMetaCharge(this, 10);

    private boolean ignoreChargeLimit;

    private int energyIndex;

    private EntityPlayer player;

    /**
     * The config is applied before the index is stored; the no-arg constructor leaves maxEnergy
     * and maxOutput at 0 until readFromNBTPost runs initFromConfig.
     */
    public TileEnergyStorage(int energyIndex) {
        initFromConfig(energyIndex);
        this.energyIndex = energyIndex;
    }

    public TileEnergyStorage() {
    }

    public boolean needRenderEnergyBar() {
        return energy > 0;
    }

    /**
     * The first call stores the entity; later calls replace it only when func_110124_au() of the
     * two returns different references, as compared with !=.
     */
    public void playerstandsat(EntityPlayer entity) {
        if (player == null) {
            player = entity;
        } else {
            if (player.func_110124_au() != entity.func_110124_au()) {
                player = entity;
            }
        }
    }

    private void initFromConfig(int storageIndex) {
        EnergyStorageConfig.DataStorage data = EnergyStorageConfig.getInstance().getBody().get(storageIndex);
        maxOutput = data.getMaxOutput();
        maxEnergy = data.getMaxStorage();
        ignoreChargeLimit = data.isIgnoreChargeLimit();
    }

    /**
     * Publishes the EU that came in and went out since the last tick, then charges the items in
     * the charge slots from the store.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Publishes what arrived since the last tick, e.g. injections of 512 and 256 EU show as
        // inputEnergy 768.
        inputEnergy = collectInputEnergy;
        outputEnergy = collectOutputEnergy;
        collectInputEnergy = collectOutputEnergy = 0;
        // Charging runs after the snapshot and does not touch collectOutputEnergy, so EU moved
        // into items is not counted in outputEnergy.
        energy = chargeSlots.charge(energy, ignoreChargeLimit);
    }

    public double getOfferedEnergy()
    {
        // Offers at most maxOutput, e.g. 10000 EU stored with maxOutput 2048 offers 2048.
        return Math.min(energy, maxOutput);
    }

    public void drawEnergy(double amount)
    {
        collectOutputEnergy += amount;
        energy -= amount;
    }

    public int getSourceTier()
    {
        return machineTire;
    }

    @Override
    protected void readFromNBTPost(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);

        // energyIndex must be read before initFromConfig, which reloads maxEnergy, maxOutput and
        // ignoreChargeLimit from that entry; the stored energy is then read as saved, with no
        // clamp to the new maxEnergy.
        energyIndex = compound.func_74762_e("energyIndex");

        this.initFromConfig(energyIndex);

        energy = compound.func_74769_h("storage");
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbttagcompound) {
        super.writeToNBTAdditional(nbttagcompound);

        nbttagcompound.func_74768_a("energyIndex", energyIndex);
        // Uses the same "storage" key that getWrenchDrop writes onto the dropped item.
        nbttagcompound.func_74780_a("storage", energy);
    }

    public int gaugeEnergyScaled(int scale) {
        // Fill fraction times scale, capped at scale: 250 of 1000 EU at scale 50 gives 12.
        return (int) Math.min(scale, energy * scale / maxEnergy);
    }

    public String func_145825_b() {
        // Name key built from the config index, e.g. index 2 gives energy.storage.tier2.
        return String.format("energy.storage.tier%s", this.energyIndex);
    }

    public double getDemandedEnergy()
    {
        return maxEnergy - energy;
    }

    public int getSinkTier()
    {
        return machineTire;
    }

    public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage)
    {
        // Zero input returns nothing, and a full store hands all of amount back as leftover;
        // otherwise the whole amount is taken, even when the total passes maxEnergy.
        if (amount == 0)
        {
            return 0.0D;
        }
        else if(energy >= maxEnergy)
            return amount;

        collectInputEnergy += amount;

        energy += amount;
        return 0.0D;
    }

    public boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction)
    {
        // The top side never accepts input, and the facing side is excluded because it is the
        // output side.
        if (direction == ForgeDirection.UP) {
            return false;
        }
        return !facingMatchesDirection(direction);
    }

    public boolean emitsEnergyTo(TileEntity receiver, ForgeDirection direction)
    {
        return facingMatchesDirection(direction);
    }

    public boolean facingMatchesDirection(ForgeDirection direction)
    {
        // getFacing() is compared with the ForgeDirection ordinal, so facing uses the 0–5 side
        // numbering.
        return direction.ordinal() == getFacing();
    }


    public int getStored() {
        return 0;
    }

    public void setStored(int stored) {
    }

    public int addEnergy(int amount) {
        return amount;
    }

    public int getCapacity() {
        return 0;
    }

    public int getOutput() {
        return 0;
    }

    public double getOutputEnergyUnitsPerTick() {
        return maxOutput;
    }

    public boolean isTeleporterCompatible(ForgeDirection forgeDirection) {
        return true;
    }

    @SideOnly(Side.CLIENT)
    public void spawnParticles(World world, int blockX, int blockY, int blockZ, Random rand)
    {
        // Client-only effect: twenty IC2 particles at random points over the block's footprint,
        // between 0.9 and 1.9 above its base, each with upward velocity 0.1.
        if (getActive())
        {
            EffectRenderer effect = FMLClientHandler.instance().getClient().field_71452_i;
            for (int particles = 20; particles > 0; particles--)
            {
                double x = blockX + 0.0F + rand.nextFloat();
                double y = blockY + 0.9F + rand.nextFloat();
                double z = blockZ + 0.0F + rand.nextFloat();
                effect.func_78873_a(new EntityIC2FX(world, x, y, z, 60, new double[]{0.0D, 0.1D, 0.0D}, new float[]{0.2F, 0.2F, 1.0F}));
            }
        }
    }

    @Override
    public boolean wrenchCanSetFacing(EntityPlayer entityPlayer, int side) {
        // Only side values other than 0 (down) and 1 (up) can be set, and never the current
        // facing.
        return side != 0 && side != 1 && getFacing() != side;
    }

    @Override
    public ItemStack getWrenchDrop(EntityPlayer entityPlayer) {
        ItemStack ret = super.getWrenchDrop(entityPlayer);
        // The stored energy goes onto the dropped stack so the stack keeps the charge.
        NBTTagCompound nbttagcompound = StackUtil.getOrCreateNbtData(ret);
        nbttagcompound.func_74780_a("storage", this.energy);
        return ret;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerEnergyStorage(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI wraps the same container type that the server builds.
        return new GuiEnergyStorage((ContainerEnergyStorage) getServerGuiElement(player));
    }
}
