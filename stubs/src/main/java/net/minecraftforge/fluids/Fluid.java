// Stand-in for Forge's Fluid: a named fluid with its id from FluidRegistry, localized name, icons and block.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

/**
 * Keeps only the name, unlocalized name, icons and block, while Forge's Fluid also carries
 * luminosity, density, temperature, viscosity and a gaseous flag.
 */
public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;
    protected IIcon stillIcon, flowingIcon;
    protected Block block;

    public Fluid(String fluidName) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
        this.unlocalizedName = fluidName;
    }

    public final String getName() { return fluidName; }
    public final int getID() { return FluidRegistry.getFluidID(fluidName); }

    public Fluid setUnlocalizedName(String name) { this.unlocalizedName = name; return this; }
    public String getUnlocalizedName() { return "fluid." + unlocalizedName; }
    public String getLocalizedName() { return StatCollector.func_74838_a(getUnlocalizedName()); }
    public String getLocalizedName(FluidStack stack) { return getLocalizedName(); }

    public Fluid setBlock(Block block) { this.block = block; return this; }
    public Fluid setStillIcon(IIcon icon) { stillIcon = icon; return this; }
    public Fluid setFlowingIcon(IIcon icon) { flowingIcon = icon; return this; }
    public IIcon getIcon() { return stillIcon; }
}
