/*
 * Tiered macerator on TileMachine. The base tick loop looks each input stack up in the macerator
 * recipe list from RecipesManager and works up to amountOperations slots at once, more in parallel
 * when an operations upgrade is in.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiMacerator;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableMetaMachine;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

/**
 * Macerator tile whose input slots process recipes from the macerator list in RecipesManager.
 */
public class TileMacerator extends TileMachine<InvSlotProcessableMetaMachine> {

    /**
     * Used when loading; the slots are built after the saved tier is read.
     */
    public TileMacerator() {
    }

    public TileMacerator(int typeMeta) {
        // 3 EU per tick for 100 ticks, tier from the meta capped at 3. Tier 3, for example, gives
        // nine input slots and a 300 EU store.
        super(3, 100, typeMeta, 3);
    }

    @Override
    public InvSlotProcessableMetaMachine createInputSlots(int amountSlots) {
        return new InvSlotProcessableMetaMachine(this, "input", amountSlots, RecipesManager.getInstance().macerator);
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.operationsBoost, MetaUpgradableProperty.autoCobblestone);
    }

    @Override
    public String func_145825_b() {
        // The name key carries the tier, e.g. "macerator.tier1".
        return "macerator.tier" + this.tier;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerMachine<>(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client screen wraps the same container as the server side.
        return new GuiMacerator((ContainerMachine) this.getServerGuiElement(player));
    }
}
