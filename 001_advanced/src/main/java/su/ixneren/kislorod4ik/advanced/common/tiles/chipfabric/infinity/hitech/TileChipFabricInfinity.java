/*
 * Core tile of a chip fabric multiblock that runs recipes from the infinity chip fabric recipe
 * list, but only those that need no mana, blood or aspects. It creates four lens slots and sixteen
 * input slots, saves block-and-meta data and a restore flag in NBT next to the base state, and
 * accepts processing, transformer and energy-storage upgrades. On the client it builds the chip
 * fabric GUI on a server container. It also drives a GeckoLib controller whose predicate steps
 * through idle, start, work and end according to getActive().
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity.hitech;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.upgrade.UpgradableProperty;

import java.util.EnumSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.api.multipart.BlockWithMetaAccessor;
import su.ixneren.ar1ls.tcaddon.api.multipart.MultipartCoreTile;
import su.ixneren.ar1ls.tcaddon.api.multipart.RestoreTileState;
import su.ixneren.kislorod4ik.advanced.client.gui.chipfabric.GuiChipFabricBase;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.chipfabric.ContainerChipFabricInfinity;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotChipFabricLens;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotProcessableChipFabric;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMultiblock;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricInfinityRecipe;

public class TileChipFabricInfinity extends TileBaseChipFabric<ChipFabricInfinityRecipe>
    implements
    ITileMultiblock,
    MultipartCoreTile,
    RestoreTileState,
    IAnimatable {

    private final static String INFINITY = "infinity";
    @Getter
    private final AnimationFactory factory = new AnimationFactory(this);
    @Getter
    @Setter
    private BlockWithMetaAccessor blockWithMeta;
    @Setter
    protected boolean needRestore = false;
    @Getter
    @Setter
    private int restoreSize = 2;

    public TileChipFabricInfinity() {
        super(INFINITY, 5);
    }

    // Restoring is never requested for this tile, whatever the stored flag says
    public boolean isNeedRestore() {
        return false;
    }

    /**
     * Holding no mana, life essence or aspects, it makes only the recipes that need none of them.
     */
    @Override
    protected Operation withCost(ChipFabricInfinityRecipe recipe, Operation operation) {
        // Because && binds tighter than ||, the aspect test is one clause, and a null aspect list
        // counts as none. For example, mana 0, blood 0 and an empty list return operation
        // unchanged, while mana 10 returns null.
        return recipe.getManaUsage() > 0 || recipe.getBloodUsage() > 0 || recipe.aspects != null && !recipe.aspects.isEmpty() ? null : operation;
    }

    @Override
    public int getMaxLockedSlots() {
        // Equals the sixteen input slots created below.
        return 16;
    }

    @Override
    protected InvSlotChipFabricLens createLensSlots() {
        // Lens slots and input slots are both checked against the same infinity recipe list.
        return new InvSlotChipFabricLens(this, 4, RecipesManager.getInstance().chipFabricInfinityRecipes);
    }

    @Override
    public InvSlotProcessableChipFabric createInputSlots(int amountSlots) {
        // amountSlots is ignored, so the input inventory always has 16 slots.
        return new InvSlotProcessableChipFabric(
            this,
            16,
            RecipesManager.getInstance().chipFabricInfinityRecipes
        );
    }

    @Override
    public int getAmountSlots(int tier) {
        // Fixed at 4, whatever the tier.
        return 4;
    }

    @Override
    protected ItemStack getProxyStack() {
        return new ItemStack(MetaBlockRegister.blockChipFabricInfinity);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerChipFabricInfinity(
            player,
            this
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The GUI is built on the container that getServerGuiElement returns, cast through
        // MiscUtils.cast, so its slot layout matches the server's. The texture key and the
        // rectangles passed to the setters pick the background, the bar and the bar filler.
        return new GuiChipFabricBase(
            MiscUtils.cast(getServerGuiElement(
                player
            )),
            "infinity_ht"
        ).setBgRect(
            Cords.Obj.of(
                226,
                219
            )
        ).setBar(
            Cords.Obj.of(
                80,
                22,
                102,
                59
            )
        ).setBarFiller(
            Cords.Obj.of(
                0,
                229,
                102,
                59
            )
        ).setInfinity(
            true
        );
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        // The base state is written first, then the block-and-meta data, then the restore flag,
        // and readFromNBTAdditional reads them back in the same order.
        super.writeToNBTAdditional(
            nbt
        );
        writeBlockMetaNBT(
            nbt
        );
        writeNeedRestoreToNBT(
            nbt
        );
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(
            nbt
        );
        readBlockMetaNBT(
            nbt
        );
        readNeedRestoreFromNBT(
            nbt
        );
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        return EnumSet.of(
            UpgradableProperty.Processing,
            UpgradableProperty.Transformer,
            UpgradableProperty.EnergyStorage
        );
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        return null;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Only the first render pass draws this tile.
        return pass == 0;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // With an infinite box, the tile is never left out by bounding-box culling, whichever part
        // of it is in view.
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Registers one controller with zero transition ticks, and predicate is called to decide
        // what it plays.
        data.addAnimationController(
            new AnimationController<>(
                this,
                "controller",
                0,
                this::predicate
            )
        );
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // On the first call nothing is playing yet, so the looping idle animation is set and the
        // rest is skipped.
        if (event.getController()
            .getCurrentAnimation() == null) {
            event.getController()
                .setAnimation(
                    new AnimationBuilder().addAnimation(
                        "idle",
                        true
                    )
                );

            return PlayState.CONTINUE;
        }

        // animationName is read before any change, so each call makes at most one step in the
        // cycle idle, start, work, end, idle. An animation set below becomes current only on a
        // later call.
        String animationName = event.getController()
            .getCurrentAnimation().animationName;
        boolean isAnimationStopped = event.getController()
            .getAnimationState() == AnimationState.Stopped;

        // Becoming active while idle plays the one-shot start animation.
        if (animationName.equals(
            "idle"
        ) && getActive()) {
            event.getController()
                .setAnimation(
                    new AnimationBuilder().addAnimation(
                        "start",
                        false
                    )
                );
        }

        if (!animationName.equals(
            "idle"
        )) {
            // work waits until start has stopped, so start is never cut short. If the machine goes
            // inactive during start, work still begins and a later call switches to end.
            if (isAnimationStopped && animationName.equals(
                "start"
            )) {
                event.getController()
                    .setAnimation(
                        new AnimationBuilder().addAnimation(
                            "work",
                            true
                        )
                    );
            }
            // Going inactive during work plays the one-shot end animation. Even if the machine
            // becomes active again during end, end runs to its stop, idle is set, and a later call
            // starts the cycle again.
            if (animationName.equals(
                "work"
            ) && !getActive()) {
                event.getController()
                    .setAnimation(
                        new AnimationBuilder().addAnimation(
                            "end",
                            false
                        )
                    );
            }
            if (animationName.equals(
                "end"
            ) && isAnimationStopped) {
                event.getController()
                    .setAnimation(
                        new AnimationBuilder().addAnimation(
                            "idle",
                            true
                        )
                    );
            }
        }

        // Every call returns CONTINUE, so the controller never pauses.
        return PlayState.CONTINUE;
    }
}
