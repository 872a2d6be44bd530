// Stand-in for MineFactory Reloaded's mod class: registers its steam and biofuel fluids at pre-init, as MFR does.
package powercrystals.minefactoryreloaded;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

@Mod(modid = "MineFactoryReloaded", name = "MineFactory Reloaded", version = "standin")
public class MineFactoryReloadedCore {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        FluidRegistry.registerFluid(new Fluid("steam"));
        FluidRegistry.registerFluid(new Fluid("biofuel"));
    }
}
