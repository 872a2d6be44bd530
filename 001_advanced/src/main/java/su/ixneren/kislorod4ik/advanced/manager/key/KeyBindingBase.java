package su.ixneren.kislorod4ik.advanced.manager.key;

import net.minecraft.client.settings.KeyBinding;

/**
 * A key of the mod, listed in the controls under the mod's category. KeyManager runs every
 * binding on each key input; the action fires when the binding says its key is active.
 */
public abstract class KeyBindingBase extends KeyBinding {

    public static final String CATEGORY = "key.categories.metaadvanced";

    public KeyBindingBase(String description, int keyCode) {
        // Every key of the mod shares this category, so the controls list them together.
        super(description, keyCode, CATEGORY);
    }

    /**
     * The action fires only on calls where isActive is true.
     */
    public void run() {
        if (isActive()) action();
    }

    protected abstract boolean isActive();

    protected abstract void action();
}
