/*
 * Static builders for the energy-network screen's UI pieces: checkboxes, labelled inputs, an
 * item-icon picker, buttons, separators and text fitted to a box. All colours come from
 * `EnergyNetPalette` roles. Live values reach the elements through suppliers that
 * `onMiscalculation` callbacks read again on each layout pass, so labels, icons, textures and
 * button states follow changing data without rebuilding the element. Buttons go through
 * `actionButton`, which maps a background colour to a frame style via `buttonStyle`. Single-line
 * labels go through `fittedText`, which shrinks the font and then truncates with `ellipsize`.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.experimental.UtilityClass;

import net.minecraft.item.ItemStack;

import su.ixneren.metaui.common.MetaUiPlatform;
import su.ixneren.metaui.element.ButtonElement;
import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.element.ImageElement;
import su.ixneren.metaui.element.TextElement;
import su.ixneren.metaui.element.TextInputElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.factory.ButtonFactory;
import su.ixneren.metaui.factory.ElementListFactory;
import su.ixneren.metaui.factory.FixedSizeFactory;
import su.ixneren.metaui.factory.ImageFactory;
import su.ixneren.metaui.factory.ItemStackFactory;
import su.ixneren.metaui.factory.TextFactory;
import su.ixneren.metaui.font.FontSettings;
import su.ixneren.metaui.misc.PositionType;
import su.ixneren.metaui.misc.Positioning;
import su.ixneren.metaui.misc.rect.Rect;
import su.ixneren.metaui.provider.MetaUiFontProvider;
import su.ixneren.metaui.scale.ScaleManager;
import su.ixneren.metaui.scale.ScaleSize;
import su.ixneren.metaui.style.ButtonFrameStyle;

@UtilityClass
public class EnergyNetGuiElements {

    public static final int BUTTON_FONT_SIZE = 16;

    /**
     * Each state carries the texture path its checkbox image shows.
     */
    @RequiredArgsConstructor
    public enum CheckboxState {
        UNCHECKED("metaadvanced:textures/gui/energynet/checkbox-unchecked.png"),
        CHECKED("metaadvanced:textures/gui/energynet/checkbox-checked.png"),
        PARTIAL("metaadvanced:textures/gui/energynet/checkbox-partial.png");

        @Getter
        private final String texture;
    }

    /**
     * A static checkbox that always starts in the unchecked texture, drawn pixelated so the small
     * image keeps hard edges when scaled.
     */
    public static ImageElement checkbox(int size) {
        return ImageFactory.image(CheckboxState.UNCHECKED.getTexture(), size)
            .pixelated();
    }

    /**
     * Re-reads the state on every layout pass and swaps the texture, so the checkbox tracks
     * external state without being rebuilt.
     */
    public static ImageElement checkbox(Supplier<CheckboxState> state, int size) {
        return checkbox(size).onMiscalculation(image ->
            image.location(state.get().getTexture()));
    }

    /**
     * Puts a translated, muted label above the given input with 8 units of spacing. The label is
     * fitted to the given width at size 12 within a height of 16, so a long translation shrinks or
     * truncates instead of overflowing.
     */
    public static Element<?> labeledInput(String key, Element<?> input, int width) {
        return ElementListFactory.vertical(PositionType.START, 8)
            .add(fittedText(
                () -> EnergyNetGuiUtils.tr(key),
                TextFactory.fiveBold(),
                12,
                width,
                16
            ).color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED)), input);
    }

    public static Element<?> groupIconPicker(
        Supplier<ItemStack> icon,
        Consumer<ItemStack> setter,
        int width,
        BiConsumer<Element<?>, Consumer<ItemStack>> dropTargetRegistrar
    ) {
        // A 48-unit square with a filled background and a 3-unit border around a 36-unit item
        // stack. The stack starts empty and shows `icon.get()` after each layout pass. On each
        // pass, the slot also hands itself and the setter to `dropTargetRegistrar`, so how drops
        // reach the setter is decided by the caller.
        FixedSizeElement slot = FixedSizeFactory.size(48)
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.INPUT)))
            .highlight(Rect.stroke(EnergyNetPalette.color(EnergyNetPalette.Role.INPUT_BORDER), 3).offset(0))
            .content(ItemStackFactory.stack(null, 36)
                .onMiscalculation(stack -> stack.stack(icon.get())))
            .onMiscalculation(target -> dropTargetRegistrar.accept(target, setter));

        // The text column width of `width - 76` leaves room for the 8-unit start offset, the
        // 48-unit slot and the 12-unit gap, plus 8 more. The title is a supplier re-translated on
        // each pass, while the hint and reset lines are translated once, when the element is
        // built.
        return FixedSizeFactory.size(width, 64)
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.PANEL_ALT)))
            .content(ElementListFactory.horizontal(PositionType.CENTER, 12)
                .add(
                    slot,
                    ElementListFactory.vertical(PositionType.START, 5)
                        .add(
                            fittedText(
                                () -> EnergyNetGuiUtils.tr("energy.net.dashboard.group.icon"),
                                TextFactory.fiveBold(),
                                12,
                                width - 76,
                                16
                            ).color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY)),
                            TextFactory.wrapped(
                                    EnergyNetGuiUtils.tr("energy.net.dashboard.group.icon.hint"),
                                    TextFactory.pixel(),
                                    11,
                                    width - 76
                                ).color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED)),
                            TextFactory.text(
                                    EnergyNetGuiUtils.tr("energy.net.dashboard.group.icon.reset"),
                                    TextFactory.pixel(),
                                    10
                                ).color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED))
                        )
                ), Positioning.start(8), Positioning.center());
    }

    /**
     * Applies the palette's text, placeholder, cursor and selection colours in place and returns
     * the same input, so calls can be chained.
     */
    public static TextInputElement styleInput(TextInputElement input) {
        return input
            .font(TextFactory.pixel())
            .textColor(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY))
            .placeholderColor(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED))
            .cursorColor(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY))
            .selectionColor(EnergyNetPalette.color(EnergyNetPalette.Role.ROW_SELECTED));
    }

    /**
     * A 2-unit-high strip filled with the panel border colour.
     */
    public static Element<?> separator(int width) {
        return FixedSizeFactory.size(width, 2)
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.PANEL_BORDER)));
    }

    /**
     * A 40-high button that can always be clicked, drawn in the control colour. The label supplier
     * lets the chip show the current enum value.
     */
    public static ButtonElement enumChip(Supplier<String> label, Runnable action, int width) {
        return actionButton(
            label,
            width,
            40,
            action,
            () -> true,
            () -> EnergyNetPalette.color(EnergyNetPalette.Role.CONTROL)
        );
    }

    public static ButtonElement actionButton(
        Supplier<String> label,
        int width,
        int height,
        Runnable action,
        BooleanSupplier enabled,
        IntSupplier backgroundColor
    ) {
        // The label goes inside a cropped box 28 narrower and 12 lower than the button. A
        // 100-wide, 40-high button leaves a 72 by 28 area, and anything longer is clipped rather
        // than shrunk.
        TextElement text = TextFactory.text(label, TextFactory.ten(), 16);
        return ButtonFactory.steel()
            .size(ScaleSize.of(width, height))
            .padding(0, 8)
            .thickness(2)
            .content(FixedSizeFactory.size(width - 28, height - 12)
                .crop()
                .content(text))
            .onMiscalculation(button -> {
                // Enabled state and colour are read again on every layout pass. A disabled button
                // uses the disabled frame and cannot be interacted with.
                boolean active = enabled.getAsBoolean();
                ButtonFrameStyle style = active
                    ? buttonStyle(backgroundColor.getAsInt())
                    : ButtonFactory.DISABLED;
                button.style(style).canInteract(active);
                // Text colour follows the chosen frame: the muted disabled colour when inactive,
                // `0xFF32364D` on the steel frame, `0xFF105700` on the success frame, and white on
                // any other frame.
                text.color(!active
                    ? EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_DISABLED)
                    : style == ButtonFactory.STEEL
                        ? 0xFF32364D
                        : style == ButtonFactory.SUCCESS ? 0xFF105700 : 0xFFFFFFFF);
            })
            .onMouseClick(action);
    }

    /**
     * A 42-high button with a fixed label and the success background colour, which `buttonStyle`
     * maps to the success frame.
     */
    public static ButtonElement primaryButton(String text, int width, Runnable action, BooleanSupplier enabled) {
        return actionButton(
            () -> text,
            width,
            42,
            action,
            enabled,
            () -> EnergyNetPalette.color(EnergyNetPalette.Role.SUCCESS)
        );
    }

    public static TextElement fittedText(
        Supplier<String> value,
        FontSettings font,
        int size,
        int width,
        int height
    ) {
        // The element starts empty; the callback fills in the text on the first layout pass. The
        // anonymous class keeps the inputs from the last pass so the costly fitting runs only when
        // something changed.
        return TextFactory.text("", font, size).onMiscalculation(new Consumer<TextElement>() {

            private String previousText;
            private float previousSize;
            private float previousWidth;
            private float previousHeight;
            private MetaUiFontProvider previousProvider;
            private long previousRevision;

            @Override
            public void accept(TextElement text) {
                String source = Objects.toString(value.get(), "");
                float scaledSize = ScaleManager.get(size);
                float scaledWidth = ScaleManager.get(width);
                float scaledHeight = ScaleManager.get(height);
                MetaUiFontProvider provider = MetaUiPlatform.font();
                // A negative metrics revision means the provider gives no usable revision, so the
                // check below recomputes on every pass.
                long revision = provider.metricsRevision();
                // Recompute only when the text, scale or font metrics changed since the last pass
                if (revision < 0L
                    || !Objects.equals(source, previousText)
                    || scaledSize != previousSize
                    || scaledWidth != previousWidth
                    || scaledHeight != previousHeight
                    || provider != previousProvider
                    || revision != previousRevision) {
                    previousText = source;
                    previousSize = scaledSize;
                    previousWidth = scaledWidth;
                    previousHeight = scaledHeight;
                    previousProvider = provider;
                    previousRevision = revision;

                    // Shrinks the font one step at a time, but never below three quarters of the
                    // requested size or below 9. For size 16 the floor is 12, for 12 it is 9, and
                    // for 10 it is still 9. Text that is still too large at the floor is left to
                    // `ellipsize`, which only limits width.
                    int adaptiveSize = size;
                    int minimumSize = Math.max(9, size * 3 / 4);
                    while (adaptiveSize > minimumSize
                        && (font.getStringWidth(source, ScaleManager.get(adaptiveSize)) > scaledWidth
                        || font.getStringHeight(source, ScaleManager.get(adaptiveSize)) > scaledHeight)) {
                        adaptiveSize--;
                    }

                    // `ellipsize` takes the unscaled width and scales it itself, matching the
                    // unscaled `adaptiveSize` it is given.
                    text.size(adaptiveSize).text(ellipsize(source, font, adaptiveSize, width));
                }
            }
        });
    }

    /**
     * Cuts text to the longest prefix that, followed by an ellipsis, fits the width. Null or empty
     * text gives an empty string, text that already fits is returned unchanged, and an empty
     * string is also returned when even the ellipsis alone does not fit.
     */
    public static String ellipsize(String text, FontSettings font, int size, int width) {
        if (text == null || text.isEmpty()) return "";
        float scaledSize = ScaleManager.get(size);
        float scaledWidth = ScaleManager.get(width);
        if (font.getStringWidth(text, scaledSize) <= scaledWidth) return text;
        String ellipsis = "…";
        if (font.getStringWidth(ellipsis, scaledSize) > scaledWidth) return "";
        // Binary search over the number of whole code points kept, so a surrogate pair is never
        // split. It relies on string width growing as the prefix gets longer.
        int low = 0;
        int high = text.codePointCount(0, text.length());
        while (low < high) {
            // Rounds the midpoint up so that with `low = 3` and `high = 4` it tests 4. Rounding
            // down would retest 3 and loop forever.
            int mid = (low + high + 1) >>> 1;
            int endIndex = text.offsetByCodePoints(0, mid);
            if (font.getStringWidth(text.substring(0, endIndex) + ellipsis, scaledSize) <= scaledWidth) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        // If no character fits alongside the ellipsis, `low` stays 0 and the result is the
        // ellipsis alone.
        int endIndex = text.offsetByCodePoints(0, low);
        return text.substring(0, endIndex) + ellipsis;
    }

    /**
     * Maps a background colour back to a frame style by comparing raw colour values in order. If
     * two roles share a value, the earlier branch wins, and any colour not listed falls back to
     * steel.
     */
    private static ButtonFrameStyle buttonStyle(int color) {
        if (color == EnergyNetPalette.color(EnergyNetPalette.Role.SUCCESS)
            || color == EnergyNetPalette.color(EnergyNetPalette.Role.SUCCESS_PARTIAL)) {
            return ButtonFactory.SUCCESS;
        }
        if (color == EnergyNetPalette.color(EnergyNetPalette.Role.DANGER)
            || color == EnergyNetPalette.color(EnergyNetPalette.Role.WARNING)) {
            return ButtonFactory.DANGER;
        }
        if (color == EnergyNetPalette.color(EnergyNetPalette.Role.ACCENT)
            || color == EnergyNetPalette.color(EnergyNetPalette.Role.ACCENT_SECONDARY)) {
            return ButtonFactory.PRIMARY;
        }
        return ButtonFactory.STEEL;
    }
}
