// Stand-in for Thaumcraft's IInfusionStabiliser: a block that may steady an infusion.
package thaumcraft.api.crafting;

import net.minecraft.world.World;

public interface IInfusionStabiliser {
    boolean canStabaliseInfusion(World world, int x, int y, int z);
}
