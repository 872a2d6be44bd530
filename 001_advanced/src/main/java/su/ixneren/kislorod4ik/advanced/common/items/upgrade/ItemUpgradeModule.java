/*
 * Defines one item whose damage value picks an UpgradeType variant, and implements both IC2's
 * upgrade interfaces and the mod's own meta-upgrade interface. The constructor registers one stack
 * per variant with UpgradeRegistry and builds name and icon tables indexed by the variant's
 * ordinal, the same index getType reads back. The effect getters answer per-stack queries that
 * come with an IUpgradableBlock. The tooltip reuses those getters, so it shows the same numbers.
 * onTick is the only place where variants act on the machine directly: the infinite-energy variant
 * refills energy, and the cobblestone and scrap variants buy input items with stored energy.
 */
package su.ixneren.kislorod4ik.advanced.common.items.upgrade;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.IItemHudInfo;
import ic2.core.Ic2Items;
import ic2.core.block.machine.tileentity.TileEntityStandardMachine;
import ic2.core.upgrade.IUpgradableBlock;
import ic2.core.upgrade.IUpgradeItem;
import ic2.core.upgrade.UpgradableProperty;
import ic2.core.upgrade.UpgradeRegistry;
import ic2.core.util.StackUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.common.misc.MetaUpgradableProperty;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.UpgradeConfig;

public class ItemUpgradeModule extends MetaBaseItem implements IUpgradeItem, IItemHudInfo, IMetaUpgradeItem {
    /**
     * Shared config instance; the energy storage constants below are read from it once, when the
     * class is initialized.
     */
    private final static UpgradeConfig CONFIG = UpgradeConfig.getInstance();

    /**
     * Shown in the LuckChangerX2 tooltip with a percent sign appended, so 25 displays as "25%".
     */
    public static final int LUCK_CHANGER_UPGRADE_X2_CHANCE = 25;
    /**
     * Energy charged per cobblestone item that onTick inserts, so 64 cobblestone cost 640 energy.
     */
    public static final int PRICE_ONE_COBBLESTONE = 10;
    /**
     * Energy charged per scrap item that onTick inserts, ten times the cobblestone price, so a
     * full stack of 64 costs 6400.
     */
    public static final int PRICE_ONE_SCRAP = 100;

    /**
     * Extra storage for each EnergyAdvancedStorage tier, looked up by config key. Because the
     * fields are static final, a config change made after class load does not reach them.
     */
    private static final int ENERGY_AMOUNT_1 = CONFIG.getAmount("energy_storage_1");
    private static final int ENERGY_AMOUNT_2 = CONFIG.getAmount("energy_storage_2");
    private static final int ENERGY_AMOUNT_3 = CONFIG.getAmount("energy_storage_3");

    /**
     * Storage multipliers for the same three tiers, returned by getEnergyStorageMultiplier.
     */
    private static final double ENERGY_STORAGE_MULTIPLIER_1 = CONFIG.getPercent("energy_storage_1");
    private static final double ENERGY_STORAGE_MULTIPLIER_2 = CONFIG.getPercent("energy_storage_2");
    private static final double ENERGY_STORAGE_MULTIPLIER_3 = CONFIG.getPercent("energy_storage_3");

    /**
     * Pattern "0.##" keeps at most two decimals and drops trailing zeros, so 3.0625 prints as
     * "3.06" and 225.0 as "225".
     */
    private static final DecimalFormat decimalformat = new DecimalFormat("0.##");

    /**
     * Translation name fragments indexed by meta (UpgradeType ordinal), filled once by
     * addItemsNames in the constructor.
     */
    private final List<String> itemNames;
    /**
     * Icons indexed by meta, sized to the variant count; the array stays empty until func_94581_a
     * runs on the client.
     */
    private final IIcon[] icons;

    public ItemUpgradeModule() {
        super("upgradeModule");
        this.func_77627_a(true);

        // Each variant is registered at its ordinal as damage value, so the order of
        // UpgradeType.VALUES fixes every item id; reordering or inserting variants shifts the
        // meaning of existing stacks.
        for (UpgradeType upgradeType : UpgradeType.VALUES) {
            UpgradeRegistry.register(new ItemStack(this, 1, upgradeType.ordinal()));

        }

        this.itemNames = new ArrayList<>();
        this.icons = new IIcon[UpgradeType.VALUES.length];

        // Must run after itemNames is created, because it appends into that list.
        this.addItemsNames();
    }

    /**
     * Возвращает enum значение по id предмета
     *
     * @param meta Id предмета
     * @return UpgradeType id предмета / null
     */
    public UpgradeType getType(int meta) {
        // An out-of-range meta gives null rather than an exception, which is why every caller
        // checks for null before switching on the type.
        return MiscUtils.getArrayElement(UpgradeType.VALUES, meta, null);
    }

    public UpgradeType getType(ItemStack stack) {
        // Reads the damage value through the stack's own item, so the lookup follows whatever item
        // the stack holds.
        return this.getType(stack.field_151002_e.getDamage(stack));
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Builds the key "item.metaadvanced.<metaName>.name"; an unknown meta uses the fallback
        // "null", which gives "item.null.name".
        return String.format("item.%s.name", MiscUtils.getArrayElement(
                itemNames, stack.func_77960_j(), "null"));
    }

    public IIcon func_77617_a(int meta) {
        // Returns null for a meta with no icon slot instead of throwing.
        return MiscUtils.getArrayElement(icons, meta, null);
    }

    /**
     * Appends one entry per variant in ordinal order, so the list lines up with meta only if this
     * runs exactly once; a second call adds duplicates after the first set.
     */
    public void addItemsNames() {
        for (UpgradeType upgradeType : UpgradeType.VALUES) {
            itemNames.add(String.format("%s.%s", "metaadvanced".toLowerCase(),
                    upgradeType.metaName));
        }
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        for (int i = 0; i < UpgradeType.VALUES.length; i++) {
            // The texture path follows the pattern "metaadvanced:upgrade/<metaName>", so each
            // variant needs a matching texture under that folder.
            icons[i] = iconRegister.func_94245_a(String.format("%s:upgrade/%s", "metaadvanced",
                    UpgradeType.VALUES[i].metaName));
        }
    }

    @Override
    public String func_77653_i(ItemStack itemStack) {
        // Translates the key built by func_77667_c into the display name.
        return StatCollector.func_74838_a(this.func_77667_c(itemStack));
    }

    @Override
    public IIcon getIcon(ItemStack stack, int pass) {
        UpgradeType upgradeType = getType(stack);
        // Stacks with an unknown meta get no icon; known ones fall through to the parent lookup.
        if (upgradeType == null)
            return null;

        return super.getIcon(stack, pass);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_77623_v() {
        return true;
    }

    public List<String> getHudInfo(ItemStack stack) {
        List<String> info = new LinkedList<>();
        // Fixed text that is the same for every variant.
        info.add("Machine Upgrade");
        return info;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean par4) {
        UpgradeType upgradeType = getType(stack);
        // Unknown variants get no tooltip lines at all, not even the parent's.
        if (upgradeType == null)
            return;

        super.func_77624_a(stack, player, list, par4);

        switch (upgradeType) {
            case OverclockerUpgrade1:
            case OverclockerUpgrade2:
                // Overclocker effects stack by multiplying once per item in the stack, so the
                // tooltip raises the multiplier to the stack size. Two OverclockerUpgrade1 give
                // 100 × 0.175² = 3.06% of the processing time and 100 × 1.5² = 225% of the power.
                list.add(StatCollector.func_74837_a("ic2.tooltip.upgrade.overclocker.time", new Object[] {
                        decimalformat.format(100 * Math.pow(this.getProcessTimeMultiplier(stack, null), stack.field_77994_a))
                }));
                list.add(StatCollector.func_74837_a("ic2.tooltip.upgrade.overclocker.power", new Object[] {
                        decimalformat.format(100 * Math.pow(this.getEnergyDemandMultiplier(stack, null), stack.field_77994_a))
                }));
                break;
            case OperationsUpgrade1:
            case OperationsUpgrade2:
            case OperationsUpgrade3:
            case OperationsUpgrade4:
                // Operations and the single-effect upgrades show their multiplier without raising
                // it to the stack size; the onlyAmountWork line tells the player how many items
                // count.
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.operations", new Object[] {
                        getOperationsMultiplier(stack, null)
                }));
                list.add(StatCollector.func_74837_a("ic2.tooltip.upgrade.overclocker.power", new Object[] {
                        decimalformat.format(100 * getEnergyDemandMultiplier(stack, null))
                }));
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.onlyAmountWork", new Object[] {1}));
                break;
            case InfEnergyUpgrade:
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.infenergy", new Object[] {
                        decimalformat.format(100 * Math.pow(getEnergyDemandMultiplier(stack, null), stack.field_77994_a))}));
                break;
            case CobblestoneUpgrade:
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.cobblestone", new Object[] {}));
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.cobblestone.dop", new Object[] {PRICE_ONE_COBBLESTONE}));
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.onlyAmountWork", new Object[] {1}));
                break;
            case LuckChangerX2:
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.luckChangerX2", new Object[] {}));
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.luckChangerX2.dop", new Object[] {LUCK_CHANGER_UPGRADE_X2_CHANCE + "%"}));
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.onlyAmountWork", new Object[] {1}));
                break;
            case LuckChangerMelt:
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.luckChangerMelt", new Object[] {}));
                list.add(StatCollector.func_74837_a("ic2.tooltip.upgrade.overclocker.power", new Object[] {
                        decimalformat.format(100 * getEnergyDemandMultiplier(stack, null))
                }));
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.onlyAmountWork", new Object[] {1}));
                break;
            case TankCapacity:
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.tankCapacity", new Object[] {
                        getExtraTankCapacity(stack, null)
                }));
                break;
            case Distiller:
                list.add(StatCollector.func_74838_a("tooltip.MetaAdvanced.upgrade.distiller"));
                list.add(StatCollector.func_74837_a("ic2.tooltip.upgrade.overclocker.power", new Object[] {
                        decimalformat.format(100 * getEnergyDemandMultiplier(stack, null))
                }));
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.onlyAmountWork", new Object[] {1}));
                break;
            case ScrapUpgrade:
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.scrap", new Object[] {}));
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.scrap.dop", new Object[] {PRICE_ONE_SCRAP}));
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.onlyAmountWork", new Object[] {1}));
                break;
            case ApiarySpecialDrop:
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.apiarySpecialDrop", new Object[] {}));
                list.add(StatCollector.func_74837_a("ic2.tooltip.upgrade.overclocker.power", new Object[] {
                        decimalformat.format(100 * getEnergyDemandMultiplier(stack, null))
                }));
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.onlyAmountWork", new Object[] {1}));
                break;
            case ApiaryOverlocker:
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.apiaryOverlocker", new Object[] {}));
                list.add(StatCollector.func_74837_a("ic2.tooltip.upgrade.overclocker.power", new Object[] {
                        decimalformat.format(100 * Math.pow(getEnergyDemandMultiplier(stack, null), stack.field_77994_a))
                }));
                // This is the only variant whose onlyAmountWork line allows two items, and its
                // power figure is raised to the stack size like the overclockers.
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.onlyAmountWork", new Object[] {2}));
                break;
            case ApiaryAutoCentrifuge:
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.apiaryAutoCentrifuge", new Object[] {}));
                list.add(StatCollector.func_74837_a("ic2.tooltip.upgrade.overclocker.power", new Object[] {
                        decimalformat.format(100 * getEnergyDemandMultiplier(stack, null))
                }));
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.onlyAmountWork", new Object[] {1}));
                break;
            case EnergyNetChargePlayer:
                list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.upgrade.autoChargePlayer", new Object[] {}));
                break;
        }
    }

    @SideOnly(Side.CLIENT)
    @SuppressWarnings("unchecked")
    public void func_150895_a(Item item, CreativeTabs tabs, List itemList) {
        // Adds one stack per variant, meta 0 up to the variant count minus one, to the item list.
        MiscUtils.getSubItems(this, UpgradeType.VALUES.length, itemList);
    }

    @Override
    public boolean isSuitableFor(ItemStack stack, Set<UpgradableProperty> types) {
        // A null or empty property set can never match, so both branches return false.
        if (types != null && !types.isEmpty()) {
            UpgradeType upgradeType = getType(stack);

            if (upgradeType != null && upgradeType.ic2UpgradableProperty != null) {
                // The stack fits if any one of its variant's IC2 properties appears in the block's
                // set; a variant with no property array never fits.
                for (UpgradableProperty property : upgradeType.ic2UpgradableProperty) {
                    if (types.contains(property)) return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public boolean isMetaSuitableFor(ItemStack stack, Set<MetaUpgradableProperty> types) {
        if (types != null && !types.isEmpty()) {
            UpgradeType upgradeType = getType(stack);

            if (upgradeType != null && upgradeType.metaUpgradableProperty != null) {
                // Same matching rule as isSuitableFor, but against the mod's own property set.
                for (MetaUpgradableProperty property : upgradeType.metaUpgradableProperty) {
                    if (types.contains(property)) return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public int getAugmentation(ItemStack stack, IUpgradableBlock parent) {
        UpgradeType upgradeType = getType(stack);

        if (upgradeType == null)
            return 0;

        switch (upgradeType) {
            case OverclockerUpgrade1:
            case OverclockerUpgrade2:
                // Only the two overclocker variants report an augmentation of 1; all others, and
                // unknown metas, report 0.
                return 1;
            default:
                return 0;
        }
    }

    public int getExtraProcessTime(ItemStack stack, IUpgradableBlock parent) {
        return 0;
    }

    @Override
    public int getOperationsMultiplier(ItemStack stack, IUpgradableBlock parent) {
        UpgradeType upgradeType = getType(stack);

        // Unknown metas are neutral: a multiplier of 1 leaves the operation count unchanged.
        if (upgradeType == null)
            return 1;

        // Variants not listed fall out of the switch and also return 1.
        switch (upgradeType) {
            case OperationsUpgrade1:
                return 16;
            case OperationsUpgrade2:
                return 32;
            case OperationsUpgrade3:
                return 48;
            case OperationsUpgrade4:
                return 64;
        }
        return 1;
    }

    @Override
    public int getExtraTankCapacity(ItemStack stack, IUpgradableBlock parent) {
        // A flat 100000 for the TankCapacity variant only; every other variant adds nothing.
        return getType(stack) == UpgradeType.TankCapacity ? 100000 : 0;
    }

    public double getProcessTimeMultiplier(ItemStack stack, IUpgradableBlock parent) {
        UpgradeType upgradeType = getType(stack);

        if (upgradeType == null)
            return 1f;

        switch (upgradeType) {
            case OverclockerUpgrade1:
                // OverclockerUpgrade1 cuts time to 17.5% per item and OverclockerUpgrade2 to 7%,
                // matching the overclocker tooltip lines.
                return 0.175;
            case OverclockerUpgrade2:
                return 0.07;
            default:
                return 1f;
        }
    }

    public int getExtraEnergyDemand(ItemStack stack, IUpgradableBlock parent) {
        UpgradeType upgradeType = getType(stack);

        if (upgradeType == null)
            return 0;

        switch (upgradeType) {
            case InfEnergyUpgrade:
                // Only InfEnergyUpgrade adds to energy demand, and that variant's multiplier below
                // is 0.
                return 1000000000;
            default:
                return 0;
        }
    }

    public double getEnergyDemandMultiplier(ItemStack stack, IUpgradableBlock parent) {
        UpgradeType upgradeType = getType(stack);

        if (upgradeType == null)
            return 1;

        switch (upgradeType) {
            case OverclockerUpgrade1:
                // 1.5f is exactly representable, so widening it to double keeps 1.5.
                return 1.5f;
            case OverclockerUpgrade2:
                return 1.4;
            case OperationsUpgrade1:
            case OperationsUpgrade2:
            case OperationsUpgrade3:
            case OperationsUpgrade4:
                // All four operations tiers share 1.1, which the tooltip shows as 110%.
                return 1.1;
            case InfEnergyUpgrade:
                return 0f;
            case LuckChangerMelt:
            case Distiller:
                return 2f;
            case ApiarySpecialDrop:
                return 2f;
            case ApiaryOverlocker:
                return 3f;
            case ApiaryAutoCentrifuge:
                return 1.8;
            default:
                return 1f;
        }
    }

    public int getExtraEnergyStorage(ItemStack stack, IUpgradableBlock upgradableBlock) {
        UpgradeType upgradeType = getType(stack);

        if (upgradeType == null)
            return 0;

        switch (upgradeType) {
            case EnergyAdvancedStorage1:
                // The amount comes from the config constants loaded at class initialization.
                return ENERGY_AMOUNT_1;
            case EnergyAdvancedStorage2:
                return ENERGY_AMOUNT_2;
            case EnergyAdvancedStorage3:
                return ENERGY_AMOUNT_3;
            default:
                return 0;
        }
    }

    public int getExtraTier(ItemStack stack, IUpgradableBlock parent) {
        return 0;
    }

    public double getEnergyStorageMultiplier(ItemStack stack, IUpgradableBlock parent) {
        UpgradeType upgradeType = getType(stack);

        if (upgradeType == null)
            return 0D;

        switch (upgradeType) {
            case EnergyAdvancedStorage1:
                return ENERGY_STORAGE_MULTIPLIER_1;
            case EnergyAdvancedStorage2:
                return ENERGY_STORAGE_MULTIPLIER_2;
            case EnergyAdvancedStorage3:
                return ENERGY_STORAGE_MULTIPLIER_3;
            default:
                return 1.0D;
        }
    }

    public boolean modifiesRedstoneInput(ItemStack stack, IUpgradableBlock parent) {
        // No variant changes redstone behaviour; the input below is passed through unchanged.
        return false;
    }

    public int getRedstoneInput(ItemStack stack, IUpgradableBlock parent, int externalInput) {
        return externalInput;
    }

    public boolean onTick(ItemStack stack, IUpgradableBlock parent) {
        UpgradeType upgradeType = getType(stack);

        // Returns false on every path, including the acting variants.
        if (upgradeType == null)
            return false;

        switch (upgradeType) {
            case InfEnergyUpgrade:
                // Refills the machine to its maximum energy every time it runs, but only when the
                // parent is a TileEntityStandardMachine; other blocks are left alone.
                if (parent instanceof TileEntityStandardMachine) {
                    TileEntityStandardMachine machine = (TileEntityStandardMachine) parent;
                    machine.energy = machine.maxEnergy;
                }
                break;
            case CobblestoneUpgrade:
                if (parent instanceof ITileBaseMachine) {
                    // The budget is how many whole cobblestones the stored energy can pay for. For
                    // example, 1000 energy / 10 gives 100 items, and 9 energy gives 0, which exits
                    // early.
                    double maxCobblestone = Math.floor(parent.getEnergy() / PRICE_ONE_COBBLESTONE);
                    if (maxCobblestone <= 0)
                        return false;

                    ITileBaseMachine machine = (ITileBaseMachine) parent;
                    // The loop walks the input slots in order and stops as soon as the budget
                    // reaches zero, so later slots get nothing once the energy is spent.
                    for (int i = 0; i < machine.getInputSlots().size() && maxCobblestone > 0; i++) {
                        ItemStack inputStack = machine.getInputSlots().get(i);
                        if (inputStack == null) {
                            // An empty slot gets a fresh stack of up to 64. With a budget of 100,
                            // the slot gets 64, 640 energy is used, and 36 remain.
                            int amount = (int) Math.min(64, maxCobblestone);
                            machine.getInputSlots().put(i, StackUtil.copyWithSize(RecipesManager.getInstance().cobblestone, amount));
                            parent.useEnergy(amount * PRICE_ONE_COBBLESTONE);
                            maxCobblestone -= amount;
                        } else if (StackUtils.isItemStackEqual(RecipesManager.getInstance().cobblestone, inputStack)) {
                            int amount = (int) Math.min(64 - inputStack.field_77994_a, maxCobblestone);
                            // Grows the stack held in the slot in place instead of putting a new
                            // stack.
                            machine.getInputSlots().get(i).field_77994_a += amount;
                            parent.useEnergy(amount * PRICE_ONE_COBBLESTONE);

                            maxCobblestone -= amount;
                        }
                    }
                }
                break;
            case ScrapUpgrade:
                if (parent instanceof ITileBaseMachine) {
                    // Same budgeting as the cobblestone branch at the scrap price. For example,
                    // 250 energy affords two scrap for 200 energy.
                    double maxScrap = Math.floor(parent.getEnergy() / PRICE_ONE_SCRAP);
                    if (maxScrap <= 0)
                        return false;

                    ITileBaseMachine machine = (ITileBaseMachine) parent;
                    for (int i = 0; i < machine.getInputSlots().size() && maxScrap > 0; i++) {
                        ItemStack inputStack = machine.getInputSlots().get(i);
                        // Empty slots are filled with IC2 scrap, up to 64 at a time.
                        if (inputStack == null) {
                            int amount = (int) Math.min(64, maxScrap);
                            machine.getInputSlots().put(i, StackUtil.copyWithSize(Ic2Items.scrap, amount));
                            parent.useEnergy(amount * PRICE_ONE_SCRAP);
                            maxScrap -= amount;
                        } else if (StackUtils.isItemStackEqual(Ic2Items.scrap, inputStack)) {
                            int amount = (int) Math.min(64 - inputStack.field_77994_a, maxScrap);
                            machine.getInputSlots().get(i).field_77994_a += amount;
                            parent.useEnergy(amount * PRICE_ONE_SCRAP);

                            maxScrap -= amount;
                        }
                    }
                }
                break;
        }
        return false;
    }

    /**
     * No variant does anything when a process ends, so the output list is never changed.
     */
    public void onProcessEnd(ItemStack stack, IUpgradableBlock parent, List<ItemStack> output) {

    }
}
