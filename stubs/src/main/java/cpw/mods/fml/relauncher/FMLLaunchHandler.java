// Stand-in for FML's FMLLaunchHandler: the side the game was launched as (this host is a client), which Mixin asks for.
package cpw.mods.fml.relauncher;

public class FMLLaunchHandler {
    public static Side side() {
        return Side.CLIENT;
    }
}
