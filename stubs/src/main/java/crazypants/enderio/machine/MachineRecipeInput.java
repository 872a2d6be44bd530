// Stand-in for EnderIO's MachineRecipeInput: a stack in a machine slot.
package crazypants.enderio.machine;

import net.minecraft.item.ItemStack;

public class MachineRecipeInput {
    public final int slotNumber;
    public final ItemStack item;

    public MachineRecipeInput(int slotNumber, ItemStack item) {
        this.slotNumber = slotNumber;
        this.item = item;
    }
}
