/*
 * Puts a mob name and its display scale into the shared soul map, and undo takes the entry out
 * again. NEI shows the change only after ActionUpdateSouls rebuilds its list from that map.
 */
package su.ixneren.kislorod4ik.advanced.tweaker.draconic;

import su.ixneren.kislorod4ik.advanced.tweaker.base.ActionBase;

/**
 * Делает существующую душу видимой в NEI с заданным масштабом отображения.
 */
public class ActionAddSoul extends ActionBase {

    private final String mobName;
    private final float scale;

    public ActionAddSoul(String mobName, float scale) {
        super("Souls", mobName);

        this.mobName = mobName;
        this.scale = scale;

        this.setDescribeText("Добавлена душа для отображения");
        this.setDescribeUndoText("Удалена душа для отображения");
    }

    public void apply() {
        ZenDraconic.MOB_NAMES_TO_SHOW.put(mobName, scale);
    }

    @Override
    public void undo() {
        // The key is removed outright, so any scale stored before apply is not restored.
        ZenDraconic.MOB_NAMES_TO_SHOW.remove(mobName);
    }
}
