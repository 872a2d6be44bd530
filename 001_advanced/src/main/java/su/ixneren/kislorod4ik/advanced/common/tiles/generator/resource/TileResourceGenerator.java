/*
 * Shared base for generators that turn stored energy straight into one kind of block, at
 * energyPerOneBlock energy each, filling amountSlots output slots. Subclasses supply the block and
 * the stack that stands for the machine on an AE2 grid. Each server tick updateEntityServer
 * charges energy only for the blocks the output took, and the gauge shows the leftover energy
 * toward the next block. The tile is its own AE2 action host and passes its lifecycle calls and
 * NBT on to the grid proxy.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.generator.resource;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import ic2.core.util.StackUtil;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;

@Getter
public abstract class TileResourceGenerator extends TileBaseEnergy implements ITileBaseMachine, ITileMEInvConnectPull {

    //region AE2 support
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", getProxyStack(), true);
    private final MachineSource machineSource = new MachineSource(this);
    //endregion

    //region Inventory slots
    private final InvSlotMetaOutput outputSlots;
    private final InvSlotUpgrade upgradeSlots;
    //endregion

    //region Fields
    private final int amountSlots;
    private final int energyPerOneBlock;
    //endregion

    public TileResourceGenerator(int amountSlots, int energyPerOneBlock) {
        // Capacity is amountSlots × 64 × energyPerOneBlock, enough to fill every output slot with
        // a full stack; the double cast keeps the product from overflowing int.
        super(((double) amountSlots) * 64D * energyPerOneBlock);
        this.amountSlots = amountSlots;
        this.energyPerOneBlock = energyPerOneBlock;

        outputSlots = new InvSlotMetaOutput(this, "output", amountSlots);
        upgradeSlots = new InvSlotUpgrade(this, "upgrade", 5);
    }

    /**
     * Called from a field initializer while this class is being built, before any subclass field
     * or constructor body runs, so implementations may rely only on static state, as both
     * subclasses here do.
     */
    protected abstract ItemStack getProxyStack();

    /**
     * The block this generator makes.
     */
    protected abstract ItemStack getResource();

    /**
     * Each tick turns the stored energy into as many blocks as it pays for at energyPerOneBlock
     * each and the output takes; what is left is progress towards the next block.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // The quotient is clamped to Integer.MAX_VALUE before the int cast; 35 energy at 10 per
        // block gives 3, while 9 energy gives 0 and the tick ends with nothing charged.
        int amount = (int) Math.min(Integer.MAX_VALUE, getEnergy() / energyPerOneBlock);
        if (amount <= 0) return;
        // The count that add reports back is subtracted. If 3 blocks are offered and add returns
        // 1, made is 2, 20 energy is used and 15 stays stored.
        int made = amount - outputSlots.add(StackUtil.copyWithSize(getResource(), amount));
        useEnergy((double) made * energyPerOneBlock);
    }

    @Override
    public boolean needRenderProgressBar() {
        return getEnergy() > 0;
    }

    @Override
    public int gaugeProgressScaled(int i) {
        // With i = 24, 5 energy at 10 per block fills 12; one block's worth of energy or more
        // fills the whole bar.
        return (int) Math.min(i, getEnergy() * i / energyPerOneBlock);
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.infEnergy);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.ItemProducing);
    }

    //region Read/Write
    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        // Proxy state shares the compound with the base data and is read back in the matching
        // method below, so the two must stay in step.
        gridProxy.writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        gridProxy.readFromNBT(nbt);
    }
    //endregion

    //region AE2
    @Override
    public void func_145843_s() {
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
        // The grid proxy is told it is ready only after the base initialisation has run.
        gridProxy.onReady();
    }

    @Override
    public IActionHost getHost() {
        // The tile is its own action host, and every action source request gets the one
        // machineSource built with this tile.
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
    //endregion
}
