// Stand-in for MetaUI's AbstractAnimation: one animation node stepped with elapsed milliseconds.
package su.ixneren.metaui.animation.node;

import su.ixneren.metaui.animation.AnimationUpdate;

public abstract class AbstractAnimation {
    protected boolean cancelled;
    protected boolean finished;

    public abstract AnimationUpdate update(long deltaMillis);

    public void reset() {
        cancelled = false;
        finished = false;
    }

    public void cancel() {
        cancelled = true;
    }
}
