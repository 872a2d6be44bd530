/*
 * Client command /mtname that copies a key line for the held item to the system clipboard and
 * echoes it in chat. It acts on mc.field_71439_g, never looks at sender, and places the text on
 * the clipboard through AWT's Toolkit.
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

public class CommandGetItemName extends CommandBase {
    @Override
    public String func_71517_b() {
        return "mtname";
    }

    @Override
    public String func_71518_a(ICommandSender p_71518_1_) {
        return "/mtname";
    }

    @Override
    public int func_82362_a() {
        return 0;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        ItemStack heldItem = player.func_70694_bm();

        if (heldItem != null) {
            // The key is func_77977_a() plus .name. Any arguments are joined by single spaces
            // after an equals sign, e.g. args Iron and Sword give <key>.name=Iron Sword, a
            // key=value line.
            String unlocalizedName = heldItem.func_77977_a() + ".name";

            if (args.length > 0) {
                unlocalizedName += "=" + String.join(" ", args);
            }

            // The clipboard owner is null, so nothing is notified when another program replaces
            // the text.
            Toolkit.getDefaultToolkit()
                .getSystemClipboard()
                .setContents(new StringSelection(unlocalizedName), null);

            player.func_145747_a(new ChatComponentText("§aUnlocalized name скопирован в буфер обмена§f:"));
            player.func_145747_a(new ChatComponentText("§e" + unlocalizedName));
        } else {
            // With an empty hand nothing is copied, and the clipboard keeps its previous contents.
            player.func_145747_a(new ChatComponentText("§cВ руке нет предмета."));
        }


    }
}
