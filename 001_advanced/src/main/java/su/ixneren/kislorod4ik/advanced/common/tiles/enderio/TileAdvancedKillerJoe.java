/*
 * Holds one weapon and a tank of nutrient distillation, and attacks nearby living entities through
 * a fake player. On the server, each tickRate interval uses up fluidPerAttack and swings the
 * weapon. A packet tells nearby clients to play the arm swing, which the client tick runs over
 * armSwingAnimationEnd ticks. Separately, each collectTickRate interval collects drops into the
 * output slots and experience. The tile saves its owner profile and AE proxy to NBT and exposes an
 * XP tank as its output.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.enderio;

import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.me.helpers.AENetworkProxy;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import crazypants.enderio.EnderIO;

import ic2.core.block.invslot.InvSlot;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.command.IEntitySelector;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import su.ixneren.kislorod4ik.advanced.client.gui.enderio.GuiAdvancedKillerJoe;
import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.containers.enderio.ContainerAdvancedKillerJoe;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotInputFilter;
import su.ixneren.kislorod4ik.advanced.common.invslot.InvSlotMetaOutput;
import su.ixneren.kislorod4ik.advanced.common.packets.S2CKillerJoeSwing;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.component.redstone.PowerComponentImpl;
import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.component.AttackKillerJoe;
import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.component.CollectorKillerJoe;
import su.ixneren.kislorod4ik.advanced.common.tiles.enderio.component.FakePlayerKillerJoe;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.IFluid2TankTile;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileHasGui;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileMEInvConnectPull;
import su.ixneren.kislorod4ik.advanced.common.utils.MiscUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.enderio.BaseEnderIOConfig;

import tconstruct.library.tools.Weapon;

@Getter
public class TileAdvancedKillerJoe extends TileBaseInventory implements ITileMEInvConnectPull, IFluid2TankTile, ITileHasGui, IEntitySelector {

    /**
     * This fixed UUID and name make up the profile getOwner returns when no owner is set.
     */
    private static final UUID uuid = UUID.fromString("3baa66fa-a69a-11e4-89d3-123b93f75cba");
    private static final GameProfile DUMMY_PROFILE = new GameProfile(uuid, "[EioKillera]");
    /**
     * Zero-amount stacks give each tank its fluid type. The constructor copies them so the tanks
     * never share one static instance.
     */
    private static final FluidStack EMPTY_DISTILLATION = new FluidStack(EnderIO.fluidNutrientDistillation, 0);
    private static final FluidStack EMPTY_XP_JUICE = new FluidStack(EnderIO.fluidXpJuice, 0);

    private final AENetworkProxy gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(MetaBlockRegister.blockRefineryOil), true);
    private final MachineSource machineSource = new MachineSource(this);

    /**
     * Only an ItemSword or a Tinkers' Weapon is accepted, one at a time.
     */
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    private final InvSlotInputFilter<TileAdvancedKillerJoe> inputSlots = (InvSlotInputFilter<TileAdvancedKillerJoe>) new InvSlotInputFilter<>(
            this,
            "sword",
            1,
            InvSlot.Access.I,
            InvSlot.InvSide.ANY,
            itemStack->itemStack.field_151002_e instanceof ItemSword || itemStack.field_151002_e instanceof Weapon
    ).setMaxStackSize(1);
    /**
     * 6 * 3 gives 18 output slots.
     */
    private final InvSlotMetaOutput outputSlots = new InvSlotMetaOutput(this, "output", 6 * 3);

    private final AttackKillerJoe attackKillerJoe = new AttackKillerJoe(this);
    private final CollectorKillerJoe<TileAdvancedKillerJoe> collector = new CollectorKillerJoe<>(this);
    private final PowerComponentImpl<TileAdvancedKillerJoe> powerComponent = new PowerComponentImpl<>(this);

    // Tanks
    @NBT(
            "resourceTank"
        )
    @Sync2Client
    private final FluidTank resourceTank;
    /**
     * Returned by getOutputTank. canFill accepts only nutrient distillation, so fluid offered from
     * outside never lands here.
     */
    @NBT(
            "xpTank"
    )
    @Sync2Client
    private final FluidTank xpTank;

    // Joe stuff
    @Setter
    private GameProfile               owner;
    /**
     * Created on first use by getFakePlayer and then reused.
     */
    private FakePlayer                fakePlayer;
    /**
     * The swing fields are synced so the client can animate the weapon.
     */
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    private boolean                   isSwingInProgress;
    /**
     * Counts client ticks into the swing. swingWeapon sets it to -1 so that the first tick brings
     * it to 0.
     */
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    private int                       swingProgressInt;
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    @Setter
    private float                     swingProgress;
    @Sync2Client(type = TypeSync.CONTAINER_AND_TILE)
    private float                     prevSwingProgress;
    /**
     * A full swing lasts 6 ticks.
     */
    private final int               armSwingAnimationEnd = 6;
    @Sync2Client
    @NBT(
            "itemFiltered"
    )
    @Setter
    private boolean itemFiltered;

    /**
     * Copied from the config once, when the tile is created, so later config changes do not reach
     * an existing tile.
     */
    private final int fluidPerAttack = BaseEnderIOConfig.KillerJoe.fluidPerAttack;

    public TileAdvancedKillerJoe() {
        // Both tanks start empty, with capacities from the config.
        resourceTank = new FluidTank(EMPTY_DISTILLATION.copy(), BaseEnderIOConfig.KillerJoe.tankCapacity);
        xpTank = new FluidTank(EMPTY_XP_JUICE.copy(), BaseEnderIOConfig.KillerJoe.xpTankCapacity);
    }

    /**
     * Every tickRate ticks, with a weapon in its slot and fluidPerAttack of nutrient distillation
     * in its tank, the Killer Joe's fake player holds the weapon and attacks the first living
     * entity in reach, the fluid is drunk and the weapon swung; every collectTickRate ticks the
     * drops and experience around it are picked up.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        ItemStack weapon = inputSlots.get();
        // An attack needs all three: the interval tick, a weapon in the slot, and at least
        // fluidPerAttack of fluid.
        if (updateOnInterval(BaseEnderIOConfig.KillerJoe.tickRate) && weapon != null && resourceTank.getFluidAmount() >= fluidPerAttack) {
            // No fluid is drained and no swing plays unless a target is found.
            List<EntityLivingBase> targets = attackKillerJoe.findTargets();
            if (!targets.isEmpty()) {
                FakePlayer player = getFakePlayer();
                // The weapon goes into the fake player's hand only for this one attack on the
                // first target. It is cleared right after, so the fake player never keeps holding
                // it.
                player.func_70062_b(0, weapon);
                player.func_71059_n(targets.get(0));
                player.func_70062_b(0, null);
                // If the attack used up the weapon's stack, the slot is emptied so no zero-size
                // stack stays in it.
                if (weapon.field_77994_a <= 0) inputSlots.put(null);
                resourceTank.drain(fluidPerAttack, true);
                swingWeapon();
            }
        }
        // Collection runs on its own interval, whether or not an attack happened.
        if (updateOnInterval(BaseEnderIOConfig.KillerJoe.collectTickRate)) {
            collector.collect();
            collector.collectXp();
        }
    }

    /**
     * The arm swing started by swingWeapon runs over armSwingAnimationEnd ticks on the client.
     */
    @Override
    protected void updateEntityClient() {
        super.updateEntityClient();
        // The previous value is kept so getSwingProgress can interpolate between ticks.
        prevSwingProgress = swingProgress;
        // Starting from -1, ticks bring the counter to 0, 1 … 5, and at 6 the swing ends and
        // resets to 0. Progress runs 0, 1/6 … 5/6 and then back to 0.
        if (isSwingInProgress && ++swingProgressInt >= armSwingAnimationEnd) {
            swingProgressInt = 0;
            isSwingInProgress = false;
        }
        swingProgress = (float) Math.max(0, swingProgressInt) / armSwingAnimationEnd;
    }

    public void swingWeapon() {
        if (!inputSlots.isEmpty()) {
            // A new swing is ignored while the current one is in its first half (counter 0 to 2 of
            // 6). From counter 3 onward it restarts the swing.
            if (this.isSwingInProgress && this.swingProgressInt < this.armSwingAnimationEnd / 2 && this.swingProgressInt >= 0) {
                return;
            }

            this.swingProgressInt = -1;
            this.isSwingInProgress = true;

            // Only the server sends the swing packet, to players within 16 blocks.
            if (field_145850_b instanceof WorldServer) {
                new S2CKillerJoeSwing(field_145851_c, field_145848_d, field_145849_e)
                        .sendPacketToAllAround(field_145850_b, field_145851_c, field_145848_d, field_145849_e, 16);
            }
        }
    }

    public float getSwingProgress(float amount) {
        // If the swing wrapped from 5/6 back to 0, the difference is -5/6, and adding 1 gives 1/6,
        // so the partial-tick value keeps moving forward.
        float f1 = this.swingProgress - this.prevSwingProgress;

        if (f1 < 0.0F) {
            ++f1;
        }

        return this.prevSwingProgress + f1 * amount;
    }

    public GameProfile getOwner() {
        // Callers never get null: the fixed profile stands in when no owner is set.
        return owner == null ? DUMMY_PROFILE : owner;
    }

    public FakePlayer getFakePlayer() {
        if (fakePlayer == null) {
            fakePlayer = new FakePlayerKillerJoe(this);
        }
        return fakePlayer;
    }


    @Override
    protected void writeToNBTAdditional(NBTTagCompound nbt) {
        super.writeToNBTAdditional(nbt);

        // The owner is written only when set. On load a missing tag gives null, which getOwner
        // turns into the fixed profile.
        if(owner != null) {
            NBTTagCompound data = new NBTTagCompound();
            NBTUtil.func_152460_a(data, owner);
            nbt.func_74782_a("owner", data);
        }

        this.gridProxy.writeToNBT(nbt);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound nbt) {
        super.readFromNBTAdditional(nbt);

        owner = nbt.func_74764_b("owner") ? NBTUtil.func_152459_a(nbt.func_74775_l("owner")) : null;

        this.gridProxy.readFromNBT(nbt);
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid) {
        // Only nutrient distillation can be filled in, from any side.
        return fluid == EnderIO.fluidNutrientDistillation;
    }

    @Override
    @Nonnull
    public FluidTank getInputTank() {
        return this.resourceTank;
    }

    @Override
    @Nonnull
    public FluidTank getOutputTank() {
        return this.xpTank;
    }

    @Override
    public void func_145843_s() {
        super.func_145843_s();

        // Each lifecycle override calls super first and then forwards the event to the AE proxy.
        this.getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();

        this.getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();

        this.getProxy().onChunkUnload();
    }

    @Override
    public void intialize() {
        super.intialize();

        this.getProxy().onReady();
    }

    @Override
    public IActionHost getHost() {
        return this;
    }

    @Override
    public appeng.me.helpers.AENetworkProxy getProxy() {
        return this.gridProxy;
    }

    @Override
    public BaseActionSource getSource() {
        return this.machineSource;
    }

    @Override
    public Container getServerGuiElement(EntityPlayer player) {
        return new ContainerAdvancedKillerJoe(player, this);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public GuiContainer getClientGuiElement(EntityPlayer player) {
        return new GuiAdvancedKillerJoe(MiscUtils.cast(this.getServerGuiElement(player)));
    }

    @Override
    public boolean shouldRenderInPass(int pass) {
        // Only render pass 0 draws this tile.
        return pass == 0;
    }

    @Override
    public boolean func_82704_a(Entity entity) {
        // Every entity is accepted, so this tile filters nothing out when used as an entity
        // selector.
        return true;
    }
}
