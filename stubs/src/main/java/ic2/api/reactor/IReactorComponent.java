// Stand-in for IC2's IReactorComponent: an item that works inside a reactor grid, run by the reactor in its heat and energy passes.
package ic2.api.reactor;

import net.minecraft.item.ItemStack;

public interface IReactorComponent {
    /** One pass over this component at x,y of the reactor's grid: the heat pass when heatRun, else the energy pass. */
    void processChamber(IReactor reactor, ItemStack stack, int x, int y, boolean heatRun);
}
