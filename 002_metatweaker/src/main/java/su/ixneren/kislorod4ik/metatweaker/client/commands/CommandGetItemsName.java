/*
 * Client command /mtnames that copies one key line for every stack in mc.field_71439_g's inventory
 * array to the clipboard. Each non-null stack adds func_77977_a() plus .name= and a newline,
 * leaving room for a value after the equals sign.
 */
package su.ixneren.kislorod4ik.metatweaker.client.commands;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

public class CommandGetItemsName  extends CommandBase {
    @Override
    public String func_71517_b() {
        return "mtnames";
    }

    @Override
    public String func_71518_a(ICommandSender p_71518_1_) {
        return "/mtnames";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

        StringBuilder text = new StringBuilder();
        // Null slots are skipped. Stacks of the same item are not merged, so two such stacks give
        // two identical lines.
        for (ItemStack stack : player.field_71071_by.field_70462_a) {
            if (stack != null) {
                text.append(stack.func_77977_a()).append(".name=\n");
            }
        }

        // An empty builder means every slot was null; the clipboard is then left as it was, and a
        // red message is shown instead.
        if (text.length() > 0) {
            Toolkit.getDefaultToolkit()
                .getSystemClipboard()
                .setContents(new StringSelection(text.toString()), null);

            player.func_145747_a(new ChatComponentText("§aОба, у вас всё в буфер обмена §d:)"));
        } else {
            player.func_145747_a(new ChatComponentText("§cНету предметов в инвенторе"));
        }


    }
}
