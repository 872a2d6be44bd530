/*
 * Mana-powered crafting machine that also joins an AE2 network through its own grid proxy. Each
 * server tick it refreshes infinite mana from the upgrade slots. It keeps the cached recipe while
 * that recipe's inputs are still present, and otherwise searches the recipe list. It counts ticks
 * while the output has room and enough mana is stored. When the count reaches the recipe's tick
 * rate, it takes the inputs, drains the mana and adds the result. The proxy follows the tile's
 * lifecycle calls and stores its state in the tile's NBT. Unlike the base class, it accepts mana
 * from bursts.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.botania;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import javax.annotation.Nullable;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.gui.botania.GuiForgeRing;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.containers.botania.ContainerForgeRing;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.invslot.botania.InvSlotBotaniaUpgrade;
import su.ixneren.kislorod4ik.advanced.common.invslot.botania.InvSlotForgeRing;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.modules.ModuleBotania;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.botania.forgering.ForgeRingRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.BotaniaAddonConfig;
import su.ixneren.lib.api.models.GeoModelResource;

@Getter
public class TileForgeRing extends TileBaseInventoryMana implements ITileMEInvConnectPull, ITileHasGui, IAnimatedBlockMachineModel {
    public InvSlotForgeRing inputSlots;
    public InvSlotMetaOutput outputSlots;
    public InvSlotBotaniaUpgrade upgradeSlots;

    /**
     * Represents this tile on the AE network, using the forge ring block's item as its display
     * stack.
     */
    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(ModuleBotania.forgeRing), true);
    /**
     * Returned by getSource as the origin of network actions made by this machine.
     */
    private final MachineSource machineSource = new MachineSource(this);

    // GeoModel
    private final AnimationFactory factory = new AnimationFactory(this, true);

    // Recipe
    @Nullable
    private ForgeRingRecipe lastRecipe;
    /**
     * Copied from the current recipe on every working tick and synced so the client can scale the
     * progress bar.
     */
    @Sync2Client
    @NBT("recipeTickRate")
    private int recipeTickRate;
    /**
     * Reset to 0 whenever a check fails, so interrupted progress is lost rather than paused.
     */
    @Sync2Client
    @NBT("tickCounter")
    private int tickCounter;
    /**
     * The current recipe's mana usage, synced to the client and drained in full once per craft.
     */
    @Sync2Client
    @NBT("manaCost")
    private int manaCost;

    public TileForgeRing() {
        super(BotaniaAddonConfig.ForgeRing.manaCapacity);
        // Slots are built immediately here, so this constructor also serves loaded tiles.
        initSlots();
    }

    private void initSlots() {
        this.inputSlots = new InvSlotForgeRing(this);
        this.outputSlots = new InvSlotMetaOutput(this, "output", 1);
        this.upgradeSlots = new InvSlotBotaniaUpgrade(this, "upgrade", 2);
    }

    /**
     * Works the recipe whose inputs are in the slots: while its mana is there and the output has
     * room, the counter grows each tick; at the recipe's tick rate the inputs and the mana are used
     * and the result put out. The configured asgard item in the upgrade slots gives endless mana.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        hasInfMana = upgradeSlots.hasAsgardItem();
        // The recipe list is searched only when nothing is cached or the cached recipe's inputs
        // are no longer all present; passing false makes takeInputs only check.
        if (lastRecipe == null || !TileMachine.takeInputs(inputSlots, lastRecipe.getInputStacks(), false)) lastRecipe = findRecipe();
        // Mana is only checked here, not spent, so the whole recipe cost must already be stored
        // before counting begins; for example, a usage of 5000 needs 5000 in the buffer.
        if (lastRecipe == null || !outputSlots.canAdd(lastRecipe.getOutputStack()) || !drainMana(lastRecipe.getManaUsage(), true)) {
            tickCounter = 0;
            return;
        }
        // Refreshed on every tick because the cached recipe can change after the inputs change.
        recipeTickRate = lastRecipe.getTickRate();
        manaCost = lastRecipe.getManaUsage();
        // With a tick rate of 40, the craft happens on the 40th tick that passes the checks.
        if (++tickCounter < recipeTickRate) return;
        // The inputs were confirmed present earlier this tick, so here they are actually taken.
        TileMachine.takeInputs(inputSlots, lastRecipe.getInputStacks(), true);
        // The dry check on this same tick passed, and nothing has spent mana since then, so this
        // drain succeeds.
        drainMana(manaCost);
        outputSlots.add(lastRecipe.getOutputStack());
        tickCounter = 0;
    }

    /**
     * The first recipe whose inputs, with their amounts, are all in the input slots.
     */
    @Nullable
    private ForgeRingRecipe findRecipe() {
        // Recipes are tried in list order, so when the inputs satisfy several recipes the earliest
        // one is used; null means none match.
        for (ForgeRingRecipe recipe : RecipesManager.getInstance().forgeRingRecipes.recipes)
            if (TileMachine.takeInputs(inputSlots, recipe.getInputStacks(), false)) return recipe;
        return null;
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(UpgradableProperty.ItemProducing);
    }

    @Override
    public boolean canRecieveManaFromBursts() {
        return true;
    }

    @Override
    public boolean needRenderProgressBar() {
        // Both values must be positive before the bar is shown, and gaugeProgressScaled divides by
        // recipeTickRate.
        return tickCounter > 0 && recipeTickRate > 0;
    }

    @Override
    public int gaugeProgressScaled(int maxValue) {
        // For example, tickCounter 10, rate 40 and width 24 give 6.
        return Math.min(maxValue, tickCounter * maxValue / recipeTickRate);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerForgeRing(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // getServerGuiElement is declared to return a plain Container, so it is cast back to build
        // the GUI.
        return new GuiForgeRing((ContainerForgeRing) MiscUtils.cast(getServerGuiElement(player)));
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();
        // The tile's own invalidation runs first, and then the proxy leaves the network.
        getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // The proxy is validated after the tile itself.
        getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        // Lets the proxy react to the chunk unload after the tile has handled it.
        getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();
        // The proxy is told it is ready only after the tile's own initialisation.
        getProxy().onReady();
    }

    @Override
    public IActionHost getHost() {
        // The tile acts as its own action host.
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

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        // The proxy reads its state from the same compound as the tile's fields.
        getProxy().readFromNBT(nbt);
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);
        // The proxy writes into the tile's compound, so its state is saved with the tile.
        getProxy().writeToNBT(nbt);
    }

    public final void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController(this, "controller", 0.0F, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        AnimationController<E> controller = event.getController();
        // A stopped controller is marked to reload so the animation can start again.
        if (controller.getAnimationState() == AnimationState.Stopped)
            controller.markNeedsReload();

        return PlayState.CONTINUE;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Drawn only in the first render pass.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) { return ClientProxy.MODEL_FORGE_RING; }
}
