/*
 * Runs a recycler machine in which getOperation decides, for each input stack, how many items one
 * operation uses and what it gives. Items with a match in the shared RecipesManager recycler list
 * use that recipe's output. Any other accepted item gives an operation with a count of 1 and an
 * output chosen by a roll on the world's random source. runsOperations returning true and the
 * overridden getOperation hook this into TileMachine's processing, while the rest supplies
 * recycler input slots, the operationsBoost upgrade and the screen.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.Ic2Items;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiRecycler;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableRecycler;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

/**
 * Recycler tile: takes any item except upgrades; an item with a recipe in RecipesManager.recycler
 * gives that recipe's output, any other gives scrap one time in SCRAP_CHANCE.
 */
public class TileRecycler extends TileMachine<InvSlotProcessableRecycler> {

    /**
     * Bound of the scrap roll: nextInt(8) returns 0 to 7, and only 0 counts, a 1 in 8 chance.
     */
    public static final int SCRAP_CHANCE = 8;

    public TileRecycler() {
    }

    public TileRecycler(int typeMeta) {
        super(1, 45, typeMeta, 3);
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    @Override
    protected Operation getOperation(ItemStack input) {
        // Null stacks, stacks whose field_77994_a is 0 or less, and items the input slots reject
        // give no operation at all.
        if (input == null || input.field_77994_a <= 0 || !inputSlots.accepts(input)) return null;
        IRecipe recipe = RecipesManager.getInstance().recycler.getOutputFor(input);
        if (recipe != null) {
            // Uses the recipe input's field_77994_a as the count, raised to at least 1 so a recipe
            // listing 0 still gives a count of 1.
            return new Operation(Math.max(1, recipe.getInputStack().field_77994_a), recipe.getOutputStack());
        }
        // When field_145850_b is null the roll is skipped and the result is no scrap. The roll is
        // made again on each call, so the same item can get a different result each time.
        boolean scrap = field_145850_b != null && field_145850_b.field_73012_v.nextInt(SCRAP_CHANCE) == 0;
        // A failed roll gives an operation with a count of 1 and a null output.
        return new Operation(1, scrap ? Ic2Items.scrap.func_77946_l() : null);
    }

    @Override
    public InvSlotProcessableRecycler createInputSlots(int amountSlots) {
        return new InvSlotProcessableRecycler(this, "input", amountSlots);
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        return EnumSet.of(MetaUpgradableProperty.operationsBoost);
    }

    @Override
    public String func_145825_b() {
        return "recycler.tier" + this.tier;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerMachine<>(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiRecycler((ContainerMachine) this.getServerGuiElement(player));
    }
}
