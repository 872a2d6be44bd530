/*
 * Runs an assembly table that lists up to 16 recipes using any item in its input slots, lets the
 * player plan some of them, and makes the planned ones that can be crafted, one after another. The
 * recipe list is rebuilt on the next server tick whenever recipeDirty is set, which happens on an
 * input change, func_70296_d, a plan toggle or an NBT load. That rebuild picks the current recipe
 * and sizes the RF buffer for it. Lasers fill the buffer through ILaserTarget. Once the recipe's
 * energy is stored, its inputs are taken, its output is dropped and the search moves on to the
 * next planned recipe. The list, masks and slot are synced to the client, where the icons fill the
 * fake recipe slots and the active flag drives the GeckoLib animation.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.buildcraft;

import buildcraft.api.power.ILaserTarget;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.block.invslot.InvSlot;

import java.util.LinkedHashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.api.cofh.EnergyStorageRF;
import su.ixneren.kislorod4ik.advanced.client.gui.buildcraft.GuiMetaAssemblyTable;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.containers.buildcraft.ContainerMetaAssemblyTable;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMeta;
import su.ixneren.kislorod4ik.advanced.common.invslot.fake.InvSlotFake;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.tiles.machines.TileMachine;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.nbt.INBTWritable;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.nbt.ListNBTWritable;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.tweaker.RecipesManager;
import su.ixneren.kislorod4ik.advanced.tweaker.buildcraft.assemblytable.AssemblyTableRecipe;
import su.ixneren.kislorod4ik.advanced.tweaker.buildcraft.assemblytable.AssemblyTableRecipes;
import su.ixneren.lib.api.models.GeoModelResource;

@Getter
public class TileAssemblyTable extends TileBaseInventory implements ILaserTarget, ITileHasGui, ITileEnergyInfo, EnergyStorageRF, IAnimatedBlockMachineModel {

    private final AnimationFactory factory = new AnimationFactory(this);

    /**
     * Bounds both the input slot count and the visible recipe count; each visible recipe owns one
     * bit of the int masks.
     */
    public static final int SLOTS = 16;
    // Energy buffer size as a multiple of the current recipe's required energy
    private static final double ENERGY_OVERFLOW = 5;

    /**
     * The handler only marks the recipes dirty; the list is recomputed on the next server tick,
     * not inside the slot change.
     */
    @Getter
    public final InvSlotMeta<TileAssemblyTable> inputSlots = (InvSlotMeta<TileAssemblyTable>) new InvSlotMeta<>(this, "input", SLOTS, InvSlot.Access.I, InvSlot.InvSide.ANY).setOnChangedHandler(() -> recipeDirty = true);
    @Getter
    public final InvSlotFake recipeSlots = (InvSlotFake) new InvSlotFake(this, "recipes", SLOTS).setNeedWriteAndReadNBT(false);

    @Sync2Client
    @Setter
    private double storageRF;
    /**
     * Starts at 1, so the divisor in gaugeEnergyScaled is nonzero before the first recipe update.
     */
    @Sync2Client
    @Getter
    @Setter
    private double maxStorageRF = 1;
    @Getter
    @Setter
    private double energyOutRF;
    /**
     * RF cost of the current recipe, or 0 when there is none; also the divisor of
     * gaugeProgressScaled.
     */
    @Sync2Client
    public double requiredEnergy;
    /**
     * Bit i is set when visible recipe i has all its inputs present.
     */
    @Sync2Client
    public int craftableMask;
    /**
     * Bit i is set when visible recipe i is planned; it is rebuilt from plannedOutput ids, so it
     * follows a recipe when the list shifts.
     */
    @Sync2Client
    public int plannedMask;
    /**
     * Index of the current recipe in visibleRecipes, or -1 when nothing is being assembled.
     */
    @Sync2Client
    public int assemblingSlot = -1;

    @Sync2Client
    private final ListNBTWritable<VisibleRecipe> visibleRecipes = new ListNBTWritable<VisibleRecipe>("visibleRecipes", VisibleRecipe.class);
    /**
     * Planned recipes are kept by id rather than by slot, so a plan survives changes to the
     * visible list and is what gets saved.
     */
    @Getter
    private final Set<String> plannedOutput = new LinkedHashSet<>();
    @Getter
    private AssemblyTableRecipe currentRecipe;
    @Getter
    private boolean recipeDirty = true;
    @Getter
    private int watchedTick = -100;

    /**
     * Pairs a recipe id with its output icon and can be written to NBT, so the visible list
     * reaches the client.
     */
    public static class VisibleRecipe implements INBTWritable {
        private String id;
        private ItemStack icon;

        public VisibleRecipe() {
        }

        public VisibleRecipe(String id, ItemStack icon) {
            this.id = id;
            this.icon = icon;
        }

        @Override
        public void writeToNBT(NBTTagCompound nbt) {
            nbt.func_74778_a("id", this.id);
            // A recipe without an output stack writes no icon tag.
            if (this.icon != null) {
                nbt.func_74782_a("icon", this.icon.func_77955_b(new NBTTagCompound()));
            }
        }

        @Override
        public void readFromNBT(NBTTagCompound nbt) {
            this.id = nbt.func_74779_i("id");
            this.icon = ItemStack.func_77949_a(nbt.func_74775_l("icon"));
        }
    }

    private boolean isWatched() {
        return this.ticker - this.watchedTick <= 20;
    }

    /**
     * With a recipe, the buffer is five times its energy; for example, 1000 RF gives a 5000 RF
     * cap. With no recipe, the cap is the stored amount (at least 1), so nothing stored is above
     * the cap.
     */
    private void setRequiredEnergy(double requiredEnergy) {
        this.requiredEnergy = requiredEnergy;
        this.maxStorageRF = requiredEnergy > 0 ? requiredEnergy * ENERGY_OVERFLOW : Math.max(this.storageRF, 1);
    }

    /**
     * Plans the recipe shown in the given preview slot, or unplans it when already planned.
     */
    public void togglePlannedRecipe(int slot) {
        // Slots past the visible list, or negative ones, are ignored.
        if (slot < 0 || slot >= this.visibleRecipes.size()) return;
        String id = this.visibleRecipes.get(slot).id;
        // Set.remove returns false for an absent id, so this single line unplans a planned id and
        // plans any other.
        if (!this.plannedOutput.remove(id)) this.plannedOutput.add(id);
        // The bit is flipped at once; the next updateRecipes rebuilds the mask from plannedOutput
        // anyway.
        this.plannedMask ^= 1 << slot;
        this.recipeDirty = true;
        func_70296_d();
    }

    private boolean containsVisibleRecipe(String id) {
        for (VisibleRecipe recipe : this.visibleRecipes) {
            if (recipe.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the visible icons into all 16 fake slots, clearing the slots past the list to null;
     * only slots whose stack differs are rewritten.
     */
    private void applyVisibleRecipes() {
        for (int i = 0; i < SLOTS; i++) {
            ItemStack icon = i < this.visibleRecipes.size() ? this.visibleRecipes.get(i).icon : null;
            ItemStack current = this.recipeSlots.get(i);
            if (!ItemStack.func_77989_b(current, icon)) {
                // A copy is stored, so the fake slot does not share its stack with the
                // VisibleRecipe.
                this.recipeSlots.put(i, icon == null ? null : icon.func_77946_l());
            }
        }
    }

    private static ItemStack getRecipeIcon(AssemblyTableRecipe recipe) {
        return recipe == null ? null : recipe.getOutputStack();
    }

    /**
     * Each server tick: after a change of the inputs or of the plan, the recipes of
     * RecipesManager.assemblyTableRecipes that take one of the input items are the visible ones
     * (craftable when the inputs hold all they take, planned when chosen), and the current recipe
     * is the first planned craftable one from the last current on; the buffer is sized for its
     * energy, which lasers bring. Once it holds that energy, the recipe's inputs are used, its
     * result is dropped on the table and the next planned recipe becomes current.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        if (this.recipeDirty) this.updateRecipes(false);
        // The inputs are checked again every tick, because items can leave the slots after the
        // last update; null means the current recipe cannot be made now.
        ItemStack[] inputs = this.currentRecipe == null ? null : this.chosenInputs(this.currentRecipe);
        // For example, with requiredEnergy 1000 and 1200 RF stored, 200 RF remains after the
        // craft.
        if (inputs != null && this.storageRF >= this.requiredEnergy) {
            this.storageRF -= this.requiredEnergy;
            // Called here with true, after the energy check, while chosenInputs only ever passes
            // false.
            TileMachine.takeInputs(this.inputSlots, inputs, true);
            MiscUtils.dropItem(this, this.currentRecipe.getOutputStack());
            // With next set, the search starts one slot past the recipe just made, so planned
            // recipes take turns. If only one is planned and still craftable, the wrap-around
            // picks it again.
            this.updateRecipes(true);
        }
        // The active flag is what the animation predicate reads.
        setActive(this.currentRecipe != null);
    }

    /**
     * Any change of the inventory may change what can be made (the input slots' own handler runs
     * once a tick only).
     */
    @Override
    public void func_70296_d() {
        super.func_70296_d();
        this.recipeDirty = true;
    }

    /**
     * Works out the visible recipes, their masks and the current recipe (with next, the one after
     * the current one is looked for first).
     */
    private void updateRecipes(boolean next) {
        // Cleared first, so a change made during this rebuild marks it dirty again.
        this.recipeDirty = false;
        AssemblyTableRecipes recipes = RecipesManager.getInstance().assemblyTableRecipes;
        String current = this.currentRecipe == null ? null : this.currentRecipe.id;
        int start = 0;
        this.visibleRecipes.clear();
        this.craftableMask = this.plannedMask = 0;
        for (AssemblyTableRecipe recipe : recipes.recipes) {
            // Only the first 16 matching recipes in the manager's order are visible; later ones
            // cannot be planned or crafted here.
            if (this.visibleRecipes.size() >= SLOTS) break;
            if (!this.takesInput(recipe)) continue;
            int slot = this.visibleRecipes.size();
            this.visibleRecipes.add(new VisibleRecipe(recipe.id, getRecipeIcon(recipe)));
            if (this.chosenInputs(recipe) != null) this.craftableMask |= 1 << slot;
            if (this.plannedOutput.contains(recipe.id)) this.plannedMask |= 1 << slot;
            // For example, if the current recipe lands in slot 3, the search starts at 4 with next
            // set and at 3 without it. If it is no longer visible, the search starts at 0.
            if (recipe.id.equals(current)) start = next ? slot + 1 : slot;
        }
        this.currentRecipe = null;
        this.assemblingSlot = -1;
        int size = this.visibleRecipes.size();
        // Walks every slot once from start, wrapping around; with size 5 and start 4 the order is
        // 4, 0, 1, 2, 3. With an empty list the loop does not run and no recipe is current.
        for (int k = 0; k < size && this.currentRecipe == null; k++) {
            int slot = (start + k) % size;
            // A slot qualifies only if it is both craftable and planned.
            if ((this.craftableMask & this.plannedMask & 1 << slot) != 0) {
                this.currentRecipe = recipes.getRecipe(this.visibleRecipes.get(slot).id);
                this.assemblingSlot = slot;
            }
        }
        // With no recipe the energy is 0, which frees the buffer cap as described in
        // setRequiredEnergy.
        this.setRequiredEnergy(this.currentRecipe == null ? 0 : this.currentRecipe.energy);
        this.applyVisibleRecipes();
    }

    /**
     * Decides only whether a recipe is visible: one matching stack in any slot is enough, even
     * when the rest of its inputs are missing.
     */
    private boolean takesInput(AssemblyTableRecipe recipe) {
        for (int i = 0; i < this.inputSlots.size(); i++) {
            if (recipe.accepts(this.inputSlots.get(i))) return true;
        }
        return false;
    }

    /**
     * For each input of the recipe the first of its alternatives that the input slots hold; null
     * when the inputs do not hold them all.
     */
    private ItemStack[] chosenInputs(AssemblyTableRecipe recipe) {
        // Each input position lists alternatives, and the first one present is chosen for that
        // position.
        ItemStack[] chosen = new ItemStack[recipe.inputs.length];
        for (int i = 0; i < chosen.length; i++) {
            for (ItemStack alternative : recipe.inputs[i]) {
                // Each alternative is tested alone against the slots, without taking anything.
                if (TileMachine.takeInputs(this.inputSlots, new ItemStack[] {alternative}, false)) {
                    chosen[i] = alternative;
                    break;
                }
            }
            if (chosen[i] == null) return null;
        }
        // The whole set is tested together, because checks that pass one at a time can rely on the
        // same stacks.
        return TileMachine.takeInputs(this.inputSlots, chosen, false) ? chosen : null;
    }

    @Override
    public void onNetworkUpdate(String field) {
        // On the client the fake slots are filled only from this synced list, so a new list is
        // pushed into them here.
        if ("visibleRecipes".equals(field)) {
            this.applyVisibleRecipes();
        }
        super.onNetworkUpdate(field);
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);
        // Only the stored RF and the plan are saved; the visible list, masks, current recipe and
        // cap are rebuilt from them.
        compound.func_74780_a("storageRF", this.storageRF);
        NBTTagList list = new NBTTagList();
        for (String id : this.plannedOutput) {
            list.func_74742_a(new NBTTagString(id));
        }
        compound.func_74782_a("plannedIds", list);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);
        this.readFromNBTStorageRF(compound);
        // Keeps the cap at or above the loaded amount and at least 1 until the next updateRecipes
        // sizes it for a recipe.
        this.maxStorageRF = Math.max(this.maxStorageRF, Math.max(this.storageRF, 1));
        this.energyOutRF = 0;

        this.plannedOutput.clear();
        // Type 8 selects string tags.
        NBTTagList list = compound.func_150295_c("plannedIds", 8);
        for (int i = 0; i < list.func_74745_c(); i++) {
            this.plannedOutput.add(list.func_150307_f(i));
        }
        // The first server tick after loading rebuilds the recipes and picks the current one.
        this.recipeDirty = true;
    }

    @Override
    public boolean requiresLaserEnergy() {
        // Lasers feed the table only while a recipe is current and the buffer is below its cap.
        return this.currentRecipe != null && this.storageRF < this.maxStorageRF;
    }

    @Override
    public void receiveLaserEnergy(int amount) {
        // Energy beyond the cap is discarded; for example, cap 5000, stored 4900 and 200 received
        // gives 5000.
        this.storageRF = Math.min(this.storageRF + amount, this.maxStorageRF);
    }

    @Override
    public boolean isInvalidTarget() {
        // A tile that has been removed stops being a target.
        return this.func_145837_r();
    }

    @Override
    public double getXCoord() {
        return this.field_145851_c;
    }

    @Override
    public double getYCoord() {
        return this.field_145848_d;
    }

    @Override
    public double getZCoord() {
        return this.field_145849_e;
    }

    @Override
    public double getEnergy() {
        return this.storageRF;
    }

    @Override
    public double getMaxEnergy() {
        return this.maxStorageRF;
    }

    @Override
    public boolean useEnergy(double amount) {
        // Refuses the whole amount rather than taking part of it.
        if (amount > this.storageRF) return false;
        this.storageRF -= amount;
        return true;
    }

    @Override
    public boolean needRenderEnergyBar() {
        return this.storageRF > 0;
    }

    @Override
    public int gaugeEnergyScaled(int i) {
        // For example, i 50 with 2500 of 5000 RF gives 25.
        return (int) Math.min(i, this.storageRF * i / this.maxStorageRF);
    }

    @Override
    public boolean needRenderProgressBar() {
        // Shown only with a recipe and some energy; this also keeps requiredEnergy nonzero as the
        // divisor below.
        return this.requiredEnergy > 0 && this.storageRF > 0;
    }

    @Override
    public int gaugeProgressScaled(int i) {
        // For example, i 24 with 2500 stored against 1000 required gives 60, clamped to 24: the
        // bar is full once the recipe's energy is stored.
        return (int) Math.min(i, this.storageRF * i / this.requiredEnergy);
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerMetaAssemblyTable(player, this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        // The GUI wraps the container built by getServerGuiElement, so client and server use the
        // same container type.
        return new GuiMetaAssemblyTable((ContainerMetaAssemblyTable) this.getServerGuiElement(player));
    }

    public final void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * The first call sets a looping idle. Becoming active plays start once, a stopped start
     * switches to a looping work, becoming inactive during work plays end, and a stopped end
     * returns to idle.
     */
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.getController().getCurrentAnimation() == null) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
            return PlayState.CONTINUE;
        }
        String animationName = event.getController().getCurrentAnimation().animationName;
        boolean isAnimationStopped = event.getController().getAnimationState() == AnimationState.Stopped;

        // The later checks compare the name read before this change, so each transition takes
        // effect on a later call.
        if (animationName.equals("idle") && getActive()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("start", false));
        }

        if (!animationName.equals("idle")) {
            if (isAnimationStopped && animationName.equals("start")) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("work", true));
            }

            if (animationName.equals("work") && !getActive()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("end", false));
            }

            if (animationName.equals("end") && isAnimationStopped) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
            }
        }
        return PlayState.CONTINUE;
    }

    @Override
    public boolean shouldRenderInPass(int i) {
        // The model is drawn only in render pass 0.
        return i == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel tileEntity) {
        return ClientProxy.MODEL_ASSEMBLY_TABLE;
    }
}
