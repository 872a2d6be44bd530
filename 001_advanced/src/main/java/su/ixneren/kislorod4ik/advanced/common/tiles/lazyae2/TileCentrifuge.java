/*
 * Centrifuge tile of the LazyAE2 family: it adds only its input slot group, a tiered name and its
 * container and screen pair. Energy use, operation length, the four upgrade slots and the
 * operations boost come from TileBaseLazyae2Machine, and item matching is done by the slot group.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.lazyae2.GuiCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.containers.lazyae2.ContainerCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableMetaMachine;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

/**
 * LazyAE2 centrifuge: each input item with a recipe in RecipesManager.centrifuge becomes its output.
 */
public class TileCentrifuge extends TileBaseLazyae2Machine<InvSlotProcessableMetaMachine> {

    public TileCentrifuge() {
    }

    public TileCentrifuge(int tier) {
        super(tier);
    }

    @Override
    public InvSlotProcessableMetaMachine createInputSlots(int amountSlots) {
        // The slot group is tied to the centrifuge table fetched from the RecipesManager singleton
        // when the slots are created.
        return new InvSlotProcessableMetaMachine(this, "input", amountSlots, RecipesManager.getInstance().centrifuge);
    }

    @Override
    public String func_145825_b() {
        // Tier 2 gives the name centrifuge.tier2.
        return "centrifuge.tier" + this.tier;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerCentrifuge(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiCentrifuge((ContainerCentrifuge) getServerGuiElement(player));
    }
}
