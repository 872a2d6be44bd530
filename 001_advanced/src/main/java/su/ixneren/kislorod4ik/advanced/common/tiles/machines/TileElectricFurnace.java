/*
 * Sets up a tiered furnace machine tile. It has a smelting input group sized by the slot count it
 * is given, operationsBoost and autoCobblestone meta upgrades, and a name built from its tier. The
 * server side uses a shared machine container, and the client uses a furnace screen built on it.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;
import java.util.Set;

import lombok.NoArgsConstructor;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiFurnace;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableSmelting;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;

@NoArgsConstructor
public class TileElectricFurnace extends TileMachine<InvSlotProcessableSmelting> {
    public TileElectricFurnace(int typeMeta) {
        super(3, 100, typeMeta, 3);
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(
            MetaUpgradableProperty.operationsBoost,
            MetaUpgradableProperty.autoCobblestone
        );
    }

    @Override
    public InvSlotProcessableSmelting createInputSlots(int amountSlots) {
        // amountSlots comes from the caller, so the input group's size follows whatever slot count
        // is passed in.
        return new InvSlotProcessableSmelting(this, "input", amountSlots);
    }

    @Override
    public String func_145825_b() {
        // Each tier yields its own key; for example, tier 2 gives electricFurnace.tier2.
        return "electricFurnace.tier" + this.tier;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerMachine<>(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The raw ContainerMachine cast holds because getServerGuiElement returns a
        // ContainerMachine.
        return new GuiFurnace((ContainerMachine) this.getServerGuiElement(player));
    }
}
