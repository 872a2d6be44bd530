/*
 * Energizer tile of the LazyAE2 family: it adds only its input slot group, a tiered name and its
 * container and screen pair. Energy use, operation length, the four upgrade slots and the
 * operations boost come from TileBaseLazyae2Machine, and item matching is done by the slot group.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.lazyae2.GuiEnergizer;
import su.ixneren.kislorod4ik.advanced.common.containers.lazyae2.ContainerEnergizer;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableMetaMachine;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

/**
 * LazyAE2 energizer: each input item with a recipe in RecipesManager.energizer becomes its output.
 */
public class TileEnergizer extends TileBaseLazyae2Machine<InvSlotProcessableMetaMachine> {

    public TileEnergizer() {
    }

    public TileEnergizer(int tier) {
        super(tier);
    }

    @Override
    public InvSlotProcessableMetaMachine createInputSlots(int amountSlots) {
        // The slot group is tied to the energizer table fetched from the RecipesManager singleton
        // when the slots are created.
        return new InvSlotProcessableMetaMachine(this, "input", amountSlots, RecipesManager.getInstance().energizer);
    }

    @Override
    public String func_145825_b() {
        // Tier 0 gives the name energizer.tier0.
        return "energizer.tier" + this.tier;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerEnergizer(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiEnergizer((ContainerEnergizer) getServerGuiElement(player));
    }
}
