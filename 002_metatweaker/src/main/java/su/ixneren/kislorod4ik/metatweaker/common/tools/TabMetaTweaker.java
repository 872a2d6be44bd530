/*
 * Declares a creative tab labelled metatweaker.tools whose icon item is taken from the dire
 * crafting block.
 */
package su.ixneren.kislorod4ik.metatweaker.common.tools;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class TabMetaTweaker {
    public static CreativeTabs TOOLS = new CreativeTabs("metatweaker.tools") {

        @SideOnly(Side.CLIENT)
        @Override
        public Item func_78016_d() {
            // Reads the field at call time, so ToolsRegister.init must have assigned it first.
            return Item.func_150898_a(ToolsRegister.BLOCK_DIRE_CRAFTING);
        }

    };
}
