/*
 * Holds the client key bindings. registerAllKeys adds each binding to a local list and to
 * ClientRegistry, and onKeyInputEvent runs every listed binding on each key input event. Bindings
 * are only run after registerAllKeys has filled the list.
 */
package su.ixneren.kislorod4ik.advanced.manager;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import java.util.ArrayList;
import java.util.List;

import lombok.NoArgsConstructor;

import su.ixneren.kislorod4ik.advanced.manager.key.KeyBindingBase;
import su.ixneren.kislorod4ik.advanced.manager.key.KeyItemOpenGui;

@NoArgsConstructor
public class KeyManager {
    public static final KeyManager INSTANCE = new KeyManager();

    private final List<KeyBindingBase> keyBindings = new ArrayList<>();

    public void registerAllKeys() {
        registerKeyBinding(new KeyItemOpenGui());
    }

    private void registerKeyBinding(KeyBindingBase keyBindingBase) {
        keyBindings.add(keyBindingBase);

        ClientRegistry.registerKeyBinding(keyBindingBase);
    }

    @SubscribeEvent
    public void onKeyInputEvent(InputEvent.KeyInputEvent event) {
        // Every binding is run for each key event, not only the one whose key was pressed.
        keyBindings.forEach(KeyBindingBase::run);
    }
}
