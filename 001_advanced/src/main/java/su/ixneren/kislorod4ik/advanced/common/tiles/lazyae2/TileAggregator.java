/*
 * Aggregator tile of the LazyAE2 family: it supplies its own input slot group and overrides the
 * group operation, so recipes are matched across all input slots through the inherited many-input
 * search. The server container and the client screen form a pair, and the screen wraps a newly
 * built container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.lazyae2.GuiAggregator;
import su.ixneren.kislorod4ik.advanced.common.containers.lazyae2.ContainerAggregator;
import su.ixneren.kislorod4ik.advanced.common.invslot.lazyae2.InvSlotProcessableAggregator;

/**
 * LazyAE2 aggregator: the items of one RecipesManager.aggregator recipe, in any input slots, become its output.
 */
public class TileAggregator extends TileBaseLazyae2LockedMachine<InvSlotProcessableAggregator> {

    public TileAggregator() {
    }

    public TileAggregator(int tier) {
        super(tier);
    }

    @Override
    public InvSlotProcessableAggregator createInputSlots(int amountSlots) {
        return new InvSlotProcessableAggregator(this, "input", amountSlots);
    }

    @Override
    protected Operation getGroupOperation() {
        // Passes the static recipe list of the aggregator slot class; if that list is null, the
        // search returns null and no work starts.
        return findManyInputOperation(InvSlotProcessableAggregator.recipes);
    }

    @Override
    public String func_145825_b() {
        // Tier 1 gives the name aggregator.tier1.
        return "aggregator.tier" + this.tier;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAggregator(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAggregator((ContainerAggregator) getServerGuiElement(player));
    }
}
