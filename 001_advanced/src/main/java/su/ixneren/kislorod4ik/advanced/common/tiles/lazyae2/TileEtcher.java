/*
 * Etcher tile of the LazyAE2 family: it has locked input slots and overrides the group operation,
 * so recipes are matched across all input slots through the inherited many-input search. The
 * server container and the client screen form a pair, and the screen wraps a newly built
 * container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.lazyae2;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.lazyae2.GuiEtcher;
import su.ixneren.kislorod4ik.advanced.common.containers.lazyae2.ContainerEtcher;
import su.ixneren.kislorod4ik.advanced.common.invslot.lazyae2.InvSlotProcessableEtcher;

/**
 * LazyAE2 etcher: the items of one RecipesManager.etcher recipe, in any input slots, become its output.
 */
public class TileEtcher extends TileBaseLazyae2LockedMachine<InvSlotProcessableEtcher> {

    public TileEtcher() {
    }

    public TileEtcher(int tier) {
        super(tier);
    }

    @Override
    public InvSlotProcessableEtcher createInputSlots(int amountSlots) {
        return new InvSlotProcessableEtcher(this, "input", amountSlots);
    }

    @Override
    protected Operation getGroupOperation() {
        // Passes the static recipe list of the etcher slot class; if that list is null, the search
        // returns null and no work starts.
        return findManyInputOperation(InvSlotProcessableEtcher.recipes);
    }

    @Override
    public String func_145825_b() {
        // Tier 3 gives the name etcher.tier3.
        return "etcher.tier" + this.tier;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerEtcher(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiEtcher((ContainerEtcher) getServerGuiElement(player));
    }
}
