/*
 * Hold-to-fire gun that spawns an EntityMissile on every use tick, in the stack's current Mode. A
 * plain right-click starts a use lasting func_77626_a's 72000 ticks, and onUsingTick fires during
 * it. A right-click while player.func_70093_af() is true instead advances the mode and writes its
 * ordinal under "mode" in the stack tag. The tooltip and the missile both read the mode back
 * through Mode.getMode.
 */
package su.ixneren.kislorod4ik.advanced.common.items.misc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.common.misc.EntityMissile;
import su.ixneren.kislorod4ik.advanced.common.misc.Mode;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;

public class ItemSnowGun extends MetaBaseItem {
    public ItemSnowGun() {
        super("snowGun");
        func_77625_d(1);
        func_111206_d("metaadvanced:snowgun");
    }


    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_77662_d() {
        return true;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.bow;
    }

    @Override
    public void onUsingTick(ItemStack stack, EntityPlayer player, int count) {
        super.onUsingTick(stack, player, count);
        // Pitch is 0.4 divided by a value from 0.8 to 1.2, so it lies between about 0.33 and 0.5.
        // The sound plays on both sides.
        player.field_70170_p.func_72956_a(player, "random.bow", 0.5f, 0.4f / (field_77697_d.nextFloat() * 0.4f + 0.8f));

        // Missiles spawn only where field_72995_K is false, so each tick adds one entity rather
        // than one per side.
        if (!player.field_70170_p.field_72995_K) {
            player.field_70170_p.func_72838_d(new EntityMissile(player.field_70170_p, player, Mode.getMode(stack)));
        }
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag) {
        NBTTagCompound tag = MiscUtils.getStackCompound(stack, NBTTagCompound::new);
        // The mode line is added before the parent's tooltip lines.
        list.add(String.format("§eРежим§f: §a%s", Mode.getMode(tag).name()));
        super.func_77624_a(stack, player, list, flag);
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (player.func_70093_af()) {
            // Mode changes happen only where field_72995_K is false, so the mode advances once per
            // click and the chat line is sent once.
            if (world.field_72995_K) return stack;
            NBTTagCompound tag = MiscUtils.getStackCompound(stack, NBTTagCompound::new);
            Mode mode = Mode.getMode(tag).next();
            player.func_146105_b(new ChatComponentText(String.format("§eРежим§f: §a%s", mode.name())));
            // Stores the ordinal, so reordering the Mode constants changes the mode of existing
            // stacks.
            tag.func_74768_a("mode", mode.ordinal());

            return stack;
        }
        // Starts a use for the full duration, and firing continues until the player releases.
        player.func_71008_a(stack, this.func_77626_a(stack));
        return stack;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return super.func_77654_b(stack, world, player);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // Use length in ticks, long enough that firing effectively lasts until release.
        return 72000;
    }
}
