/*
 * Runs a laser that takes RF from any side and beams it to nearby ILaserTarget tiles, such as the
 * assembly table. Its tier, capacity and per-tick transfer come from LaserConfig at construction
 * and again on NBT load. Each server tick it keeps its last target while that target still wants
 * energy. Otherwise it scans the cube within RANGE for the nearest one, then moves up to
 * energyOutRF into it. The target coordinates are synced to the client, where getClientLaser
 * builds the beam from the laser's facing side to the target, and the animation predicate shows or
 * hides it.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.buildcraft;

import buildcraft.api.core.Position;
import buildcraft.api.power.ILaserTarget;
import buildcraft.core.LaserData;

import cofh.api.energy.IEnergyHandler;

import lombok.Getter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.ar1ls.tcaddon.api.cofh.EnergyStorageRF;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockMachineModel;
import su.ixneren.kislorod4ik.advanced.client.locations.IAnimatedBlockModel;
import su.ixneren.kislorod4ik.advanced.common.tiles.TileBaseInventory;
import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileEnergyInfo;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.TypeSync;
import su.ixneren.kislorod4ik.advanced.proxy.ClientProxy;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.buildcraft.LaserConfig;
import su.ixneren.lib.api.models.GeoModelResource;

@Getter
public class TileLaser extends TileBaseInventory implements IEnergyHandler, EnergyStorageRF, ITileEnergyInfo, IAnimatedBlockMachineModel {

    private final AnimationFactory factory = new AnimationFactory(this);

    /**
     * The scan covers an 11 by 11 by 11 cube, 1331 positions, on every tick without a kept target.
     */
    public static final int RANGE = 5;

    /**
     * Stored in targetY only; targetX and targetZ keep their old values while there is no target.
     */
    private static final int NO_TARGET = -1;

    @Sync2Client(type = TypeSync.TILE)
    private double storageRF;
    @Sync2Client(type = TypeSync.TILE)
    private double maxStorageRF;
    @Sync2Client(type = TypeSync.TILE)
    private double energyOutRF;
    @Sync2Client(type = TypeSync.TILE)
    private int tier;
    @Sync2Client(type = TypeSync.TILE)
    public int targetX;
    @Sync2Client(type = TypeSync.TILE)
    public int targetY = NO_TARGET;
    @Sync2Client(type = TypeSync.TILE)
    public int targetZ;
    /**
     * Client-side beam data, created on first need by getClientLaser and advanced each client
     * tick.
     */
    private LaserData clientLaser;

    public TileLaser() {
        // Tier 0 here; readFromNBTAdditional sets up the laser again with the saved tier.
        this(0);
    }

    public TileLaser(int tier) {
        this.initFromConfig(tier);
    }

    private void initFromConfig(int tier) {
        // With no configured tiers the laser has zero capacity and transfer, so receiveEnergy
        // accepts nothing.
        if(LaserConfig.Lasers.settings.isEmpty()) {
            this.tier = 0;
            this.maxStorageRF = 0;
            this.energyOutRF = 0;
            return;
        }
        // Clamps the tier to the configured list; for example, tier 7 with 3 settings becomes 2,
        // and -1 becomes 0.
        this.tier = Math.max(0, Math.min(tier, LaserConfig.Lasers.settings.size() - 1));
        LaserConfig.Lasers.Settings s = LaserConfig.Lasers.settings.get(this.tier);
        this.maxStorageRF = s.getMaxStorageRF();
        this.energyOutRF = s.getTransferRF();
        // Stored energy is cut to the new capacity; at construction it is still 0.
        this.storageRF = Math.min(this.storageRF, this.maxStorageRF);
    }

    @Override
    protected void writeToNBTAdditional(NBTTagCompound compound) {
        super.writeToNBTAdditional(compound);
        compound.func_74768_a("tier", this.tier);
        compound.func_74780_a("storageRF", this.storageRF);
    }

    @Override
    protected void readFromNBTAdditional(NBTTagCompound compound) {
        super.readFromNBTAdditional(compound);
        // The tier's capacity and transfer are set up before the stored RF is read.
        this.initFromConfig(compound.func_74762_e("tier"));
        this.readFromNBTStorageRF(compound);
    }

    @Override
    public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
        // Accepts only what fits; for example, cap 10000, 9500 stored and an offer of 1000 takes
        // 500. A negative offer takes 0, and simulate reports the amount without storing it.
        int received = (int) Math.min(Math.max(maxReceive, 0), Math.max(this.maxStorageRF - this.storageRF, 0));
        if (!simulate) this.storageRF += received;
        return received;
    }

    @Override
    public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
        // Energy never leaves through the RF interface; it only goes out by laser.
        return 0;
    }

    @Override
    public int getEnergyStored(ForgeDirection from) {
        // The int result is capped at Integer.MAX_VALUE, since storage is a double.
        return (int) Math.min(this.storageRF, Integer.MAX_VALUE);
    }

    @Override
    public int getMaxEnergyStored(ForgeDirection from) {
        return (int) Math.min(this.maxStorageRF, Integer.MAX_VALUE);
    }

    @Override
    public boolean canConnectEnergy(ForgeDirection from) {
        return true;
    }

    public void setStorageRF(double storageRF) {
        this.storageRF = storageRF;
    }

    public void setMaxStorageRF(double maxStorageRF) {
        this.maxStorageRF = maxStorageRF;
    }

    public void setEnergyOutRF(double energyOutRF) {
        this.energyOutRF = energyOutRF;
    }

    @Override public double getEnergy() { return this.storageRF; }
    @Override public double getMaxEnergy() { return this.maxStorageRF; }

    @Override
    public boolean useEnergy(double amount) {
        if (amount > this.storageRF) return false;
        this.storageRF -= amount;
        return true;
    }

    /**
     * Each server tick the laser aims at the nearest ILaserTarget within RANGE that wants energy
     * (kept while it still wants it) and sends it up to energyOutRF of its stored RF; with no such
     * target it has none (targetY is NO_TARGET) and keeps its energy.
     */
    @Override
    protected void updateEntityServer() {
        super.updateEntityServer();
        // The saved target is reused while it still wants energy, which avoids a full scan each
        // tick; func_147438_o fetches the tile at those coordinates.
        ILaserTarget target = this.targetY == NO_TARGET ? null : wantingTarget(this.field_145850_b.func_147438_o(this.targetX, this.targetY, this.targetZ));
        if (target == null) target = nearestTarget();
        if (target == null) {
            this.targetY = NO_TARGET;
            setActive(false);
            return;
        }
        this.targetX = (int) target.getXCoord();
        this.targetY = (int) target.getYCoord();
        this.targetZ = (int) target.getZCoord();
        // The int cast drops fractions; for example, a rate of 99.7 with 500 stored sends 99.
        int amount = (int) Math.min(this.energyOutRF, this.storageRF);
        // useEnergy cannot fail here, because amount never exceeds storageRF.
        if (amount > 0 && useEnergy(amount)) target.receiveLaserEnergy(amount);
        // A laser holding a target but no energy keeps its aim and is shown as inactive.
        setActive(amount > 0);
    }

    private ILaserTarget nearestTarget() {
        ILaserTarget nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (int dx = -RANGE; dx <= RANGE; dx++) {
            for (int dy = -RANGE; dy <= RANGE; dy++) {
                for (int dz = -RANGE; dz <= RANGE; dz++) {
                    int x = this.field_145851_c + dx, y = this.field_145848_d + dy, z = this.field_145849_e + dz;
                    ILaserTarget found = wantingTarget(this.field_145850_b.func_147438_o(x, y, z));
                    // Squared distances are compared; the strict less-than keeps the first of
                    // equally near targets in scan order.
                    double distance = dx * dx + dy * dy + dz * dz;
                    if (found != null && distance < nearestDistance) {
                        nearest = found;
                        nearestDistance = distance;
                    }
                }
            }
        }
        return nearest;
    }

    private static ILaserTarget wantingTarget(TileEntity tile) {
        // A tile counts only if it is an ILaserTarget that is still valid and currently wants
        // energy.
        return tile instanceof ILaserTarget target && !target.isInvalidTarget() && target.requiresLaserEnergy() ? target : null;
    }

    @Override
    protected void updateEntityClient() {
        super.updateEntityClient();
        if (this.clientLaser != null) {
            this.clientLaser.iterateTexture();
        }
    }

    public LaserData getClientLaser() {
        // No beam is drawn without a target.
        if (this.targetY == NO_TARGET) return null;
        if (this.clientLaser == null) {
            this.clientLaser = new LaserData();
            this.clientLaser.isGlowing = true;
            this.clientLaser.head = new Position(0, 0, 0);
            this.clientLaser.tail = new Position(0, 0, 0);
            this.clientLaser.isVisible = false;
        }
        ForgeDirection dir = ForgeDirection.getOrientation(this.getFacing());
        // The head sits 1.475 blocks from the laser's centre along its facing; the tail is at the
        // target's horizontal centre, 1.475 above its base.
        double offset = 1.475D;
        this.clientLaser.head.x = this.field_145851_c + 0.5D + dir.offsetX * offset;
        this.clientLaser.head.y = this.field_145848_d + 0.5D + dir.offsetY * offset;
        this.clientLaser.head.z = this.field_145849_e + 0.5D + dir.offsetZ * offset;
        this.clientLaser.tail.x = this.targetX + 0.5D;
        this.clientLaser.tail.y = this.targetY + offset;
        this.clientLaser.tail.z = this.targetZ + 0.5D;
        return this.clientLaser;
    }

    /**
     * The box covers the whole scan cube plus the laser's own block, so any target's beam end
     * falls inside it.
     */
    public AxisAlignedBB getRenderBoundingBox() {
        return AxisAlignedBB.func_72330_a(
            this.field_145851_c - RANGE, this.field_145848_d - RANGE, this.field_145849_e - RANGE,
            this.field_145851_c + RANGE + 1, this.field_145848_d + RANGE + 1, this.field_145849_e + RANGE + 1
        );
    }

    @Override
    public boolean needRenderEnergyBar() { return this.storageRF > 0; }

    @Override
    public int gaugeEnergyScaled(int i) {
        // A cap of 0, as with no configured tiers, gives an empty gauge instead of a division by
        // zero.
        return this.maxStorageRF <= 0 ? 0 : (int) Math.min(i, this.storageRF * i / this.maxStorageRF);
    }

    /**
     * Reports the per-tick transfer rate as the laser's consumption.
     */
    @Override
    public double getEnergyConsume() { return this.energyOutRF; }

    public final void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Follows the same idle, start, work and end sequence as the assembly table, and also shows
     * the beam once start has finished and hides it when work ends.
     */
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.getController().getCurrentAnimation() == null) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
            return PlayState.CONTINUE;
        }
        String animationName = event.getController().getCurrentAnimation().animationName;
        boolean isAnimationStopped = event.getController().getAnimationState() == AnimationState.Stopped;

        if (animationName.equals("idle") && getActive()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("start", false));
        }

        if (!animationName.equals("idle")) {
            if (isAnimationStopped && animationName.equals("start")) {
                if (clientLaser != null) {
                    clientLaser.isVisible = true;
                }
                event.getController().setAnimation(new AnimationBuilder().addAnimation("work", true));
            }

            if (animationName.equals("work") && !getActive()) {
                if (clientLaser != null) {
                    clientLaser.isVisible = false;
                }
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
        return i == 0;
    }

    @Override
    public GeoModelResource getGeoModel(IAnimatedBlockModel tileEntity) {
        return ClientProxy.MODEL_LASER;
    }

    /**
     * The configured tier, after clamping, is passed to the model.
     */
    @Override
    public int getTier(IAnimatedBlockModel tileEntity) { return this.tier; }
}
