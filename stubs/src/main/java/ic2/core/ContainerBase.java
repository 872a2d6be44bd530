// Stand-in for IC2's ContainerBase: a container over an inventory (possibly null) with shift-click between its slots and the player's; the tile fields it names reach the client tile while open.
package ic2.core;

import ic2.core.network.NetworkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;

public abstract class ContainerBase<T extends IInventory> extends Container {
    public final T base;

    public ContainerBase(T base) {
        this.base = base;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return base == null || base.func_70300_a(player);
    }

    /** Moves a stack between the player's slots and the others. */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = (Slot) field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) return null;
        ItemStack stack = slot.func_75211_c();
        ItemStack original = stack.func_77946_l();
        boolean fromPlayer = slot.field_75224_c == player.field_71071_by;
        for (Object o : field_75151_b) {
            Slot target = (Slot) o;
            if (stack.field_77994_a <= 0) break;
            if (target == slot || (target.field_75224_c == player.field_71071_by) == fromPlayer || !target.func_75214_a(stack)) continue;
            ItemStack here = target.func_75211_c();
            int limit = Math.min(target.func_75219_a(), stack.func_77976_d());
            if (here == null) {
                ItemStack put = stack.func_77946_l();
                put.field_77994_a = Math.min(limit, stack.field_77994_a);
                stack.field_77994_a -= put.field_77994_a;
                target.func_75215_d(put);
            } else if (here.func_77969_a(stack) && Objects.equals(here.func_77978_p(), stack.func_77978_p()) && here.field_77994_a < limit) {
                int move = Math.min(limit - here.field_77994_a, stack.field_77994_a);
                here.field_77994_a += move;
                stack.field_77994_a -= move;
                target.func_75218_e();
            }
        }
        if (stack.field_77994_a == original.field_77994_a) return null;
        if (stack.field_77994_a <= 0) slot.func_75215_d(null);
        else slot.func_75218_e();
        return null;
    }

    /** On the server, also sends the tile fields this container names to the client copy of the tile. */
    @Override
    public void func_75142_b() {
        super.func_75142_b();
        if (base instanceof TileEntity te && te.func_145831_w() instanceof WorldServer world)
            NetworkManager.updateNetworkedFields(te, world.clientTile(te.field_145851_c, te.field_145848_d, te.field_145849_e), getNetworkedFields());
    }

    public List<String> getNetworkedFields() {
        return new ArrayList<>();
    }
}
