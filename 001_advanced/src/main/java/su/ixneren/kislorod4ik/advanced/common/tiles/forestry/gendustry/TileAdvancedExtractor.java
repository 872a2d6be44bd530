/*
 * Builds a one-slot DNA producer on the shared Gendustry mechanism. The input slot accepts an item
 * only when FluidRecipesManager.getDNAFromInput gives a fluid for it, and getProduct uses the same
 * lookup, so every accepted item has a product. A special slot accepts only stacks matching
 * ModuleGendustry.labWareStack, which makes each operation consume one labware item. Energy,
 * operation length and tank size are read from ForestryAddonConfig.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry.gendustry;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.common.invslot.forestry.InvSlotGendustrySpecialProcessable;
import su.ixneren.kislorod4ik.advanced.common.invslot.forestry.InvSlotProcessableBaseGendustry;
import su.ixneren.kislorod4ik.advanced.modules.ModuleGendustry;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.forestry.ForestryAddonConfig;

import team.luxinfine.javagendustry.recipes.FluidRecipesManager;

public class TileAdvancedExtractor extends TileBaseGendustryMechanism<InvSlotProcessableBaseGendustry> {

    /**
     * Static finals are read once when the class loads; config changes made afterwards do not
     * reach these machines.
     */
    private static final int DEFAULT_OPERATION_LENGTH = ForestryAddonConfig.AdvancedExtractor.defaultOperationLength;
    private static final double DEFAULT_ENERGY_CAPACITY = ForestryAddonConfig.AdvancedExtractor.defaultEnergyCapacity;
    private static final int DEFAULT_TANK_CAPACITY = ForestryAddonConfig.AdvancedExtractor.tankCapacity;

    public TileAdvancedExtractor() {
        super(DEFAULT_ENERGY_CAPACITY, DEFAULT_OPERATION_LENGTH, DEFAULT_TANK_CAPACITY);
    }

    @Override
    protected ItemStack getProxyStack() {
        return new ItemStack(ModuleGendustry.blockAdvancedExtractor);
    }

    @Override
    public InvSlotProcessableBaseGendustry createInputSlots(int amountSlots) {
        // The amountSlots argument is ignored; the slot always holds one stack.
        return new InvSlotProcessableBaseGendustry(this, "input", 1, (stack) -> FluidRecipesManager.getDNAFromInput(stack, false) != null);
    }

    @Override
    public InvSlotGendustrySpecialProcessable createSpecialSlots() {
        // When ModuleGendustry.labWareStack is null, the filter rejects every stack, so nothing
        // can be placed in the labware slot.
        return new InvSlotGendustrySpecialProcessable(this, 1, (stack) -> stack != null && ModuleGendustry.labWareStack != null && stack.func_77969_a(ModuleGendustry.labWareStack));
    }

    @Override
    protected FluidStack getProduct(ItemStack input) {
        return FluidRecipesManager.getDNAFromInput(input, false);
    }
}
