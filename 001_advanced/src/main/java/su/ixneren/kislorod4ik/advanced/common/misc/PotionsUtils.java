/*
 * Builds, once when the class loads, the list of registered potions whose bad-effect flag is set.
 * EntityMissile's ALL_POTIONS mode applies every potion in it.
 */
package su.ixneren.kislorod4ik.advanced.common.misc;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.potion.Potion;

import su.ixneren.kislorod4ik.advanced.MetaAdvanced;

public class PotionsUtils {

    public static List<Potion> negativePotions = new ArrayList<Potion>();

    static {
        // Any failure is caught and ignored. The list keeps whatever was added before the failure,
        // possibly nothing, and the class still loads.
        try {
            // The development environment uses deobfuscated field names
            Field field;
            // MetaAdvanced.IS_DEV decides whether the flag is looked up by its readable name or by
            // its SRG name.
            if (MetaAdvanced.IS_DEV) {
                field = Potion.class.getDeclaredField("isBadEffect");
            } else {
                field = Potion.class.getDeclaredField("field_76418_K");
            }

            // This lets the reflective get succeed whatever access the field has.
            field.setAccessible(true);
            for (Potion potion : Potion.field_76425_a) {
                // The registry array has null gaps, so these are skipped before reading the flag.
                if (potion != null) {
                    if ((boolean) field.get(potion)) {
                        negativePotions.add(potion);
                    }
                }

            }
        } catch (Throwable e) {
        }
    }

}
