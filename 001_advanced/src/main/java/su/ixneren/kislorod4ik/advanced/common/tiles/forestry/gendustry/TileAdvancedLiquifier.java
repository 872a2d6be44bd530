/*
 * Builds a one-slot protein producer on the shared Gendustry mechanism, using
 * FluidRecipesManager.getProteinFromInput both to filter the input slot and to pick the fluid
 * made. It does not override createSpecialSlots, so it has no labware slot and its operations need
 * nothing besides the input item.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.forestry.InvSlotProcessableBaseGendustry;
import su.ixneren.kislorod4ik.advanced.modules.ModuleGendustry;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.ForestryAddonConfig;

import team.luxinfine.javagendustry.recipes.FluidRecipesManager;

public class TileAdvancedLiquifier extends TileBaseGendustryMechanism<InvSlotProcessableBaseGendustry> {

    /**
     * Read once from the config when the class loads.
     */
    private static final int DEFAULT_OPERATION_LENGTH = ForestryAddonConfig.AdvancedLiquifier.defaultOperationLength;
    private static final double DEFAULT_ENERGY_CAPACITY = ForestryAddonConfig.AdvancedLiquifier.defaultEnergyCapacity;
    private static final int DEFAULT_TANK_CAPACITY = ForestryAddonConfig.AdvancedLiquifier.tankCapacity;

    public TileAdvancedLiquifier() {
        super(DEFAULT_ENERGY_CAPACITY, DEFAULT_OPERATION_LENGTH, DEFAULT_TANK_CAPACITY);
    }

    @Override
    protected ItemStack getProxyStack() {
        return new ItemStack(ModuleGendustry.blockAdvancedLiquifier);
    }

    @Override
    public InvSlotProcessableBaseGendustry createInputSlots(int amountSlots) {
        // The amountSlots argument is ignored; the slot always holds one stack.
        return new InvSlotProcessableBaseGendustry(this, "input", 1, ( stack) -> FluidRecipesManager.getProteinFromInput(stack, false) != null);
    }

    @Override
    protected FluidStack getProduct(ItemStack input) {
        // Matches the input filter, so any item the slot accepted yields a fluid.
        return FluidRecipesManager.getProteinFromInput(input, false);
    }
}
