// Stand-in for FML's FMLCommonHandler: the FML event bus, the side (client) and the server.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    /**
     * Always CLIENT; FML gives the side the game was launched as.
     */
    public Side getSide() {
        return Side.CLIENT;
    }

    /** The side whose thread the current code stands for: CLIENT unless run through runOn/callOn(SERVER). */
    public Side getEffectiveSide() {
        return effectiveSide.get();
    }

    private final ThreadLocal<Side> effectiveSide = ThreadLocal.withInitial(() -> Side.CLIENT);

    /** Runs code as the given side's thread would (server world ticks, server packet handlers, server GUI parts). */
    public <T> T callOn(Side side, java.util.function.Supplier<T> code) {
        Side old = effectiveSide.get();
        effectiveSide.set(side);
        try {
            return code.get();
        } finally {
            effectiveSide.set(old);
        }
    }

    public void runOn(Side side, Runnable code) {
        callOn(side, () -> {
            code.run();
            return null;
        });
    }

    public MinecraftServer getMinecraftServerInstance() {
        return MinecraftServer.func_71276_C();
    }

    /**
     * Posts nothing; FML posts a PlayerChangedDimensionEvent on its bus.
     */
    public void firePlayerChangedDimensionEvent(EntityPlayer player, int fromDim, int toDim) {
    }
}
