/*
 * Provides a metadata item whose values 0 to maxTier-1 are the tiers of one auction upgrade
 * described by a config Settings entry. The constructor registers one stack per tier with IC2's
 * UpgradeRegistry and sizes the icon array. On the client, icons and sub-items are then built for
 * the same tier range, so names, textures and creative-tab entries all line up by index. The
 * IUpgradeItem methods return identity values: zero for every addition, 1 for every multiplier,
 * the redstone strength unchanged, and false from isSuitableFor.
 */
package su.ixneren.kislorod4ik.advanced.common.items.upgrade.auction;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.IItemHudInfo;
import ic2.core.upgrade.IUpgradableBlock;
import ic2.core.upgrade.IUpgradeItem;
import ic2.core.upgrade.UpgradableProperty;
import ic2.core.upgrade.UpgradeRegistry;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import lombok.Getter;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;
import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.ItemAuctionUpgradeConfig;

public class ItemAuctionUpgradeModule extends MetaBaseItem implements IUpgradeItem, IItemHudInfo {

    @Getter
    public final ItemAuctionUpgradeConfig.Upgrade.Settings settings;
    private final IIcon[] icons;

    /**
     * The registry name is "auction_upgrade_module_" followed by the settings name, so each config
     * entry needs a distinct name.
     */
    public ItemAuctionUpgradeModule(ItemAuctionUpgradeConfig.Upgrade.Settings settings) {
        super("auction_upgrade_module_" + settings.name);
        this.settings = settings;
        this.func_77627_a(true);
        this.func_77637_a(TabMetaAdvanced.AUCTION_UPGRADE_ITEMS);

        // Tier stacks use metadata 0 to maxTier-1. A maxTier of 0 registers nothing and leaves an
        // empty icon array.
        for (int i = 0; i < this.settings.getMaxTier(); i++) {
            UpgradeRegistry.register(new ItemStack(this, 1, i));
        }

        // The array is sized here and filled later by func_94581_a, which runs on the client and
        // loops over the same maxTier bound.
        icons = new IIcon[this.settings.getMaxTier()];
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // The unlocalized name has a per-tier suffix. For example, a settings name "x" and a value
        // of 2 give "x_2".
        return this.settings.name + '_' + stack.func_77960_j();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int itemDamage) {
        // The lookup goes through MiscUtils.getArrayElement, with null passed in as the default.
        return MiscUtils.getArrayElement(this.icons, itemDamage, null);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < settings.getMaxTier(); i++) {
            // The texture path uses the same "<name>_<tier>" suffix as the unlocalized name, under
            // metaadvanced:upgrade/auction/.
            icons[i] = iconRegister.func_94245_a("metaadvanced:upgrade/auction/" + settings.name + "_" + i);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_150895_a(Item aItem, CreativeTabs aCreativeTab, List aList) {
        // One sub-item is added for each tier, matching the stacks registered in the constructor.
        MiscUtils.getSubItems(this, settings.getMaxTier(), aList);
    }

    @Override
    public List<String> getHudInfo(ItemStack stack) {
        List<String> info = new LinkedList<String>();
        // A new list is built on each call, holding one fixed line whatever the stack's tier.
        info.add("Machine Upgrade");
        return info;
    }

    @Override
    public boolean isSuitableFor(ItemStack stack, Set<UpgradableProperty> upgradableProperties) {
        // This returns false for every property set, including an empty one.
        return false;
    }

    @Override
    public int getAugmentation(ItemStack stack, IUpgradableBlock target) {
        return 0;
    }

    @Override
    public int getExtraProcessTime(ItemStack stack, IUpgradableBlock target) {
        return 0;
    }

    @Override
    public double getProcessTimeMultiplier(ItemStack stack, IUpgradableBlock target) {
        // Multipliers return 1 and additions return 0, so a block that folds this item into its
        // totals keeps the values it had without it.
        return 1;
    }

    @Override
    public int getExtraEnergyDemand(ItemStack stack, IUpgradableBlock target) {
        return 0;
    }

    @Override
    public double getEnergyDemandMultiplier(ItemStack stack, IUpgradableBlock target) {
        return 1;
    }

    @Override
    public int getExtraEnergyStorage(ItemStack stack, IUpgradableBlock target) {
        return 0;
    }

    @Override
    public double getEnergyStorageMultiplier(ItemStack stack, IUpgradableBlock target) {
        return 1;
    }

    @Override
    public int getExtraTier(ItemStack stack, IUpgradableBlock target) {
        return 0;
    }

    @Override
    public boolean modifiesRedstoneInput(ItemStack stack, IUpgradableBlock target) {
        return false;
    }

    @Override
    public int getRedstoneInput(ItemStack stack, IUpgradableBlock target, int strength) {
        // The incoming strength is returned as is, which matches modifiesRedstoneInput returning
        // false.
        return strength;
    }

    @Override
    public boolean onTick(ItemStack stack, IUpgradableBlock target) {
        return false;
    }

    @Override
    public void onProcessEnd(ItemStack stack, IUpgradableBlock target, List<ItemStack> processResult) {

    }
}
