// Stand-in for FML's FMLNetworkHandler: opens a mod GUI in-process: server Container from the mod's IGuiHandler, then the client screen.
package cpw.mods.fml.common.network.internal;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

import java.util.List;

public class FMLNetworkHandler {
    /** The (single) player on the stand-in server, or null. */
    public static EntityPlayerMP serverPlayer() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null) return null;
        List<EntityPlayerMP> players = server.func_71203_ab().field_72404_b;
        return players.isEmpty() ? null : players.get(0);
    }

    /** The client player, or null before the client world is open. */
    public static EntityPlayer clientPlayer() {
        return Minecraft.func_71410_x().field_71439_g;
    }

    public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        // A mod without a handler throws here, where FML opens nothing and returns.
        if (handler == null) throw new IllegalStateException("No GUI handler registered for " + mod);
        if (player instanceof EntityPlayerMP mp) {
            Object element = FMLCommonHandler.instance().callOn(Side.SERVER, () -> handler.getServerGuiElement(id, mp, world, x, y, z));
            if (!(element instanceof Container container)) return;
            // The open container is not closed here, unlike FML, which closes it after taking the
            // next window id.
            mp.func_71117_bO();
            container.field_75152_c = mp.field_71139_cq;
            mp.field_71070_bA = container;
            // The client screen opens in-process here, where FML sends an open-GUI packet to the
            // client.
            FMLCommonHandler.instance().runOn(Side.CLIENT, () -> openClient(handler, id, x, y, z, container.field_75152_c));
            FMLCommonHandler.instance().runOn(Side.SERVER, () -> container.func_75132_a(mp));
        } else if (world.field_72995_K) {
            FMLCommonHandler.instance().runOn(Side.CLIENT, () -> openClient(handler, id, x, y, z, 0));
        }
    }

    private static void openClient(IGuiHandler handler, int id, int x, int y, int z, int windowId) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;
        Object gui = handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
        if (gui instanceof GuiContainer gc) {
            gc.field_147002_h.field_75152_c = windowId;
            mc.field_71439_g.field_71070_bA = gc.field_147002_h;
        }
        if (gui instanceof GuiScreen screen) mc.func_147108_a(screen);
    }
}
