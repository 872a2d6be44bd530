// Stand-in for Minecraft's EntityPlayerMP: the server player; window ids and sending container contents (kept in-process).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.network.internal.FMLNetworkHandler;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldServer;

import java.util.List;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public final MinecraftServer field_71133_b;
    public final ItemInWorldManager field_71134_c;
    public NetHandlerPlayServer field_71135_a;
    public int field_71139_cq;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, ItemInWorldManager manager) {
        super(world, profile);
        this.field_71133_b = server;
        this.field_71134_c = manager;
        manager.field_73090_b = this;
        this.field_71135_a = new NetHandlerPlayServer(server, this);
        field_71069_bz.func_75132_a(this);
    }

    /** The client player's open container when it is the same window (the loopback end of container sync). */
    private Container clientView(Container container) {
        EntityPlayer client = FMLNetworkHandler.clientPlayer();
        if (client == null || client.field_71070_bA == null) return null;
        Container c = client.field_71070_bA;
        return c.field_75152_c == container.field_75152_c && c.field_75151_b.size() == container.field_75151_b.size() ? c : null;
    }

    public void func_71117_bO() {
        field_71139_cq = field_71139_cq % 100 + 1;
    }

    public int getNextWindowId() {
        func_71117_bO();
        return field_71139_cq;
    }

    /**
     * Nothing is sent over a network here: contents are copied into the client player's open
     * container when its window id and slot count match, and dropped otherwise, unlike Minecraft,
     * which sends packets.
     */
    public void func_71110_a(Container container, List list) {
        Container client = clientView(container);
        if (client == null) return;
        for (int i = 0; i < list.size(); i++) {
            ItemStack s = (ItemStack) list.get(i);
            client.func_75141_a(i, s == null ? null : s.func_77946_l());
        }
    }

    public void func_71111_a(Container container, int slot, ItemStack stack) {
        Container client = clientView(container);
        if (client != null) client.func_75141_a(slot, stack == null ? null : stack.func_77946_l());
    }

    public void func_71112_a(Container container, int id, int value) {
        Container client = clientView(container);
        if (client != null) client.func_75137_b(id, value);
    }

    public void func_71113_k() {}

    public void func_71120_a(Container container) {
        container.func_75132_a(this);
    }

    public void func_71128_l() {
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }
}
