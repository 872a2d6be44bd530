package su.ixneren.kislorod4ik.advanced.common.items.itemsblock;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.utils.Utils;

/**
 * Базовый ItemBlock для всех машин мода.
 *
 * Обрабатывает:
 * - отображение имени через {@code subNames} (шаблоны имён)
 * - добавление lore (описания) из {@link BaseBlockMachine#addLore}
 */
public class ItemBlockBaseMachine extends ItemBlock {

    /**
     * Ссылка на блок как {@link BaseBlockMachine}, чтобы не кастовать каждый раз.
     */
    public final BaseBlockMachine base;

    /**
     * @param block блок машины
     */
    public ItemBlockBaseMachine(Block block) {
        super(block);
        // The cast requires the block to be a BaseBlockMachine; any other block throws
        // ClassCastException when the item is built.
        this.base = (BaseBlockMachine) block;
        // Max damage 0 together with subtypes lets the damage value act purely as meta for naming
        // and tiers.
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @Override
    public int func_77647_b(int par1) {
        // Passes the item meta through unchanged, so the placed block gets the same metadata as
        // the stack.
        return par1;
    }

    /**
     * @param itemstack стек предмета
     * @return unlocalized name с учётом метаданных
     */
    @Override
    public String func_77667_c(final ItemStack itemstack) {
        // The damage value chooses the name template, so each meta value gets its own unlocalized
        // name.
        return formattingName(itemstack.field_151002_e.getDamage(itemstack));
    }

    /**
     * Подставляет unlocalized name блока в шаблон из {@code subNames}.
     *
     * @param tier индекс в {@code subNames}
     * @return unlocalized name
     */
    private String formattingName(int tier) {
        // The template from subNames gets the block's unlocalized name put in its %s, e.g.
        // "%s.basic" gives "<block name>.basic".
        return String.format(
                Utils.getNameElem(tier, base.getSubNames()),
                base.func_149739_a()
        );
    }

    /**
     * Добавляет lore (описание) из {@link BaseBlockMachine#addLore} + строку о ломании киркой.
     *
     * @param stack   стек
     * @param player  игрок
     * @param list    список строк tooltip
     * @param flag    режим расширенных подсказок
     */
    @Override
    public void func_77624_a(final ItemStack stack, final EntityPlayer player, final List list, final boolean flag) {
        // Vanilla lines come first, then the machine lore, then a blank line and the pickaxe hint,
        // always in that order.
        super.func_77624_a(stack, player, list, flag);

        base.addLore(stack, list);

        list.add("");
        list.add(StatCollector.func_74838_a("tooltip.MetaAdvanced.pickaxeBreak"));
    }
}
