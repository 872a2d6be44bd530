/*
 * Key binding that asks the server to open the GUI of the item the client player is holding, if
 * that item implements IItemHasGui.
 */
package su.ixneren.kislorod4ik.advanced.manager.key;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.common.items.IItemHasGui;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SOpenItemGui;

public class KeyItemOpenGui extends KeyBindingBase {

    public KeyItemOpenGui() {
        super("key.item.open.gui", 49);
    }

    @Override
    protected boolean isActive() {
        return func_151470_d();
    }

    /**
     * Runs on the client. It returns quietly when no stack is held or when its field_77994_a is
     * not positive. Only items that implement IItemHasGui trigger a C2SOpenItemGui packet, which
     * carries the held stack.
     */
    @Override
    protected void action() {
        EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
        ItemStack stack = player.func_71045_bC();
        if (stack == null || stack.field_77994_a <= 0) return;
        if (stack.field_151002_e instanceof IItemHasGui) {
            new C2SOpenItemGui(stack).sendToServer();
        }
    }
}
