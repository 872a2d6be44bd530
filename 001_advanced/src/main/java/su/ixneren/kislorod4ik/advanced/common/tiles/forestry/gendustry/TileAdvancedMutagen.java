/*
 * Builds a mutagen producer on the shared Gendustry mechanism, using
 * FluidRecipesManager.getMutagenFromInput both to filter the input slot and to pick the fluid
 * made. Like the liquifier, it has no labware slot. Its input slot holds six stacks instead of
 * one.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.forestry.InvSlotProcessableBaseGendustry;
import su.ixneren.kislorod4ik.advanced.modules.ModuleGendustry;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.ForestryAddonConfig;

import team.luxinfine.javagendustry.recipes.FluidRecipesManager;

public class TileAdvancedMutagen extends TileBaseGendustryMechanism<InvSlotProcessableBaseGendustry> {

    /**
     * Read once from the config when the class loads.
     */
    private static final int DEFAULT_OPERATION_LENGTH = ForestryAddonConfig.AdvancedMutagen.defaultOperationLength;
    private static final double DEFAULT_ENERGY_CAPACITY = ForestryAddonConfig.AdvancedMutagen.defaultEnergyCapacity;
    private static final int DEFAULT_TANK_CAPACITY = ForestryAddonConfig.AdvancedMutagen.tankCapacity;

    public TileAdvancedMutagen() {
        super(DEFAULT_ENERGY_CAPACITY, DEFAULT_OPERATION_LENGTH, DEFAULT_TANK_CAPACITY);
    }

    @Override
    protected ItemStack getProxyStack() {
        return new ItemStack(ModuleGendustry.blockAdvancedMutagen);
    }

    @Override
    public InvSlotProcessableBaseGendustry createInputSlots(int amountSlots) {
        // The amountSlots argument is ignored; the slot size is fixed at 6.
        return new InvSlotProcessableBaseGendustry(this, "input", 6, (stack) -> FluidRecipesManager.getMutagenFromInput(stack, false) != null);
    }

    @Override
    protected FluidStack getProduct(ItemStack input) {
        return FluidRecipesManager.getMutagenFromInput(input, false);
    }
}
