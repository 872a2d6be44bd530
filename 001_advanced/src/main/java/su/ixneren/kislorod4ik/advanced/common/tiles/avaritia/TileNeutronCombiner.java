/*
 * A non-electric variant of the electric combiner that reuses its whole tick loop. It reports a
 * full store, lets every useEnergy call succeed and accepts energy from no neighbour. As a result,
 * each slot with a result progresses whenever its batch fits the output. Its input slots are built
 * with 1 in place of the parent's 2 as the last argument, and it offers no meta upgrades.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.avaritia;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Collections;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

import su.ixneren.kislorod4ik.advanced.client.gui.avaritia.GuiNeutronCombiner;
import su.ixneren.kislorod4ik.advanced.common.containers.avaritia.ContainerNeutronCombiner;
import su.ixneren.kislorod4ik.advanced.common.invslot.avaritia.InvSlotNeutronCollector;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;

public class TileNeutronCombiner extends TileElectricNeutronCombiner {

    public TileNeutronCombiner() {
        defaultMaxEnergy = -1;
    }

    @Override
    protected InvSlotNeutronCollector createInputSlots(){
        return new InvSlotNeutronCollector(this, "input", 9, 1);
    }

    @Override
    public double getEnergy() {
        // A constant full store, whatever the buffer holds.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean useEnergy(double amount) {
        // Because this always succeeds, the parent's working flag depends only on whether any slot
        // has a result.
        return true;
    }

    @Override
    public boolean acceptsEnergyFrom(TileEntity tileEntity, ForgeDirection forgeDirection) {
        return false;
    }

    @Override
    public String func_145825_b() {
        return "neutron_combiner";
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // An empty set drops the infEnergy upgrade that the parent offers.
        return Collections.emptySet();
    }

    //todo: придумать как описать параллелизм и эффективность в гаечном ключе
    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerNeutronCombiner(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiNeutronCombiner((ContainerNeutronCombiner) getServerGuiElement(player));
    }
}
