// Stand-in for EnderIO's MachineRecipeRegistry: recipes by machine name and uid, with look-up by inputs.
package crazypants.enderio.machine;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MachineRecipeRegistry {
    public static final MachineRecipeRegistry instance = new MachineRecipeRegistry();

    private final Map<String, Map<String, IMachineRecipe>> machineRecipes = new HashMap<>();

    public Map<String, IMachineRecipe> getRecipesForMachine(String machine) {
        return machineRecipes.computeIfAbsent(machine, k -> new LinkedHashMap<>());
    }

    public IMachineRecipe getRecipeForInputs(String machine, MachineRecipeInput... inputs) {
        for (IMachineRecipe recipe : getRecipesForMachine(machine).values())
            if (recipe.isRecipe(inputs)) return recipe;
        return null;
    }
}
