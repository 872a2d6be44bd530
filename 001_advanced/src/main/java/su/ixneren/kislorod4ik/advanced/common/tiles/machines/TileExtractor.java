/*
 * Defines a tiered extractor machine tile. Its input slots are tied to the extractor recipe list
 * from the RecipesManager singleton, with a generic machine container on the server and an
 * extractor screen on the client.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiExtractor;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableMetaMachine;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;

public class TileExtractor extends TileMachine<InvSlotProcessableMetaMachine> {

    /**
     * Leaves all setup to the superclass's no-argument constructor, unlike the typeMeta form
     * below.
     */
    public TileExtractor() {
    }

    public TileExtractor(int typeMeta) {
        super(3, 100, typeMeta, 3);
    }

    @Override
    public InvSlotProcessableMetaMachine createInputSlots(int amountSlots) {
        return new InvSlotProcessableMetaMachine(this, "input", amountSlots, RecipesManager.getInstance().extractor);
    }

    @Override
    public String func_145825_b() {
        // Tier 1, for example, gives extractor.tier1.
        return "extractor.tier" + this.tier;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerMachine<>(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The cast holds because getServerGuiElement returns a ContainerMachine.
        return new GuiExtractor((ContainerMachine) this.getServerGuiElement(player));
    }
}
