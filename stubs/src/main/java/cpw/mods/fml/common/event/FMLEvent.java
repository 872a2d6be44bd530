// Stand-in for FML's FMLEvent: base of the lifecycle events sent to @Mod.EventHandler methods.
package cpw.mods.fml.common.event;

public class FMLEvent {
}
