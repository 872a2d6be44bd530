// Stand-in for EnderIO's IMachineRecipe: a machine recipe that checks inputs and gives results.
package crazypants.enderio.machine;

import net.minecraft.item.ItemStack;

public interface IMachineRecipe {
    String getUid();

    boolean isRecipe(MachineRecipeInput... inputs);

    ResultStack[] getCompletedResult(float chance, MachineRecipeInput... inputs);

    class ResultStack {
        public final ItemStack item;

        public ResultStack(ItemStack item) {
            this.item = item;
        }
    }
}
