/*
 * Defines an electric tool that extends ItemVajra with a larger charge capacity, energy-gated
 * damage and enchantments tied to the tool mode. The constructor uses reflection to overwrite the
 * parent's private charge fields. Damage comes from two places: the attribute modifier that is
 * shown, and the hit handler that spends energy. Each time saveToolMode records a mode,
 * checkEnchantments rewrites the stack's enchantment list to match that mode.
 */
package su.ixneren.kislorod4ik.advanced.common.items.tools;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gravisuite.item.ItemVajra;

import ic2.api.item.ElectricItem;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.util.EnumHelper;

import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.IMetaBaseItem;

public class ItemMetaVajra extends ItemVajra implements IMetaBaseItem {

    /**
     * Registered once, in static initialisation, so every instance shares this material.
     */
    public static Item.ToolMaterial META_VAJRA = EnumHelper.addToolMaterial("META_VAJRA", 3, 1561, 8.0F, 30.0F, 10);

    public ItemMetaVajra() {
        super(META_VAJRA);
        try{
            // The parent class exposes no setters for these fields, so they are overwritten after
            // super() has set them. A field that is renamed or missing fails the construction
            // outright.
            Field maxCharge = ItemVajra.class
                .getDeclaredField("maxCharge");
            maxCharge.setAccessible(true);

            Field transferLimit = ItemVajra.class
                .getDeclaredField("transferLimit");
            transferLimit.setAccessible(true);

            maxCharge.setInt(this, 300000000);
            transferLimit.setInt(this, 7500000);
        }catch (NoSuchFieldException | IllegalAccessException e){
            throw new RuntimeException(e);
        }

        this.func_77655_b("metaVajra");
        this.func_77637_a(TabMetaAdvanced.ARMOR_AND_TOOLS);
        this.init();
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(ItemStack stack) {
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();
        // The reported damage is 30 only while the stack still holds at least 6666 energy, and 1
        // otherwise. canUse only checks the charge and does not spend it.
        multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
            new AttributeModifier(field_111210_e, "Weapon modifier", ElectricItem.manager.canUse(stack, 6666.0) ? 30.0 : 1.0, 0));
        return multimap;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        // Blocking enchanted books here, and returning 0 enchantability below, keeps the
        // enchantment list under the sole control of checkEnchantments.
        return false;
    }

    @Override
    public int func_77619_b() {
        return 0;
    }

    /**
     * Returns the position of the first entry in the stack's enchantment list whose id matches, or
     * -1 when nothing matches or the stack has no list. Each index is valid only until the list
     * next changes.
     */
    private static int findEnchantment(Enchantment enchantment, ItemStack stack) {
        NBTTagList enchantmentList = stack.func_77986_q();
        if (enchantmentList != null) {
            for (int j = 0; j < enchantmentList.func_74745_c(); ++j) {
                NBTTagCompound enchantmentTag = enchantmentList.func_150305_b(j);
                short enchantmentId = enchantmentTag.func_74765_d("id");
                if (enchantmentId == enchantment.field_77352_x)
                    return j;
            }
        }
        return -1;
    }

    /**
     * Mode 0 removes any field_77348_q entry and adds field_77346_s at level 5 if it is absent.
     * Mode 1 does the reverse, adding field_77348_q at level 1. Any other mode leaves the list
     * untouched. Each removal looks up its index before changing the list, and the second lookup
     * runs after the removal, so neither index is stale.
     */
    private static void checkEnchantments(ItemStack stack, int toolMode) {
        switch (toolMode) {
            case 0:
                int indexSilkTouch = findEnchantment(Enchantment.field_77348_q, stack);
                if (indexSilkTouch > -1)
                    stack.func_77986_q().func_74744_a(indexSilkTouch);
                int indexFortune = findEnchantment(Enchantment.field_77346_s, stack);
                if (indexFortune == -1)
                    stack.func_77966_a(Enchantment.field_77346_s, 5);
                break;
            case 1:
                indexFortune = findEnchantment(Enchantment.field_77346_s, stack);
                if (indexFortune > -1)
                    stack.func_77986_q().func_74744_a(indexFortune);
                indexSilkTouch = findEnchantment(Enchantment.field_77348_q, stack);
                if (indexSilkTouch == -1)
                    stack.func_77966_a(Enchantment.field_77348_q, 1);
                break;
        }
    }

    @Override
    public boolean func_77644_a(ItemStack itemStack, EntityLivingBase entityLivingBase, EntityLivingBase attacker) {
        // Each hit tries to spend 6666 energy. If that succeeds the target takes 30 damage,
        // otherwise it takes 1.
        if (ElectricItem.manager.use(itemStack, 6666.0, attacker))
            entityLivingBase.func_70097_a(DamageSource.func_76365_a((EntityPlayer) attacker), 30.0F);
        else
            entityLivingBase.func_70097_a(DamageSource.func_76365_a((EntityPlayer) attacker), 1.0F);
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        // Two stacks are offered, both with field_77346_s at level 5 to match the default mode.
        // The first is charged with the maximum int amount, ignoring the transfer limit. The
        // second has its damage set to func_77612_l().
        ItemStack stack = new ItemStack(this, 1);
        stack.func_77966_a(Enchantment.field_77346_s, 5);
        ElectricItem.manager.charge(stack, 2147483647, 2147483647, true, false);
        list.add(stack);
        stack = new ItemStack(this, 1, func_77612_l());
        stack.func_77966_a(Enchantment.field_77346_s, 5);
        list.add(stack);
    }

    @Override
    public void saveToolMode(ItemStack itemStack, int toolMode) {
        // The parent saves the mode first, and only then are the enchantments brought into line
        // with it.
        super.saveToolMode(itemStack, toolMode);
        checkEnchantments(itemStack, toolMode);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        this.field_77791_bV = iconRegister.func_94245_a("metaadvanced:metaVajra");
    }

    @Override
    public void gameRegister() {
        GameRegistry.registerItem(this, "metaVajra");
    }
}
