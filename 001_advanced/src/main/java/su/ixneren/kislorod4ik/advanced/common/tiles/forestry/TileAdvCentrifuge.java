/*
 * Runs Forestry centrifuge recipes as an upgradable, tiered machine with a geckolib-animated
 * model. getOperation finds the first recipe whose input equals the slot's stack and rolls each
 * product's chance once, when the operation is built, so the products are fixed before the work
 * starts. The rest of the machine cycle comes from TileMachine, which calls createInputSlots and
 * runsOperations. The server container and the client GUI are built the same way, so the GUI
 * always wraps a fresh ContainerMachine.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.forestry;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import forestry.api.recipes.ICentrifugeRecipe;
import forestry.api.recipes.RecipeManagers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.kislorod4ik.advanced.client.gui.forestry.GuiAdvCentrifuge;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.blocks.forestry.BlockAdvCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.containers.machines.ContainerMachine;
import su.ixneren.kislorod4ik.advanced.common.invslot.forestry.InvSlotProcessableAdvCentrifuge;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasBuffer;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.StackUtils;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.lib.api.models.GeoModelResource;

public class TileAdvCentrifuge extends TileMachine<InvSlotProcessableAdvCentrifuge> implements ITileHasBuffer, IAnimatedBlockMachineModel {

    /**
     * Animation state for geckolib, served through the Lombok getter.
     */
    @Getter
    private final AnimationFactory factory = new AnimationFactory(this, true);

    /**
     * Passes the tier and the highest tier index (AMOUNT_TIERS - 1) to the superclass.
     */
    public TileAdvCentrifuge(int tier) {
        super(30.0, 100, tier, BlockAdvCentrifuge.AMOUNT_TIERS-1);
    }

    public TileAdvCentrifuge() {

    }

    @Override
    public InvSlotProcessableAdvCentrifuge createInputSlots(int amountSlots) {
        // One processable slot group named "input", sized by the superclass.
        return new InvSlotProcessableAdvCentrifuge(this, "input", amountSlots);
    }

    /**
     * Spins Forestry centrifuge recipes: an input slot holding a recipe's input gives the recipe's
     * products, each by its chance, after the recipe's time.
     */
    @Override
    protected boolean runsOperations() {
        return true;
    }

    @Override
    protected Operation getOperation(ItemStack input) {
        // A null or empty stack never starts an operation.
        if (input == null || input.field_77994_a <= 0) return null;
        // Only the first recipe whose input matches is used; later recipes with the same input are
        // never reached.
        for (ICentrifugeRecipe recipe : RecipeManagers.centrifugeManager.recipes()) {
            if (!StackUtils.isItemStackEqual(recipe.getInput(), input)) continue;
            List<ItemStack> products = new ArrayList<>();
            for (Map.Entry<ItemStack, Float> product : recipe.getAllProducts().entrySet())
                if (field_145850_b.field_73012_v.nextFloat() < product.getValue()) products.add(product.getKey());
            // The first argument is never below 1, so a recipe input with stack size 0 still
            // counts as one item; the product list is already rolled.
            return new Operation(Math.max(1, recipe.getInput().field_77994_a), products, recipe.getProcessingTime(), 0);
        }
        return null;
    }

    @Override
    public String func_145825_b() {
        return "adv_centrifuge";
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerMachine<TileAdvCentrifuge>(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The client GUI reuses the container that getServerGuiElement builds for the same player.
        return new GuiAdvCentrifuge((ContainerMachine<TileAdvCentrifuge>) MiscUtils.cast(getServerGuiElement(player)));
    }

    public final void registerControllers(AnimationData animationData) {
        // A single controller named "controller", with a transition length of 0, driven by
        // predicate.
        animationData.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Always CONTINUE, so the controller never stops its animation.
        return PlayState.CONTINUE;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Drawn only in render pass 0.
        return pass == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel model) {
        return ClientProxy.MODEL_ADV_CENTRIFUGE;
    }

    @Override
    public int getTier(IAnimatedBlockModel model) {
        return tier;
    }
}
