/*
 * Shared lid animation and viewer counting for a chest tile. The implementer supplies its tile,
 * tick count, lid angles and viewer count through the abstract accessors, and the default methods
 * drive them. updateLidAngle is meant to run once per tick: on the server it first lets
 * addCrafters recount viewers, then it steps the lid and plays sounds through playSound.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles.chest;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import su.ixneren.kislorod4ik.advanced.common.containers.chest.ContainerBaseChest;

public interface IChest<T extends TileEntity> {
    T tile();
    int ticker();
    float prevLidAngle();
    float lidAngle();
    int numPlayersUsing();
    void setPrevLidAngle(float angle);
    void setLidAngle(float angle);
    void setNumPlayersUsing(int numPlayers);

    default void addCrafters() {
        // Adding the block's coordinates to the tick count spreads recounts out between chests.
        // For example, ticker 190 with coordinates summing to 10 gives 200, so the recount runs on
        // that tick.
        boolean canTick = (ticker() + tile().field_145851_c + tile().field_145848_d + tile().field_145849_e) % 200 == 0;

        if (tile().func_145831_w().field_72995_K || numPlayersUsing() == 0 || !canTick) {
            return;
        }

        setNumPlayersUsing(0);
        float range = 5.0F;

        // The search box reaches five blocks out from each side of the block, 11 blocks across on
        // each axis.
        List<EntityPlayer> players = tile().func_145831_w().func_72872_a(EntityPlayer.class,
            AxisAlignedBB.func_72330_a(
                tile().field_145851_c - range,
                tile().field_145848_d - range,
                tile().field_145849_e - range,
                tile().field_145851_c + 1 + range,
                tile().field_145848_d + 1 + range,
                tile().field_145849_e + 1 + range));

        for (EntityPlayer player : players) {
            if (player.field_71070_bA instanceof ContainerBaseChest) {
                setNumPlayersUsing(numPlayersUsing() + 1);
            }
        }
    }

    default void updateLidAngle() {
        if (tile().func_145831_w() == null) return;
        if (!tile().func_145831_w().field_72995_K) addCrafters();

        setPrevLidAngle(lidAngle());

        float lidMovementSpeed = 0.1F;

        if (numPlayersUsing() > 0 && lidAngle() == 0.0F) {
            playSound("random.chestopen");
        }

        boolean isLidOpen = lidAngle() > 0.0F;

        // The lid moves 0.1 per tick, so a full swing between 0 and 1 takes ten ticks, and the
        // clamp keeps it inside that range.
        if (numPlayersUsing() == 0 && isLidOpen || numPlayersUsing() > 0 && lidAngle() < 1.0F) {
            if (numPlayersUsing() > 0) setLidAngle(lidAngle() + lidMovementSpeed);
            else setLidAngle(lidAngle() - lidMovementSpeed);

            if (lidAngle() > 1.0F) {
                setLidAngle(1.0F);
            } else if (lidAngle() < 0.0F) {
                setLidAngle(0.0F);
            }

            float threshold = 0.5F;

            // The close sound plays once, on the tick the lid falls across 0.5, for example from
            // 0.5 to 0.4.
            if (lidAngle() < threshold && prevLidAngle() >= threshold) {
                playSound("random.chestclosed");
            }
        }
    }

    default void playSound(String sound) {
        double soundX = tile().field_145851_c + 0.5;
        double soundZ = tile().field_145849_e + 0.5;

        // The sound comes from the block's centre at volume 0.5, with a random pitch from 0.9 up
        // to 1.0.
        tile().func_145831_w()
            .func_72908_a(
                soundX,
                tile().field_145848_d + 0.5,
                soundZ,
                sound,
                0.5F,
                tile().func_145831_w().field_73012_v.nextFloat() * 0.1F + 0.9F
            );
    }
}
