// Stand-in for IC2's Info: fuel values, taken from the furnace's burn times.
package ic2.api.info;

import net.minecraft.tileentity.TileEntityFurnace;

public class Info {
    public static IFuelValueProvider itemFuel = (stack, allowLava) -> stack == null ? 0 : TileEntityFurnace.func_145952_a(stack);
}
