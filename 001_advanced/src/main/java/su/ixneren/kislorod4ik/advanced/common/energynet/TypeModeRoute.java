/*
 * Holds three word forms for chunk or block counts and picks one by number, for building count
 * phrases.
 */
package su.ixneren.kislorod4ik.advanced.common.energynet;

import su.ixneren.lib.utils.NameUtils;

public enum TypeModeRoute {
    CHUNK("чанк", "чанка", "чанков"), //по чанкам
    BLOCKS("блок", "блока", "блоков"); //по блокам

    private final String singleName;
    private final String doubleName;
    private final String pluralName;

    TypeModeRoute(String singleName, String doubleName, String pluralName) {
        this.singleName = singleName;
        this.doubleName = doubleName;
        this.pluralName = pluralName;
    }

    public String getCorrectName(int amount) {
        return NameUtils.getCorrectName(amount, singleName, doubleName, pluralName);
    }

    /**
     * Formats args first, then replaces every * in the result with the word chosen for amount;
     * amount itself appears only if it is also among args.
     */
    public String getCorrectNameWithFormat(String format, int amount, Object... args) {
        return String.format(format, args).replaceAll("\\*", getCorrectName(amount));
    }
}
