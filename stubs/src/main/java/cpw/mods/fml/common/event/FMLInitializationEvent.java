// Stand-in for FML's FMLInitializationEvent: a lifecycle event without data.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLStateEvent {
}
