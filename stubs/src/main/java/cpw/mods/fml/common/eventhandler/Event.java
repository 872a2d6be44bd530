// Stand-in for FML's Event: base of bus events, with cancelling.
package cpw.mods.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        // Always true; FML needs @Cancelable, and setCanceled throws otherwise.
        return true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
