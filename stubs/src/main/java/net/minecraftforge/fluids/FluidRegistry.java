// Stand-in for Forge's FluidRegistry: holds registered fluids by name and id (water and lava built in).
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FluidRegistry {
    private static final Map<String, Fluid> FLUIDS = new LinkedHashMap<>();
    private static final Map<String, Integer> IDS = new LinkedHashMap<>();
    private static final Map<Integer, Fluid> BY_ID = new LinkedHashMap<>();

    public static final Fluid WATER = new Fluid("water");
    public static final Fluid LAVA = new Fluid("lava");

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    private FluidRegistry() {}

    public static boolean registerFluid(Fluid fluid) {
        if (FLUIDS.containsKey(fluid.getName())) return false;
        // No registration event is posted, and ids are never remapped from world data, unlike
        // Forge.
        int id = IDS.size() + 1;
        FLUIDS.put(fluid.getName(), fluid);
        IDS.put(fluid.getName(), id);
        BY_ID.put(id, fluid);
        return true;
    }

    public static Fluid getFluid(String name) { return name == null ? null : FLUIDS.get(name); }
    public static Fluid getFluid(int id) { return BY_ID.get(id); }
    public static int getFluidID(String name) { Integer id = name == null ? null : IDS.get(name); return id == null ? -1 : id; }
    public static String getFluidName(Fluid fluid) { return fluid == null ? null : fluid.getName(); }
    public static String getFluidName(FluidStack stack) { return stack == null ? null : getFluidName(stack.getFluid()); }
    public static FluidStack getFluidStack(String name, int amount) {
        Fluid fluid = getFluid(name);
        return fluid == null ? null : new FluidStack(fluid, amount);
    }
}
