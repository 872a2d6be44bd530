/*
 * A block tile runs crystal transformer recipes from RecipesManager on the server tick, paying
 * their aspect cost from stored essentia topped up from the connected ME grid. Upgrade items add
 * up speed and magic-efficiency percents, looked up by name in two static tables filled from
 * CrystalTransformerUpgradeConfig. Those percents shorten tickRate and lower the cost that is
 * rebuilt each tick in cacheAspects. The grid proxy and stored aspects are saved with the tile,
 * and the tile's lifecycle calls are forwarded to the proxy.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.thaumcraft;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.kislorod4ik.advanced.client.gui.thaumcraft.GuiCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.common.containers.thaumcraft.ContainerCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.thaum.InvSlotCrystalTransformer;
import su.ixneren.kislorod4ik.advanced.common.invslot.thaum.InvSlotCrystalTransformerUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.thaumcraft.ItemCrystalTransformerMagicEfficiencyUpgrade;
import su.ixneren.kislorod4ik.advanced.common.items.upgrade.thaumcraft.ItemCrystalTransformerSpeedUpgrade;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileAspectHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.utils.AspectUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleThaumcraft;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.thaumcraft.crystalTransformer.CrystalTransformerRecipe;

import thaumcraft.api.aspects.Aspect;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.thaumcraft.CrystalTransformerUpgradeConfig;

public class TileCrystalTransformer extends TileBaseInventory implements ITileHasGui, ITileAspectHelper, ITileMEInvConnectPull {

    /**
     * Upgrade name to speed percent, shared by all transformers and filled from the config by the
     * first constructor that finds it empty.
     */
    public static final Map<String, Integer> SPEED_UPGRADES = new HashMap<>();
    /**
     * Upgrade name to magic-efficiency percent, filled the same way as SPEED_UPGRADES.
     */
    public static final Map<String, Integer> MAGIC_EFF_UPGRADES = new HashMap<>();

    @Getter private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(ModuleThaumcraft.blockCrystalTransformer), true);
    @Getter private final MachineSource machineSource = new MachineSource(this);

    @Getter private final InvSlotCrystalTransformer inputSlots;
    @Getter private final InvSlotMetaOutput outputSlots;

    @Getter
    private final InvSlotCrystalTransformerUpgrade upgradeSlots;

    @Getter @Sync2Client
    private final AspectListFast aspects;

    @Getter @Sync2Client
    private final AspectListFast cacheAspects;

    @Nullable
    @Getter
    private CrystalTransformerRecipe lastRecipe;

    @NBT("tickRate")
    @Sync2Client
    @Getter
    private int tickRate;

    @NBT("tickCounter")
    @Sync2Client
    @Getter
    private int tickCounter;

    public TileCrystalTransformer() {
        this.inputSlots = new InvSlotCrystalTransformer(this);
        // Eight output slots for the recipe's products.
        this.outputSlots= new InvSlotMetaOutput(this, "outputs", 8);
        this.upgradeSlots = new InvSlotCrystalTransformerUpgrade(this);

        this.aspects = new AspectListFast();
        this.cacheAspects = new AspectListFast();
        // If the config lists no speed upgrades, the table stays empty and this loop runs again on
        // the next construction.
        if (SPEED_UPGRADES.isEmpty()) {
            for (CrystalTransformerUpgradeConfig.Data data : CrystalTransformerUpgradeConfig.getInstance().getBody().getSpeedUpgrades()) {
                // computeIfAbsent keeps the first percent seen for a name, so later duplicates in
                // the config are ignored.
                SPEED_UPGRADES.computeIfAbsent(data.getName(), (key) -> data.getPercent());
            }
        }
        if (MAGIC_EFF_UPGRADES.isEmpty()) {
            for (CrystalTransformerUpgradeConfig.Data data : CrystalTransformerUpgradeConfig.getInstance().getBody().getMagicEfficiencyUpgrades()) {
                MAGIC_EFF_UPGRADES.computeIfAbsent(data.getName(), (key) -> data.getPercent());
            }
        }
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        // The grid proxy and the stored aspects add data beyond the base fields here; the read
        // side mirrors it.
        gridProxy.writeToNBT(nbt);
        aspects.writeToNBT(nbt, "aspects");
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        // Read back in the same order the write side uses.
        gridProxy.readFromNBT(nbt);
        aspects.readFromNBT(nbt, "aspects");
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        gridProxy.invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        gridProxy.validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        gridProxy.onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        gridProxy.onReady();
    }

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

    /**
     * Runs the input's recipe: the stored aspects must cover its cost (cut by the magic-efficiency
     * percents), then after tickRate ticks (cut by the speed percents) the cost and one input are
     * taken and the products go to the outputs. What the store lacks of the cost is drawn from the
     * essentia storage of the ME grid the transformer is on; it waits while the grid lacks it.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        CrystalTransformerRecipe recipe = RecipesManager.getInstance().crystalTransformerRecipes.getOutputFor(inputSlots);
        // A different recipe, or none, discards progress made toward the old one.
        if (recipe != lastRecipe) tickCounter = 0;
        lastRecipe = recipe;
        cacheAspects.clear();
        if (recipe == null) {
            tickRate = 0;
            return;
        }
        int speed = 0, magic = 0;
        // Each upgrade stack adds its percent times its count: two speed upgrades of 25 give speed
        // 50. Names missing from the tables add 0.
        for (int i = 0; i < upgradeSlots.size(); i++) {
            ItemStack stack = upgradeSlots.get(i);
            if (stack == null) continue;
            if (stack.func_77973_b() instanceof ItemCrystalTransformerSpeedUpgrade upgrade)
                speed += SPEED_UPGRADES.getOrDefault(upgrade.getData().getName(), 0) * stack.field_77994_a;
            else if (stack.func_77973_b() instanceof ItemCrystalTransformerMagicEfficiencyUpgrade upgrade)
                magic += MAGIC_EFF_UPGRADES.getOrDefault(upgrade.getData().getName(), 0) * stack.field_77994_a;
        }
        // Copied into a final local so that the lambda below can use it.
        final int efficiency = magic;
        // Rounds up amount * 100 / (100 + efficiency): amount 10 at efficiency 50 gives (1000 +
        // 149) / 150 = 7. With no upgrades the cost is unchanged, and a positive amount never
        // drops to 0.
        recipe.getAspects().forEach((aspect, amount) -> cacheAspects.add(aspect, (amount * 100 + 99 + efficiency) / (100 + efficiency)));
        // Speed divides the recipe's time the same way but rounds down, with a floor of 1 tick:
        // 200 ticks at speed 50 give 20000 / 150 = 133.
        tickRate = Math.max(1, recipe.getTickRate() * 100 / (100 + speed));
        // Pulled before the check, so essentia arriving from the grid on this tick already counts.
        AspectUtils.pullAspects(AspectUtils.getEssentiaMonitor(this), machineSource, aspects, cacheAspects, Integer.MAX_VALUE);
        for (Aspect aspect : cacheAspects.keySet())
            if (getAspectAmount(aspect) < cacheAspects.getInt(aspect)) return;
        // The whole product list must fit before the counter moves; a full output pauses progress
        // without losing it.
        if (!outputSlots.canAdd(recipe.getAllProducts())) return;
        // Pre-increment: the craft runs on the tickRate-th tick that reached this point.
        if (++tickCounter < tickRate) return;
        tickCounter = 0;
        // Removes the reduced cost, the same amounts that were checked above.
        cacheAspects.forEach(aspects::consume);
        ItemStack input = inputSlots.get();
        // Takes the recipe input's count, at least one, from the single input stack; a stack left
        // at zero or below is cleared.
        input.field_77994_a -= Math.max(1, recipe.getInputStack().field_77994_a);
        if (input.field_77994_a <= 0) inputSlots.put(0, null);
        // Products are generated with the random source passed here, and each is handed to
        // outputSlots::add.
        recipe.generateProducts(field_145850_b.field_73012_v, outputSlots::add);
        func_70296_d();
    }

    @Override public boolean needRenderProgressBar() {
        // Shown only while a recipe is active and counting has begun.
        return tickRate > 0 && tickCounter > 0;
    }

    @Override public int gaugeProgressScaled(int maxValue) {
        // tickRate is at least 1 whenever a recipe is set: tickCounter 66 of 133 at maxValue 24
        // gives 1584 / 133 = 11.
        return Math.min(maxValue, tickCounter * maxValue / tickRate);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerCrystalTransformer(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client screen wraps the same kind of container that the server side builds.
        return new GuiCrystalTransformer((ContainerCrystalTransformer) MiscUtils.cast(getServerGuiElement(player)));
    }
}
