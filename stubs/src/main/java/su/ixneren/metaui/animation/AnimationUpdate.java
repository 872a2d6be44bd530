// Stand-in for MetaUI's AnimationUpdate: the result of one animation step: still running or finished.
package su.ixneren.metaui.animation;

public final class AnimationUpdate {
    private final boolean finished;
    private final long consumed;

    private AnimationUpdate(boolean finished, long consumed) {
        this.finished = finished;
        this.consumed = consumed;
    }

    public static AnimationUpdate running() {
        return new AnimationUpdate(false, 0);
    }

    public static AnimationUpdate finish(long consumed) {
        return new AnimationUpdate(true, consumed);
    }

    public boolean isFinished() {
        return finished;
    }
}
