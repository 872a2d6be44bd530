/*
 * Energy-powered machine that turns the mob souls in its slots into those mobs' drops without
 * spawning them in the world. Each server tick, updateEntityServer recomputes capacity, operation
 * length and per-tick energy cost from the upgrade slots and config. It draws energy while
 * progress counts up and, at the end, rolls loot for every soul through getKills and addLoot. The
 * loot goes into the output slots only if all of it fits. The tier, applied through initSlots at
 * construction and again on NBT load, selects capacity, names and model. The tile also joins an AE
 * network through its grid proxy, whose lifecycle calls follow the tile's own, and registers a
 * geckolib controller that always continues.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.draconic;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;
import ic2.core.upgrade.UpgradableProperty;
import ic2.core.util.StackUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.gui.draconic.GuiAdvSpawner;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.containers.draconic.ContainerAdvSpawner;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.draconic.InvAdvancedSpawnerSoul;
import su.ixneren.kislorod4ik.advanced.common.invslot.draconic.InvSlotAdvancedSpawnerUpg;
import su.ixneren.kislorod4ik.advanced.common.items.draconic.upgrade.ItemSpawnerUpgrade;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseEnergy;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.utils.IEntityLivingBasePath;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.modules.ModuleDraconic;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.ActionCreateSoul;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.ZenDraconic;
import su.ixneren.kislorod4ik.advanced.tweaker.draconic.spawner.ZenSpawner;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerDropConfig;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.SpawnerUpgradeConfig;
import su.ixneren.lib.api.models.GeoModelResource;

@NoArgsConstructor
public class TileAdvancedSpawner extends TileBaseEnergy implements
    ITileBaseMachine, ITileMEInvConnectPull, IAnimatedBlockMachineModel {

    /**
     * AE network node for this tile; the tile's validate, invalidate, chunk-unload and ready
     * methods below forward to it, and its state is saved and loaded with the tile's NBT.
     */
    final private AENetworkProxy gridProxy = new AENetworkProxy(
        this, "proxy", getVisualProxyStack(), true
    );

    @Getter
    final private MachineSource machineSource = new MachineSource(this);

    @Getter
    final private AnimationFactory factory = new AnimationFactory(this, true);

    /**
     * Recomputed every server tick as the summed per-tick cost of all loaded souls.
     */
    @Sync2Client
    public double energyConsume;
    /**
     * Per-tick cost of a soul whose mob has no drop config entry.
     */
    public double defaultEnergyConsume;
    /**
     * Ticks counted toward operationLength; saved to NBT and reset to 0 when the soul slots are
     * empty or after loot is stored.
     */
    @Sync2Client
    public short progress;

    public int defaultOperationLength;
    /**
     * defaultOperationLength shortened by a speed upgrade, recomputed every tick.
     */
    @Sync2Client
    public int operationLength;

    /**
     * Selects capacity, tier name, name key and model tier: 0 boss, 1 dungeon, 2 dragon, 4 cosmic,
     * any other value mob.
     */
    public int tier;

    @Getter
    protected InvSlotMetaOutput outputSlots;
    @Getter
    protected InvAdvancedSpawnerSoul soulsSlots;
    @Getter
    protected InvSlotAdvancedSpawnerUpg upgLootingSlots;
    @Getter
    protected InvSlotAdvancedSpawnerUpg upgSpeedSlots;
    @Getter
    protected InvSlotAdvancedSpawnerUpg upgStorageSlots;
    @Getter
    protected InvSlotUpgrade upgradeSlots;

    // инициализация слотов
    public TileAdvancedSpawner(int tier) {
        // Capacity is passed to super before initSlots sets the tier field, so it is taken from
        // the argument here.
        super(getMaxEnergy(tier));
        initSlots(tier);
    }

    public ItemStack getVisualProxyStack() {
        // The spawner block item, with the tier as its metadata.
        return new ItemStack(ModuleDraconic.spawner, 1, tier);
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // Recomputed from the current tier, because the no-argument constructor passes no
        // capacity.
        this.maxEnergy = getMaxEnergy(tier);
        getProxy().validate();
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        getProxy().invalidate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        getProxy().onReady();
    }

    public String getTierName() {
        switch (tier) {
            case 0: {
                return "boss";
            }
            case 1: {
                return "dungeon";
            }
            case 2: {
                return "dragon";
            }
            case 4: {
                return "cosmic";
            }
            default:
                return "mob";
        }
    }

    /**
     * Capacity for a tier from the config list; a value of zero or below means 1,000,000,000.
     */
    private static double getMaxEnergy(int tier) {
        Double energyCapacity = SpawnerConfig.AdvancedSpawner.maxEnergyBuffer.get(
            tier
        );
        if (energyCapacity <= 0) energyCapacity = (double) 1000 * 1000 * 1000;
        return energyCapacity;
    }

    /**
     * Multiple of the entry at index itemDamage in the upgrade config list for the type; a damage
     * outside the list gives 0.
     */
    public static float getUpgradeBonus(String type, int itemDamage) {
        List<SpawnerUpgradeConfig.DataSpawnerUpgrade> list =
            SpawnerUpgradeConfig.getInstance().getBody().get(type);
        if (itemDamage >= 0 && itemDamage < list.size()) return list.get(
            itemDamage
        ).getMultiple();
        return 0;
    }

    /**
     * Amount of the entry at index itemDamage in the upgrade config list for the type; a damage
     * outside the list gives 0.
     */
    public static int getUpgradeAmount(String type, int itemDamage) {
        List<SpawnerUpgradeConfig.DataSpawnerUpgrade> list =
            SpawnerUpgradeConfig.getInstance().getBody().get(type);
        if (itemDamage >= 0 && itemDamage < list.size()) return list.get(
            itemDamage
        ).getAmount();
        return 0;
    }

    /**
     * Sets the tier and resets energy cost and operation length to their config defaults, then
     * builds all slots. Subclasses override it to change slot sizes.
     */
    protected void initSlots(int tier) {
        this.tier = tier;
        this.energyConsume =
            this.defaultEnergyConsume =
                SpawnerConfig.AdvancedSpawner.defaultEnergyCost;
        this.operationLength =
            this.defaultOperationLength =
                SpawnerConfig.AdvancedSpawner.defaultOperationLength;
        this.outputSlots = new InvSlotMetaOutput(this, "output", 40);
        this.soulsSlots = new InvAdvancedSpawnerSoul(this, 10);
        // This slot holds either a looting or a soul upgrade; getLootingLevel and getKills each
        // check which one it is.
        this.upgLootingSlots = new InvSlotAdvancedSpawnerUpg(
            this, ModuleDraconic.lootingSpawnerUpgrade, ModuleDraconic.soulSpawnerUpgrade
        );
        this.upgSpeedSlots = new InvSlotAdvancedSpawnerUpg(
            this, ModuleDraconic.speedSpawnerUpgrade
        );
        this.upgStorageSlots = new InvSlotAdvancedSpawnerUpg(
            this, ModuleDraconic.storageSpawnerUpgrade
        );
        this.upgradeSlots = new InvSlotUpgrade(this, "upgrade", 4);
    }

    public int getStorageBonus() {
        // With no storage upgrade the factor is 1; otherwise it is the upgrade's multiple
        // truncated to int, so 2.5 becomes 2.
        if (upgStorageSlots.get() == null) return 1;
        return (int) getUpgradeBonus(
            "storage", upgStorageSlots.get().func_77960_j()
        );
    }

    /**
     * Each tick every soul in the slots costs its mob's configured energy (the default cost for a
     * mob with no entry); after operationLength ticks (shortened by a speed upgrade) each soul gives
     * one kill's loot, more kills with a soul upgrade, less the script's blacklist. The spawner waits
     * while the output has no room for it. A storage upgrade multiplies the energy store.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // Set every tick, so adding or removing a storage upgrade takes effect at once; a capacity
        // of 1,000,000 with a multiple of 4 gives 4,000,000.
        maxEnergy = getMaxEnergy(tier) * getStorageBonus();
        operationLength = getOperationLength(defaultOperationLength, upgSpeedSlots);
        List<String> mobs = new ArrayList<>();
        // Example: one soul whose mob has config energy 500 and one with no entry at a default of
        // 100 make energyConsume 600 per tick.
        energyConsume = 0;
        for (int i = 0; i < soulsSlots.size(); i++) {
            ItemStack soul = soulsSlots.get(i);
            // Stacks without NBT are skipped; the mob name is the Name tag with all double quotes
            // removed.
            if (soul == null || !soul.func_77942_o()) continue;
            String mob = soul.func_77978_p().func_74779_i("Name").replaceAll("\"", "");
            SpawnerDropConfig.DataDrop drop = SpawnerDropConfig.getInstance().getBody().get(mob);
            energyConsume += drop != null ? drop.getEnergy() : defaultEnergyConsume;
            mobs.add(mob);
        }
        // Emptying the soul slots discards partial progress.
        if (mobs.isEmpty()) progress = 0;
        // useEnergy is called only while progress is below operationLength, so a spawner that has
        // reached the length and waits for output room draws no energy.
        if (mobs.isEmpty() || progress < operationLength && !useEnergy(energyConsume)) {
            setActive(false);
            return;
        }
        if (progress < operationLength) progress++;
        // Loot is rolled again on every tick at or past the length; if it does not fit, that roll
        // is discarded and progress stays, so the next tick rolls afresh.
        if (progress >= operationLength) {
            List<ItemStack> loot = new ArrayList<>();
            Random rand = field_145850_b.field_73012_v;
            for (String mob : mobs) {
                for (int kill = getKills(rand); kill > 0; kill--) addLoot(mob, getLootingLevel(upgLootingSlots), rand, loot);
            }
            // Blacklisted items are removed before the fit check, so they never block output.
            loot.removeIf(ZenSpawner::isLootBlacklisted);
            // The whole list is checked at once, so loot is stored all-or-nothing.
            if (outputSlots.canAdd(loot)) {
                outputSlots.add(loot);
                progress = 0;
            }
        }
        setActive(true);
    }

    /**
     * One kill of the mob: the items of its drop config entry, each by its chance in percent, rolled
     * once more per looting level and marked as made in a spawner where the entry says so; a mob
     * with no entry (a script soul stands for its base mob) drops its own loot.
     */
    private void addLoot(String mob, int looting, Random rand, List<ItemStack> loot) {
        SpawnerDropConfig.DataDrop drop = SpawnerDropConfig.getInstance().getBody().get(mob);
        if (drop != null) {
            for (SpawnerDropConfig.DataItem item : drop.getItems()) {
                // Each item gets looting plus one rolls, so with looting 2 it can drop up to 3
                // times per kill.
                for (int roll = 0; roll <= looting; roll++) {
                    // The chance is in percent: a chance of 30 passes when the random float times
                    // 100 is below 30, which is 30% of rolls.
                    if (rand.nextFloat() * 100 >= item.getChance()) continue;
                    ItemStack stack = item.getStack(item.getDropCount());
                    if (item.isAddTag()) StackUtil.getOrCreateNbtData(stack).func_74757_a("spawnerGeneration", true);
                    loot.add(stack);
                }
            }
            return;
        }
        ActionCreateSoul.CustomSoul custom = ZenDraconic.CUSTOM_SOULS.get(mob);
        // Creates the entity by name in this world; a name that gives no entity of the path type
        // adds nothing.
        Entity entity = EntityList.func_75620_a(custom != null ? custom.baseName : mob, field_145850_b);
        if (entity instanceof IEntityLivingBasePath living) {
            living.generateLoot(looting);
            for (EntityItem item : entity.capturedDrops) loot.add(item.func_92059_d());
        }
    }

    /**
     * Kills per soul: one, and with a soul upgrade one more for each of its amount of tries that its
     * multiple (a chance) passes.
     */
    private int getKills(Random rand) {
        ItemStack upgrade = upgLootingSlots.get();
        int kills = 1;
        if (!isUpgrade(upgrade, "soul")) return kills;
        // Example: amount 3 and multiple 0.25 give 1 kill plus 3 tries at 25% each, so from 1 to 4
        // kills.
        for (int i = getUpgradeAmount("soul", upgrade.func_77960_j()); i > 0; i--) {
            if (rand.nextFloat() < getUpgradeBonus("soul", upgrade.func_77960_j())) kills++;
        }
        return kills;
    }

    /**
     * The looting level a looting upgrade in the slot gives (its multiple), else 0.
     */
    public static int getLootingLevel(InvSlotAdvancedSpawnerUpg slot) {
        ItemStack upgrade = slot.get();
        // A soul upgrade in the same slot gives level 0.
        return isUpgrade(upgrade, "looting") ? (int) getUpgradeBonus("looting", upgrade.func_77960_j()) : 0;
    }

    /**
     * The length divided by the multiple of a speed upgrade in the slot.
     */
    public static int getOperationLength(int length, InvSlotAdvancedSpawnerUpg slot) {
        ItemStack upgrade = slot.get();
        // With length 200, a multiple of 4 gives 50 and a multiple of 0.5 gives 400; the result is
        // at least 1.
        return upgrade == null ? length : Math.max(1, (int) (length / getUpgradeBonus("speed", upgrade.func_77960_j())));
    }

    private static boolean isUpgrade(ItemStack stack, String type) {
        // An item matches by the upgrade item's own name, not by item instance.
        return stack != null && stack.func_77973_b() instanceof ItemSpawnerUpgrade upgrade && upgrade.getName().equals(type);
    }

    @Override
    public String func_145825_b() {
        // The name key carries the tier, for example advSpawner.tier2.
        return "advSpawner.tier" + tier;
    }

    /**
     * Write additional data to the NBT
     */
    @Override
    protected void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);
        // The tier is stored so that loading can rebuild slots for the right tier.
        compound.func_74768_a("Tier", tier);
        compound.func_74777_a("Progress", progress);
        gridProxy.writeToNBT(compound);
    }

    /**
     * Read additional data from the NBT
     */
    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);
        tier = compound.func_74762_e("Tier");
        progress = compound.func_74765_d("Progress");
        // Runs after Tier is read, because the no-argument constructor builds no slots; it also
        // resets cost and length to their defaults, which the next tick recomputes.
        initSlots(tier);
        gridProxy.readFromNBT(compound);
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.ItemProducing, UpgradableProperty.Transformer);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdvSpawner(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAdvSpawner((ContainerAdvSpawner) getServerGuiElement(player));
    }

    @Override
    public InvSlot getInputSlots() {
        return null;
    }

    @Override
    public boolean needRenderProgressBar() {
        return progress > 0;
    }

    @Override
    public int gaugeProgressScaled(int i) {
        // Example: progress 30 of 60 with i = 24 gives 12; the result is capped at i.
        return Math.min(i, progress * i / operationLength);
    }

    public final void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(
            new AnimationController<>(this, "controller", 0, this::predicate)
        );
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(
        AnimationEvent<E> event
    ) {
        // Always continues; no animation is picked here.
        return PlayState.CONTINUE;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Renders only in pass 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        return ClientProxy.MODEL_SPAWNER;
    }

    @Override
    public int getTier(IAnimatedBlockModel model) {
        return tier;
    }

    // AE Network
    @Override
    public IActionHost getHost() {
        return this;
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return machineSource;
    }
}
