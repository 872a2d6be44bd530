/*
 * Energy tile that tracks work progress toward operationLength. progress is saved in NBT under
 * "progress", and both progress and the length are synced to clients. getProgressPercent gives the
 * finished fraction.
 */
package su.ixneren.kislorod4ik.advanced.common.tiles;

import lombok.Getter;

import su.ixneren.kislorod4ik.advanced.common.tiles.interfaces.ITileProgressive;
import su.ixneren.kislorod4ik.advanced.common.utils.sync.Sync2Client;
import su.ixneren.kislorod4ik.advanced.common.utils.tiles.NBT;

public abstract class TileBaseProgressive extends TileBaseEnergy implements ITileProgressive{

    @NBT(value = "progress")
    @Sync2Client
    public int progress;
    @Getter
    @Sync2Client
    private int operationLength;
    private int defaultOperationLength;


    public TileBaseProgressive(double defaultMaxEnergy) {
        super(defaultMaxEnergy);
    }

    public TileBaseProgressive() {

    }

    /**
     * Sets the length (and its default) and clamps progress to it.
     */
    public void setOperationLength(int operationLength) {
        this.operationLength = defaultOperationLength = operationLength;
        // Example: progress 150 with a new length of 100 becomes 100.
        progress = Math.min(progress, this.operationLength);
    }

    public float getProgressPercent() {
        // Example: progress 30 of 120 gives 0.25; a zero length returns 0 instead of NaN.
        return operationLength == 0 ? 0 : (float)progress / operationLength;
    }


}
