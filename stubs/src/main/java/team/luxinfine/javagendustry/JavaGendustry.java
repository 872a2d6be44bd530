// Stand-in for Gendustry's mod class: registers its Labware item at pre-init, as Gendustry does.
package team.luxinfine.javagendustry;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;

@Mod(modid = "jgendustry", name = "Gendustry", version = "standin")
public class JavaGendustry {
    public static Item labware;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        labware = GameRegistry.registerItem(new Item().func_77655_b("gendustry.Labware"), "Labware");
    }
}
