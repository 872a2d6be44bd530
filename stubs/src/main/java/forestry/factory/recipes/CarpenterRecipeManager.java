// Stand-in for Forestry's CarpenterRecipeManager: the fluids carpenter recipes use.
package forestry.factory.recipes;

import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.fluids.Fluid;

public class CarpenterRecipeManager {
    private static final Set<Fluid> recipeFluids = new HashSet<>();

    public static Set<Fluid> getRecipeFluids() {
        return recipeFluids;
    }
}
