// Stand-in for IC2's BlocksItems: IC2's fluids, created and registered with the FluidRegistry on first use.
package ic2.core.init;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class BlocksItems {
    private static final Map<InternalName, Fluid> fluids = new EnumMap<>(InternalName.class);

    public static Fluid getFluid(InternalName name) {
        return fluids.computeIfAbsent(name, n -> {
            String id = "ic2" + n.name().substring("fluid".length()).toLowerCase();
            Fluid existing = FluidRegistry.getFluid(id);
            if (existing != null) return existing;
            Fluid fluid = new Fluid(id);
            FluidRegistry.registerFluid(fluid);
            return fluid;
        });
    }
}
