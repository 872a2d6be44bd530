/*
 * Base for callbacks that pair a tile with its element data and can be canceled.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.callback;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.utils.container.api.data.SmartData;

@RequiredArgsConstructor(access = AccessLevel.PROTECTED)
public abstract class AbstractCallback<Data extends SmartData<?>> {

    public final TileEntity tile;
    protected final Data data;
    /**
     * Only cancel sets this; callers read it through the generated isCanceled.
     */
    @Getter
    protected boolean canceled;

    public void cancel() {
        this.canceled = true;
    }

    /**
     * Passes this to the parent's call, then returns it with an unchecked cast to T, so the caller
     * gets the same, possibly modified, instance.
     */
    public <T extends AbstractCallback<Data>> T call() {
        this.data.getParent().call((T) this);
        return (T) this;
    }

}
