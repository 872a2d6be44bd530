/*
 * Plain data holder for one stabilizer recipe: a core item, ordered item inputs, optional fluid
 * inputs, an output, energy per tick and a tick rate. Lombok generates the annotated getters and
 * both constructors. The all-arguments constructor takes the fields in declaration order, and
 * ZenNeutroniumStabilizer relies on that order.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.avaritia.stabilizer;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import su.ixneren.kislorod4ik.advanced.tweaker.api.IRecipeManyInput;

@NoArgsConstructor
@AllArgsConstructor
public class NeutroniumStabilizerRecipe implements IRecipeManyInput {

    /**
     * Предмет-ядро
     */
    @Getter
    public ItemStack coreInput;

    /**
     * Предметы-вводы
     */
    @Getter
    public ItemStack[] inputStacks;

    /**
     * Жидкости-вводы
     */
    @Getter
    public FluidStack[] inputFluids;

    @Override
    public ItemStack getOutputStack() {
        return this.outputStack.func_77946_l();
    }

    /**
     * Предмет-выход
     */
    public ItemStack outputStack;

    /**
     * Энергия за тик для крафта
     */
    @Getter
    public double energyPerTick;

    /**
     * Скорость крафта
     */
    @Getter
    public int tickRate;

    /**
     * Null and zero-length arrays both count as no fluids.
     */
    public boolean isEmptyFluids() {
        return inputFluids == null || inputFluids.length == 0;
    }

}
