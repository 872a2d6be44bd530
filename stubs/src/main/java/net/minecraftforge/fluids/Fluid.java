// Stand-in for Forge's Fluid: a named fluid with its properties, id from FluidRegistry, icons and block.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;
    protected IIcon stillIcon, flowingIcon;
    protected int luminosity = 0, density = 1000, temperature = 300, viscosity = 1000;
    protected boolean isGaseous;
    protected Block block;

    public Fluid(String fluidName) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
        this.unlocalizedName = fluidName;
    }

    public final String getName() { return fluidName; }
    public final int getID() { return FluidRegistry.getFluidID(fluidName); }

    public Fluid setUnlocalizedName(String name) { this.unlocalizedName = name; return this; }
    public String getUnlocalizedName() { return "fluid." + unlocalizedName; }
    public String getUnlocalizedName(FluidStack stack) { return getUnlocalizedName(); }
    public String getLocalizedName() { return StatCollector.func_74838_a(getUnlocalizedName()); }
    public String getLocalizedName(FluidStack stack) { return getLocalizedName(); }

    public Fluid setBlock(Block block) { this.block = block; return this; }
    public Block getBlock() { return block; }
    public Fluid setLuminosity(int v) { luminosity = v; return this; }
    public Fluid setDensity(int v) { density = v; return this; }
    public Fluid setTemperature(int v) { temperature = v; return this; }
    public Fluid setViscosity(int v) { viscosity = v; return this; }
    public Fluid setGaseous(boolean v) { isGaseous = v; return this; }
    public int getLuminosity() { return luminosity; }
    public int getDensity() { return density; }
    public int getTemperature() { return temperature; }
    public int getTemperature(FluidStack stack) { return temperature; }
    public int getViscosity() { return viscosity; }
    public boolean isGaseous() { return isGaseous; }
    public int getColor() { return 0xFFFFFF; }
    public int getColor(FluidStack stack) { return getColor(); }

    public Fluid setIcons(IIcon still, IIcon flowing) { stillIcon = still; flowingIcon = flowing; return this; }
    public Fluid setIcons(IIcon icon) { return setIcons(icon, icon); }
    public Fluid setStillIcon(IIcon icon) { stillIcon = icon; return this; }
    public Fluid setFlowingIcon(IIcon icon) { flowingIcon = icon; return this; }
    public IIcon getIcon() { return stillIcon; }
    public IIcon getIcon(FluidStack stack) { return getIcon(); }
    public IIcon getStillIcon() { return stillIcon; }
    public IIcon getFlowingIcon() { return flowingIcon; }
}
