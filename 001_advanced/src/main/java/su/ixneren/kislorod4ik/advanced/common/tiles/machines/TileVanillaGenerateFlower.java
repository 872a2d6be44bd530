/*
 * Runs a flower generator whose one recipe, read from RecipesManager when the class loads, both
 * filters the input slots and drives each operation. getOperation turns an accepted input stack
 * into an operation built from the recipe's input size and its current output stack. It returns
 * null for an empty or rejected input, or when the recipe gives no output. Every instance is tier
 * 0, and its GUI sits on the generic machine container.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.gui.machines.GuiVanillaGenerateFlower;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.invslot.machines.InvSlotProcessableFlowerGenerator;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipe;

public class TileVanillaGenerateFlower extends TileMachine<InvSlotProcessableFlowerGenerator> implements ITileHasBuffer {

    private static final IRecipe recipe;

    static {
        // This is read once, at class load, and every instance shares it.
        recipe = RecipesManager.getInstance().recipeFlowerGenVanilla;
    }

    public TileVanillaGenerateFlower() {
    }

    public TileVanillaGenerateFlower(int tier) {
        // Tier and maximum tier are both 0, whatever argument is passed.
        super(80, 80, 0, 0);
    }

    /**
     * createInputSlots and getOperation both get the recipe through here, so an override changes
     * both.
     */
    protected IRecipe getRecipe() {
        return recipe;
    }

    @Override
    public InvSlotProcessableFlowerGenerator createInputSlots(int amountSlots) {
        return new InvSlotProcessableFlowerGenerator(this, "input", amountSlots, getRecipe());
    }

    @Override
    protected boolean runsOperations() {
        return true;
    }

    /**
     * The recipe's input (dirt) gives a drop rolled from the generator's flower table; nothing
     * runs while the table is empty.
     */
    @Override
    protected Operation getOperation(ItemStack input) {
        if (input == null || !inputSlots.accepts(input)) return null;
        ItemStack drop = getRecipe().getOutputStack();
        // The first argument is the recipe input's stack size, raised to at least 1: a size of 0
        // gives 1, and 4 stays 4.
        return drop == null ? null : new Operation(Math.max(1, getRecipe().getInputStack().field_77994_a), drop);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        // Processing is not among these, so processing upgrades have no effect here.
        return EnumSet.of(UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage, UpgradableProperty.ItemConsuming, UpgradableProperty.ItemProducing);
    }

    @Override
    public Set<MetaUpgradableProperty> getMetaUpgradableProperties() {
        // Unlimited energy and extra operations are the only meta upgrades.
        return EnumSet.of(MetaUpgradableProperty.infEnergy, MetaUpgradableProperty.operationsBoost);
    }

    @Override
    public String func_145825_b() {
        return "vanillagenerateflower";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerMachine<>(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // A raw cast, since getServerGuiElement always returns a ContainerMachine.
        return new GuiVanillaGenerateFlower((ContainerMachine)getServerGuiElement(player));
    }
}
