/*
 * Defines config-driven electric swords that spend IC2 charge instead of durability. The static
 * register method builds one sword per config entry, and icon registration loads both textures.
 * Charge checks through IC2's electric item manager decide the hit damage, the passive drain and
 * which icon shows. The charge stays on the stack, because the charged and empty forms are both
 * this same item.
 */
package su.ixneren.kislorod4ik.advanced.common.items.tools;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import lombok.Getter;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.IMetaBaseItem;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ElectricSwordsConfig;

/**
 * Electric sword of one ElectricSwordsConfig entry: a hit that can draw consumeOnHit EU deals
 * damage, otherwise defaultDamage; while held it draws consumePassive EU a tick and shows its
 * active texture as long as it has charge for a hit.
 */
public class ItemElectricSword extends ItemSword implements IElectricItem, IMetaBaseItem {

    @Getter
    private final ElectricSwordsConfig.DataSword data;

    /**
     * Both icon fields exist only on the client, so server code must not read them.
     */
    @SideOnly(Side.CLIENT)
    private IIcon iconActive;
    @SideOnly(Side.CLIENT)
    private IIcon iconOff;

    public ItemElectricSword(ElectricSwordsConfig.DataSword data) {
        super(Item.ToolMaterial.EMERALD);
        this.data = data;
        func_77656_e(27);
        // Each stack holds one sword, so each stack's charge belongs to a single sword.
        func_77625_d(1);
        func_77655_b(data.getName());
        func_77637_a(TabMetaAdvanced.ARMOR_AND_TOOLS);
        init();
    }

    /**
     * One sword per config entry.
     */
    public static void register(ElectricSwordsConfig config) {
        // This method does not keep the swords it builds; each constructor ends by calling init().
        config.getBody().forEach(ItemElectricSword::new);
    }

    private boolean isCharged(ItemStack stack) {
        // This only tests whether consumeOnHit EU could be drawn, without drawing it; the result
        // picks the icon.
        return ElectricItem.manager.canUse(stack, data.getConsumeOnHit());
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        // use() both checks and draws the charge: with 500 EU left and consumeOnHit at 1000,
        // nothing is drawn and defaultDamage applies.
        float damage = ElectricItem.manager.use(stack, data.getConsumeOnHit(), attacker) ? data.getDamage() : data.getDefaultDamage();
        // Damage is applied here only when the attacker is a player; for any other attacker the
        // charge may still have been drawn above, but no damage is dealt.
        if (attacker instanceof EntityPlayer player) {
            target.func_70097_a(DamageSource.func_76365_a(player), damage);
        }
        // The sword loses charge, never durability.
        return false;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
        // The sword drains charge only on the server while held, and skips the call when
        // consumePassive is 0 or less.
        if (held && !world.field_72995_K && entity instanceof EntityLivingBase living && data.getConsumePassive() > 0) {
            ElectricItem.manager.use(stack, data.getConsumePassive(), living);
        }
    }

    @Override
    public boolean canProvideEnergy(ItemStack stack) {
        // The sword takes charge but cannot serve as a battery for other items.
        return false;
    }

    @Override
    public Item getChargedItem(ItemStack stack) {
        return this;
    }

    @Override
    public Item getEmptyItem(ItemStack stack) {
        return this;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return data.getMaxCharge();
    }

    @Override
    public int getTier(ItemStack stack) {
        return 4;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return data.getTransferLimit();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister register) {
        iconActive = register.func_94245_a("metaadvanced:tools/" + data.getTextureActive());
        iconOff = register.func_94245_a("metaadvanced:tools/" + data.getTextureOff());
        // This is the default icon for places that ask for one without a stack.
        field_77791_bV = iconOff;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon getIcon(ItemStack stack, int pass) {
        return isCharged(stack) ? iconActive : iconOff;
    }

    @Override
    public void gameRegister() {
        GameRegistry.registerItem(this, data.getName());
    }
}
