/*
 * A wind-rotor item whose stats come from a WindRotorConfig.Data entry, with wear kept in the
 * stack's "durability" integer. Wear counts up from 0, and isBroken is true once it reaches the
 * config's durability. Each write through setDurability also refreshes the stack's damage value as
 * a 0 to 100 percentage, the same 100 the constructor passes to func_77656_e.
 */
package su.ixneren.kislorod4ik.advanced.common.items.rotor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.WindRotorConfig;

@Getter
public class ItemWindRotor extends MetaBaseItem {

    private final WindRotorConfig.Data data;
    private final int maxDurability;

    public ItemWindRotor(WindRotorConfig.Data data) {
        super("item_wind_" + data.getName() + "_rotor");
        this.maxDurability = data.getDurability();
        this.data = data;
        func_77656_e(100);
        func_77625_d(1);
        setNoRepair();
        func_111206_d("metaadvanced:rotor/"+data.getName());
    }


    @SideOnly(Side.CLIENT)
    @Override public void func_77624_a(ItemStack itemStack, EntityPlayer player, List info, boolean b) {
        // Shows the config's minimum and maximum wind strength in MCW and its efficiency, each
        // value in yellow.
        info.add("Мин. скорость ветра: " + EnumChatFormatting.YELLOW + data.getMinWindStrength() + " MCW");
        info.add("Макс. скорость ветра: " + EnumChatFormatting.YELLOW + data.getMaxWindStrength() + " MCW");
        info.add("Эффективность: " + EnumChatFormatting.YELLOW + data.getEfficiency());
    }

    /**
     * A stack without a tag reads as 0 wear, the same as a new rotor.
     */
    public int getDurability(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("durability") : 0;
    }

    public void setDurability(ItemStack stack, int durability) {
        // A negative result, such as from damage with a large negative amount, is stored as 0.
        if (durability < 0) durability = 0;
        NBTTagCompound tagCompound = stack.func_77978_p();
        if (tagCompound == null) stack.func_77982_d(tagCompound = new NBTTagCompound());
        tagCompound.func_74768_a("durability", durability);
        updateDamage(stack, durability);
    }

    public void damage(ItemStack stack, int damage) {
        setDurability(stack, getDurability(stack) + damage);
    }

    public void damage(ItemStack stack) {
        damage(stack, 1);
    }

    public boolean isBroken(ItemStack stack) {
        return getDurability(stack) >= maxDurability;
    }

    public boolean isDamaged(ItemStack stack) {
        return getDurability(stack) > 0;
    }

    private void updateDamage(ItemStack stack, int durability) {
        // With maxDurability 1000, wear 3 gives 0.3%, which truncates to 0 but is raised to 1 so
        // that any wear shows. Wear 500 gives 50, and wear 0 gives 0.
        float damagePercent = 100f * ((float) durability / maxDurability);
        int damage = damagePercent > 0f ? Math.max(1, (int) damagePercent) : 0;
        stack.func_77964_b(damage);
    }
}
