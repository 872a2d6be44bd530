/*
 * Server handler that turns a mob name from the client into a new mob soul stack. The stack's NBT
 * Name tag holds that name, and the stack is added to the inventory or dropped when the inventory
 * is full.
 */
package su.ixneren.kislorod4ik.advanced.common.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;
import net.minecraft.entity.player.EntityPlayerMP;
import com.brandon3055.draconicevolution.common.ModItems;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.item.ItemStack;
import su.ixneren.kislorod4ik.advanced.common.items.misc.ItemMurderSimulator;

@Data
@ElegantPacket
public final class C2SGiveMobSoul implements ClientToServerPacket {
    private final String mobName;

    /**
     * Gives the player holding the murder simulator a Draconic Evolution mob soul of the named
     * entity; names unknown to EntityList are ignored.
     */
    public void onReceive(EntityPlayerMP player) {
        // Both the held item and the name are checked on the server. Any other held item, or a
        // null or unregistered name, ends the handler with nothing given.
        ItemStack held = player.func_71045_bC();
        if (held == null || !(held.func_77973_b() instanceof ItemMurderSimulator)
            || mobName == null || !EntityList.field_75625_b.containsKey(mobName)) return;
        ItemStack soul = new ItemStack(ModItems.mobSoul);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("Name", mobName);
        soul.func_77982_d(tag);
        if (!player.field_71071_by.func_70441_a(soul)) {
            player.func_71019_a(soul, false);
        }
        player.field_71069_bz.func_75142_b();
    }
}
