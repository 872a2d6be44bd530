// Stand-in for FML's FMLLoadCompleteEvent: a lifecycle event without data.
package cpw.mods.fml.common.event;

public class FMLLoadCompleteEvent extends FMLStateEvent {
}
