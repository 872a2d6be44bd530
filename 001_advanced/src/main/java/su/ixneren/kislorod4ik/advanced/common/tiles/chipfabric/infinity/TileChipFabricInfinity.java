/*
 * Builds the top-tier chip fabric, a multiblock controller whose recipes can use up mana,
 * life-essence fluid and Thaumcraft aspects in a single operation. It keeps a mana counter, a tank
 * preset to life essence, and a stored and cache aspect list, all sized from the "infinity" config
 * settings. withCost chains mana, then fluid, then aspects onto each operation. Slot counts are
 * fixed: 16 inputs, 4 lenses, 4 amount slots and up to 16 locked slots. On the client a GeckoLib
 * controller switches between idle, start, work and end animations according to the tile's active
 * flag.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.infinity;

import WayofTime.alchemicalWizardry.AlchemicalWizardry;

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
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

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
import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.Cords;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.chipfabric.ContainerChipFabricInfinity;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotChipFabricLens;
import su.ixneren.kislorod4ik.advanced.common.invslot.chipfabric.InvSlotProcessableChipFabric;
import su.ixneren.kislorod4ik.advanced.common.thaum.AspectListFast;
import su.ixneren.kislorod4ik.advanced.common.tiles.chipfabric.TileBaseChipFabric;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IManaProvider;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileAspectHelper;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileFieldTank;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMultiblock;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.container.ann.SmartGui;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.machines.zen.chipfabric.recipe.ChipFabricInfinityRecipe;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.chipfabric.ChipFabricConfig;

public class TileChipFabricInfinity extends TileBaseChipFabric<ChipFabricInfinityRecipe> implements ITileFieldTank, IManaProvider<TileChipFabricInfinity>, ITileAspectHelper, ITileMultiblock, MultipartCoreTile, RestoreTileState, IAnimatable {

    private static final String INFINITY = "infinity";
    /**
     * A zero-amount template: this class only copies it or reads its fluid, so it sets the tank's
     * fluid type without putting any fluid in it.
     */
    public static final FluidStack BLOOD = new FluidStack(AlchemicalWizardry.lifeEssenceFluid, 0);

    /**
     * Required by GeckoLib's IAnimatable; it holds the animation data that registerControllers
     * adds the controller to.
     */
    @Getter private final AnimationFactory factory = new AnimationFactory(this);
    /**
     * Saved under "currentMana" and synced with TypeSync.CONTAINER_AND_TILE, where the other
     * synced fields here use the default sync type.
     */
    @Getter
    @Setter
    @NBT("currentMana")
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    protected int currentMana;
    @Getter
    private final int manaCapacity;
    /**
     * Starts with a zero-amount copy of BLOOD and the configured capacity; the SmartGui annotation
     * gives its bar rectangle {22, 77, 148, 5}, drawn as a horizontal duplicate bar.
     */
    @Getter
    @NBT("fluid")
    @Sync2Client
    @SmartGui.FluidTank(
            value = {22, 77, 148, 5},
            type = TypeBarRender.HORIZONTAL_DUPLICATE
    )
    protected final FluidTank fluidTank;

    @Getter
    @Sync2Client
    private final AspectListFast aspects = new AspectListFast();
    @Getter
    @Sync2Client
    private final AspectListFast cacheAspects = new AspectListFast();
    @Getter
    private final int aspectCapacity;
    /**
     * Block and meta data of the multiblock, saved and loaded by writeBlockMetaNBT and
     * readBlockMetaNBT.
     */
    @Getter
    @Setter
    private BlockWithMetaAccessor blockWithMeta;
    /**
     * Saved and loaded through writeNeedRestoreToNBT and readNeedRestoreFromNBT in the NBT methods
     * below.
     */
    @Setter
    protected boolean needRestore = false;
    @Getter
    @Setter
    private int restoreSize = 2;

    /**
     * All three settings lookups use the "infinity" entry; because they run after super(...), the
     * base constructor still sees manaCapacity and aspectCapacity as 0 and fluidTank as null.
     */
    public TileChipFabricInfinity() {
        super("infinity", 5);
        this.manaCapacity = ChipFabricConfig.Fabric.Settings.getSettingsByName("infinity").manaCapacity;
        this.fluidTank = new FluidTank(BLOOD.copy(), ChipFabricConfig.Fabric.Settings.getSettingsByName("infinity").fluidCapacity);
        this.aspectCapacity = ChipFabricConfig.Fabric.Settings.getSettingsByName("infinity").aspectCapacity;
    }

    @Override
    public int getMaxLockedSlots() {
        // Allows 16 locked slots, the same as the 16 input slots created below.
        return 16;
    }

    @Override
    protected InvSlotChipFabricLens createLensSlots() {
        // Uses the constructor that takes a count, giving 4 lens slots, where the other fabrics
        // use the two-argument form.
        return new InvSlotChipFabricLens(this, 4,RecipesManager.getInstance().chipFabricInfinityRecipes);
    }

    @Override
    public InvSlotProcessableChipFabric createInputSlots(int amountSlots) {
        return new InvSlotProcessableChipFabric(this, 16, RecipesManager.getInstance().chipFabricInfinityRecipes);
    }

    @Override
    public int getAmountSlots(int tier) {
        // Ignores the tier and always returns 4.
        return 4;
    }

    @Override
    protected ItemStack getProxyStack() {
        return new ItemStack(MetaBlockRegister.blockChipFabricInfinity);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerChipFabricInfinity(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiChipFabricBase(
                MiscUtils.cast(this.getServerGuiElement(player)),
                INFINITY
        ).setBgRect(Cords.Obj.of(226, 219))
                .setBar(Cords.Obj.of(80, 22, 102, 59))
                .setBarFiller(Cords.Obj.of(0, 229, 102, 59))
                .setLiquidBar(Cords.Obj.of(30, 94, 166, 13))
                .setManaBar(Cords.Obj.of(30, 109, 166, 13))
                .setInfinity(true);
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // Accepts only the life-essence fluid; any other fluid gets false, and canDrain below
        // refuses every fluid.
        return fluid.equals(BLOOD.getFluid());
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid) {
        return false;
    }

    /**
     * A recipe also takes its mana, life essence and aspects, each when it has any.
     */
    @Override
    protected Operation withCost(ChipFabricInfinityRecipe recipe, Operation operation) {
        // A recipe with zero or negative blood usage passes null, so it needs no fluid; for
        // example, a bloodUsage of 500 becomes a 500 mB life-essence stack.
        FluidStack blood = recipe.getBloodUsage() > 0 ? new FluidStack(BLOOD.getFluid(), recipe.getBloodUsage()) : null;
        // Each wrapper receives the operation returned by the one inside it: mana is applied
        // first, then the fluid from fluidTank, then the aspects.
        return withAspects(withFluids(withMana(operation, this, recipe.getManaUsage()), fluidTank, blood, null, null), aspects, cacheAspects, recipe.getAspects());
    }

    @Override
    public TileChipFabricInfinity getManaTileEntity() {
        // Returns this tile as its own mana holder for IManaProvider.
        return this;
    }

    @Override
    public void writeToNBTAdditional(NBTTagCompound nbt) {
        // The base class writes its state first, then the multiblock data, the restore flag and
        // the stored aspects are appended; reading follows the same order.
        super.writeToNBTAdditional(nbt);
        writeBlockMetaNBT(nbt);
        writeNeedRestoreToNBT(nbt);
        aspects.writeToNBT(nbt, "aspects");
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);
        readBlockMetaNBT(nbt);
        readNeedRestoreFromNBT(nbt);
        aspects.readFromNBT(nbt, "aspects");
    }

    @Override
    public Set<UpgradableProperty> getUpgradableProperties() {
        // Only processing, transformer and energy-storage upgrades are accepted.
        return EnumSet.of(UpgradableProperty.Processing, UpgradableProperty.Transformer, UpgradableProperty.EnergyStorage);
    }

    @Override
    public Container getContainer(EntityPlayer player) {
        // No container comes from this method; the GUI container is built by getServerGuiElement.
        return null;
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Renders only in pass 0.
        return pass == 0;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox() {
        // The infinite box keeps the renderer from ever culling this tile by its bounds.
        return INFINITE_EXTENT_AABB;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Adds one controller named "controller" with a transition length of 0, driven by
        // predicate.
        data.addAnimationController(new AnimationController(this, "controller", 0F, this::predicate));
    }

    /**
     * A state machine over the current animation: idle loops until getActive() is true, then start
     * plays once; once start has stopped, work loops; if the tile goes inactive during work, end
     * plays once, and once end has stopped, idle loops again. It always returns CONTINUE.
     */
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {

        // On the first call no animation is set yet, so the looping idle animation starts and the
        // method returns before any name is read.
        if (event.getController().getCurrentAnimation() == null) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
            return PlayState.CONTINUE;
        }

        String animationName = event.getController().getCurrentAnimation().animationName;

        // Read before any setAnimation call in this pass, so it describes the animation that was
        // current on entry.
        boolean isAnimationStopped = event.getController().getAnimationState() == AnimationState.Stopped;

        if (animationName.equals("idle") && getActive())
            event.getController().setAnimation(new AnimationBuilder().addAnimation("start", false));

        // Every branch tests the name read on entry, so at most one transition happens per call;
        // for example, idle goes to start in one call, and start goes to work in a later call once
        // it has stopped.
        if (!animationName.equals("idle")) {
            if (isAnimationStopped && animationName.equals("start"))
                event.getController().setAnimation(new AnimationBuilder().addAnimation("work", true));

            if (animationName.equals("work") && !getActive())
                event.getController().setAnimation(new AnimationBuilder().addAnimation("end", false));

            if (animationName.equals("end")) {
                if (isAnimationStopped)
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
            }
        }

        return PlayState.CONTINUE;
    }

    // Always reports that no restore is pending, regardless of the stored flag.
    public boolean isNeedRestore() {
        return false;
    }
}
