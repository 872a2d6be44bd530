/*
 * Runs the neutron collectors held in its input slots as one electric machine that produces items
 * tick by tick. Each server tick, inputSlots.recalculate() runs first and the per-slot results
 * array is read after it. The machine then draws energyConsume once for the whole tick, but only
 * if some slot has a result. Each slot whose stack fits the output then advances. A slot's
 * progress lives in its result object and is copied into the synced progresses array. On save that
 * array is written, and on load it is written back onto the results once the slots have been
 * recalculated.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.avaritia;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;
import ic2.core.util.StackUtil;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.avaritia.GuiElectricNeutronCombiner;
import su.ixneren.kislorod4ik.advanced.common.containers.avaritia.ContainerElectricNeutronCombiner;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.avaritia.InvSlotNeutronCollector;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;

public class TileElectricNeutronCombiner extends TileBaseEnergy implements ITileBaseMachine, ITileHasBuffer {
    /**
     * Read each tick as both the buffer size and the cost of one tick, and synced to the client;
     * this class never assigns it.
     */
    @Getter
    @Sync2Client
    public double energyConsume;
    @Getter
    protected InvSlotNeutronCollector inputSlots = createInputSlots();
    /**
     * Holds one entry per input slot, sized from inputSlots when the object is built. A null entry
     * means that slot makes nothing. This class never assigns the entries; it only reads them and
     * changes their progress.
     */
    public final InvSlotNeutronCollector.NeutronPizda[] results = new InvSlotNeutronCollector.NeutronPizda[inputSlots.size()];
    @Sync2Client
    public final int[] progresses = new int[inputSlots.size()];
    @Getter
    protected InvSlotMetaOutput outputSlots = new InvSlotMetaOutput(this, "output", 40);
    @Getter
    protected InvSlotUpgrade upgradeSlots = new InvSlotUpgrade(this, "upgrade", 2);
    public TileElectricNeutronCombiner() {
        super(-1);
    }

    /**
     * This is called from the inputSlots field initializer, so an override runs before the
     * subclass's own fields and constructor body are set and must not rely on them.
     */
    protected InvSlotNeutronCollector createInputSlots(){
        return new InvSlotNeutronCollector(this, "input", 9, 2);
    }

    @Override
    public String func_145825_b() {
        return "electric_neutron_combiner";
    }

    /**
     * Each tick the collectors in the slots work together for energyConsume EU (the store holds
     * one tick's worth): every slot with room for its result advances, and at its collector's time
     * gives the result its amount of times, with the configured extra drop tried as often.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        inputSlots.recalculate();
        maxEnergy = energyConsume;
        boolean working = false;
        // working becomes true if at least one slot holds a result.
        for (InvSlotNeutronCollector.NeutronPizda result : results) working |= result != null;
        // The && short-circuits, so no energy is drawn when no slot has a result. Once drawn, the
        // energy is spent even if every output turns out to be full.
        working = working && useEnergy(energyConsume);
        for (int i = 0; i < results.length; i++) {
            InvSlotNeutronCollector.NeutronPizda result = results[i];
            if (result == null) {
                progresses[i] = 0;
                continue;
            }
            // Builds the full result stack, for example amount 3 gives a stack of 3 of the type's
            // item, so that the room check covers the whole batch.
            ItemStack made = StackUtil.copyWithSize(result.type.stack, result.amount);
            // Progress only increases while working and while the batch fits, so a full output
            // freezes progress instead of losing it. With operationLength 100, the 100th such tick
            // adds the batch.
            if (working && outputSlots.canAdd(made) && ++result.progress >= result.operationLength) {
                outputSlots.add(made);
                ItemStack dopStack = result.type.getDopStack(field_145850_b.field_73012_v, result.amount);
                // If the extra stack doesn't fit, it is not kept for later.
                if (dopStack != null && outputSlots.canAdd(dopStack)) outputSlots.add(dopStack);
                result.progress = 0;
            }
            progresses[i] = result.progress;
        }
        setActive(working);
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound compound){
        super.writeToNBTAdditional(compound);
        // Saves the copy taken on the last tick, not the result objects themselves.
        compound.func_74783_a("Progresses", progresses);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound){
        super.readFromNBTAdditional(compound);
    }

    @Override
    protected void readFromNBTPost(NBTTagCompound compound) {
        super.readFromNBTPost(compound);
        int[] progresses= compound.func_74759_k("Progresses");
        // recalculate must run before restoring, because progress can only be put back on result
        // entries that exist. Saved progress for slots without a result is dropped.
        inputSlots.recalculate();
        for (int i = 0; i < progresses.length; i++) {
            if(results[i]!=null) {
                results[i].progress = progresses[i];
            }
        }
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.infEnergy);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.ItemProducing);
    }

    //todo: придумать как описать параллелизм и эффективность в гаечном ключе
    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerElectricNeutronCombiner(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The cast holds only while getServerGuiElement returns a
        // ContainerElectricNeutronCombiner, so a subclass must override these two methods as a
        // pair.
        return new GuiElectricNeutronCombiner((ContainerElectricNeutronCombiner) getServerGuiElement(player));
    }
}
