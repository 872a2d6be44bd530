// Stand-in for FML's FMLPostInitializationEvent: a lifecycle event without data.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent extends FMLStateEvent {
}
