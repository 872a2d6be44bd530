/*
 * A MineTweaker action that puts one stack on the spawner loot blacklist shared through
 * ZenSpawner.LOOT_BLACKLIST and takes it off again on undo. It logs under AdvancedSpawner,
 * labelled by the stack's func_82833_r, with separate describe texts for apply and undo.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.draconic.spawner;

import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.tweaker.base.ActionBase;

public class ActionRemoveSpawnerLoot extends ActionBase {
    private final ItemStack stack;

    public ActionRemoveSpawnerLoot(ItemStack stack) {
        super("AdvancedSpawner", stack.func_82833_r());
        this.stack = stack;
        setDescribeText("\u0414\u043e\u0431\u0430\u0432\u043b\u0435\u043d \u0432 blacklist \u0434\u043e\u0431\u044b\u0447\u0438");
        setDescribeUndoText("\u0423\u0434\u0430\u043b\u0451\u043d \u0438\u0437 blacklist \u0434\u043e\u0431\u044b\u0447\u0438");
    }

    @Override
    public void apply() {
        ZenSpawner.LOOT_BLACKLIST.add(stack);
    }

    @Override
    public void undo() {
        // Removes the first list element equal to the stored stack, so each undo pairs with its
        // own apply.
        ZenSpawner.LOOT_BLACKLIST.remove(stack);
    }
}
