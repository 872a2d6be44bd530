package su.ixneren.kislorod4ik.advanced.common.tiles.interfaces;

import cpw.mods.fml.common.Optional;

import net.minecraft.world.World;

import thaumcraft.api.crafting.IInfusionStabiliser;

/**
 * striprefs lets this interface load without Thaumcraft by stripping the stabiliser interface.
 */
@Optional.Interface(modid = "Thaumcraft", iface = "thaumcraft.api.crafting.IInfusionStabiliser", striprefs = true)
public interface IBlockMatrixStabilizer extends IInfusionStabiliser {

    /**
     * This method should return the strength of this block.
     * Only a positive strength stabilizes infusion.
     *
     * @return this block's strength
     */
    int getStrength();

    /**
     * Checks whether this block stabilizes infusion.
     *
     * @return whether the strength of this block is positive
     */
    @Override
    default boolean canStabaliseInfusion(World world, int x, int y, int z) {
        // Zero or negative strength never stabilises, and the position arguments are ignored.
        return getStrength() > 0;
    }
}
