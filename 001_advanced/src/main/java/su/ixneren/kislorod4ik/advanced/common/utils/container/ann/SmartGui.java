/*
 * Runtime-retained annotations that describe a GUI declaratively and can be read by reflection.
 * The type-level annotation holds the layout arrays, texture path, name, NEI crafting id, helper
 * flags and container class. The nested annotations mark methods as bars or handlers, and fields
 * as fluid tanks or slot groups.
 */
package su.ixneren.kislorod4ik.advanced.common.utils.container.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import su.ixneren.kislorod4ik.advanced.client.utils.TypeBarRender;
import su.ixneren.kislorod4ik.advanced.common.containers.ContainerSmart;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface SmartGui {
    int[] posInv();
    int[] guiSize();
    // Optional, like every element with a default, so an annotated type may omit it and get an
    // empty array.
    int[] slotFiller() default {};
    String guiPath();
    String name();
    String recipesNeiCraftingId() default "";
    boolean disableRenderEnergyHelper() default false;
    boolean disableRenderUpgradeHelper() default false;
    // The Class<?> type puts no bound on the value, so any class compiles here.
    Class<?> clazz() default ContainerSmart.class;

    @Target({ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Bar {

        TypeBarRender type();

        int[] bar();

        int[] filler();

        int[] bgFiller() default {};

        String fillerSource() default "";
    };

    // Marker with no elements: only its presence on a method carries meaning.
    @Target({ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Handler {};

    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface FluidTank {
        int[] value();
        int[] filler() default {};
        TypeBarRender type() default TypeBarRender.VERTICAL_DUPLICATE;
    }

    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Slots {
        int[] value() default {0, 0};
        // Default row width. CallbackSlot uses it as the number of columns when it lays out slots
        // without explicit positions.
        int inLine() default 3;
        boolean needRender() default false;
    }

}
