// Stand-in for EnderIO's VanillaSmeltingRecipe: furnace smelting in the alloy smelter (matches nothing here).
package crazypants.enderio.machine.alloy;

import crazypants.enderio.machine.IMachineRecipe;
import crazypants.enderio.machine.MachineRecipeInput;

public class VanillaSmeltingRecipe implements IMachineRecipe {
    public String getUid() {
        return "VanillaSmeltingRecipe";
    }

    public boolean isRecipe(MachineRecipeInput... inputs) {
        return false;
    }

    public ResultStack[] getCompletedResult(float chance, MachineRecipeInput... inputs) {
        return new ResultStack[0];
    }
}
