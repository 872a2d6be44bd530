/*
 * Reusable food item powered by IC2 energy rather than used up. Right-click starts eating only
 * while the stored charge covers energyPrice. When eating finishes, feedPlayer discharges that
 * price, calls func_151686_a on the player's func_71024_bL() object with this item, plays a burp,
 * and returns the same stack. The IElectricItem methods give IC2 the configured capacity, tier and
 * transfer limit, and getHudInfo reports the charge and tier.
 */
package su.ixneren.kislorod4ik.advanced.common.items.misc;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.item.IItemHudInfo;

import java.util.LinkedList;
import java.util.List;

import lombok.Getter;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.IMetaBaseItem;

public class ItemEnergyFood extends ItemFood implements IElectricItem, IItemHudInfo, IMetaBaseItem {

    public final String name;
    /**
     * Ticks of use handed to the player when eating starts.
     */
    public final int maxItemUseDuration;
    private final double energyStorage;
    @Getter
    private final double energyPrice;
    @Getter
    private final int tier;
    private final double transferLimit;

    public ItemEnergyFood(int hunger, float saturation, int maxItemUseDuration,String name, double energyPrice, double energyStorage, int tier, double transferLimit) {
        super(hunger, saturation, false);

        func_77655_b(name);
        func_77637_a(TabMetaAdvanced.ITEMS);
        func_77625_d(1);
        this.name = name;
        this.energyPrice = energyPrice;
        this.energyStorage = energyStorage;
        this.tier = tier;
        this.transferLimit = transferLimit;
        this.maxItemUseDuration = maxItemUseDuration;
        // Runs last, after every field is assigned.
        init();
    }

    @Override
    public ItemStack func_77654_b(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
        // Returns the same stack without shrinking it, so a charged item can be eaten again and
        // only its charge drops.
        feedPlayer(itemStack, entityPlayer, world);
        return itemStack;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // When this check on the player's func_71024_bL() object fails, use never starts.
        if (!player.func_71024_bL().func_75121_c()) {
            return stack;
        }

        // Without enough charge the click does nothing, so no eating begins.
        if (canEat(stack)) {
            player.func_71008_a(stack, maxItemUseDuration);
        }

        return stack;
    }

    public boolean canEat(ItemStack stack) {
        // Asks IC2's manager whether the stack holds at least energyPrice. For example, 500 stored
        // against a price of 1000 gives false.
        return ElectricItem.manager.canUse(stack, this.energyPrice);
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        // Shows the eating animation only while the stack is charged enough.
        return canEat(stack) ? EnumAction.eat : EnumAction.none;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // One icon serves every state, and the getIcon overloads below return it regardless of
        // charge or render pass.
        field_77791_bV = iconRegister.func_94245_a("metaadvanced:feeds/" + name);
    }

    @Override
    public IIcon getIcon(ItemStack stack, int renderPass, EntityPlayer player, ItemStack usingItem, int useRemaining) {
        return field_77791_bV;
    }

    @Override
    public IIcon func_77650_f(ItemStack itemStack) {
        return field_77791_bV;
    }

    @Override
    public boolean canProvideEnergy(ItemStack itemStack) {
        // IC2 will not draw energy from this item to power other devices.
        return false;
    }

    @Override
    public Item getChargedItem(ItemStack itemStack) {
        // The charged and empty forms are the same item, so the charge level never swaps the item.
        return this;
    }

    @Override
    public Item getEmptyItem(ItemStack itemStack) {
        return this;
    }

    @Override
    public double getMaxCharge(ItemStack itemStack) {
        return this.energyStorage;
    }

    @Override
    public int getTier(ItemStack itemStack) {
        return this.tier;
    }

    @Override
    public double getTransferLimit(ItemStack itemStack) {
        return this.transferLimit;
    }

    @Override
    public List<String> getHudInfo(ItemStack itemStack) {
        List<String> info = new LinkedList<>();
        info.add(ElectricItem.manager.getToolTip(itemStack));
        info.add(StatCollector.func_74838_a("ic2.item.tooltip.PowerTier") + " " + this.tier);

        return info;
    }

    public void feedPlayer(ItemStack itemStack, EntityPlayer entityPlayer, World world) {
        // The flags after the tier are ignoreTransferLimit true, externally false and simulate
        // false, so the full price is removed at once, bypassing transferLimit.
        ElectricItem.manager.discharge(itemStack, this.energyPrice, this.tier, true, false, false);
        entityPlayer.func_71024_bL().func_151686_a(this, itemStack);
        // Pitch ranges from 0.9 up to 1.0.
        world.func_72956_a(entityPlayer, "random.burp", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
    }

    @Override
    public void gameRegister() {
        // Registers under the same name used for the unlocalized name and the icon path.
        GameRegistry.registerItem(this, name);
    }
}
