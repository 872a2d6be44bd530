package su.ixneren.kislorod4ik.advanced.client.gui.energynet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.energynet.StatisticsRecordTile;
import su.ixneren.metaui.element.ElementList;
import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.element.ItemStackElement;
import su.ixneren.metaui.element.TextElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.element.api.ItemState;
import su.ixneren.metaui.element.input.TextInputState;
import su.ixneren.metaui.factory.ElementListFactory;
import su.ixneren.metaui.factory.FixedSizeFactory;
import su.ixneren.metaui.factory.ImageFactory;
import su.ixneren.metaui.factory.ItemStackFactory;
import su.ixneren.metaui.factory.TextFactory;
import su.ixneren.metaui.factory.TextInputFactory;
import su.ixneren.metaui.factory.TooltipFactory;
import su.ixneren.metaui.factory.VariantFactory;
import su.ixneren.metaui.misc.PositionType;
import su.ixneren.metaui.misc.Positioning;
import su.ixneren.metaui.misc.rect.Rect;

/**
 * Client-side state for the consumers tab of the energy net dashboard: row selection, expanded
 * groups and a draft of enabled, priority and limit edits. Each *Patch flag marks a field the user
 * actually touched, so an apply changes only those fields on the checked consumers.
 */
final class EnergyNetConsumersTab {
    private final TextInputState consumerPriorityState = TextInputState.of();
    private final TextInputState consumerLimitState = TextInputState.of();
    private final Set<EnergyConsumerKey> checkedConsumers = new LinkedHashSet<>();
    private final Set<Integer> expandedGroups = new HashSet<>();
    private final Map<EnergyConsumerKey, StatisticsRecordTile> consumersByKey = new HashMap<>();
    private final Map<EnergyConsumerKey, Integer> storedGroupByConsumer = new HashMap<>();
    private final EnergyNetTableSettings tableSettings = EnergyNetTableSettings.INSTANCE;
    private String activeRowKey;
    /**
     * Integer.MIN_VALUE means no group is selected. Rows treat only group ids of zero or more as
     * selectable, so no real group can match this sentinel.
     */
    private int selectedGroupId = Integer.MIN_VALUE;
    /**
     * The draft starts enabled. When the checked consumers disagree, consumerEnabledMixed is set
     * and the checkbox shows PARTIAL until the user clicks it.
     */
    private boolean consumerEnabledDraft = true;
    private boolean consumerEnabledMixed;
    private boolean consumerEnabledPatch;
    private boolean consumerPriorityPatch;
    private boolean consumerLimitPatch;
    /**
     * This flag is true while the editor is being filled from the selection. The text listeners
     * check it so that loading values into the inputs does not count as a user edit.
     */
    private boolean loadingConsumer;
    /**
     * This counter is bumped on every right click. The row context menu variant is keyed on it, so
     * the menu is rebuilt for the row that was just clicked and does not reuse a stale one.
     */
    private int rowMenuRevision;

    private Element<?> createContextMenuRow(ContextMenuEntry entry, int width, Runnable closeMenu) {
        Rect<? extends Rect<?>> background = Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.TRANSPARENT));
        TextElement label = TextFactory.text(entry.getLabel(), TextFactory.pixel(), 13)
                .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY));
        return FixedSizeFactory.size(width, 30)
                .highlight(background)
                .content(label, Positioning.start(12), Positioning.center())
                .onMiscalculation(element -> {
                    boolean available = entry.getEnabled().getAsBoolean();
                    element.canInteract(available);
                    label.color(available ? EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY) : EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_DISABLED));
                    background.color(element.isHovered() && available ? EnergyNetPalette.color(EnergyNetPalette.Role.ROW_HOVER) : EnergyNetPalette.color(EnergyNetPalette.Role.TRANSPARENT));
                })
                .onMouseClick(() -> {
                    // The menu is closed before the action runs, so an action that opens another
                    // menu or rebuilds the row does not have this menu closed on top of it.
                    closeMenu.run();
                    entry.getAction().run();
                });
    }

    private Element<?> createTableRow(ItemState<DisplayRow> item) {
        Rect<? extends Rect<?>> selected = Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.TRANSPARENT));
        Rect<? extends Rect<?>> hover = Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.TRANSPARENT));
        FixedSizeElement row = FixedSizeFactory.size(tableContentWidth(), 58)
                .highlight(Rect.full(item.get().isGroup() ? EnergyNetPalette.color(EnergyNetPalette.Role.GROUP_ROW) : EnergyNetPalette.color(EnergyNetPalette.Role.ROW)))
                .highlight(selected)
                .highlight(hover)
                .onMiscalculation(element -> {
                    // A row shows as selected when any of its consumers is checked. A group row
                    // also shows as selected when its id is the selected group id, but only for
                    // ids of zero or more.
                    boolean selectedRow = hasAnyChecked(item.get()) || item.get().isGroup() && selectedGroupId == item.get().getGroupId() && item.get().getGroupId() >= 0;
                    selected.color(selectedRow ? EnergyNetPalette.color(EnergyNetPalette.Role.ROW_SELECTED) : EnergyNetPalette.color(EnergyNetPalette.Role.TRANSPARENT));
                    hover.color(element.isHovered() ? EnergyNetPalette.color(EnergyNetPalette.Role.ROW_HOVER_OVERLAY) : EnergyNetPalette.color(EnergyNetPalette.Role.TRANSPARENT));
                })
                .onHover((element, hovered) -> _lambda$createTableRow$49(item, (FixedSizeElement)element, hovered))
                .onMouseClick(() -> requestRowAction(item.get()))
                .onRightClick(() -> {
                    // The clicked row key is recorded before the revision is bumped, so the
                    // rebuilt menu sees the correct row.
                    activeRowKey = item.get().getElementKey();
                    rowMenuRevision = rowMenuRevision + 1;
                });
        row.contextMenu(VariantFactory.variant(() -> rowMenuRevision, ignored -> createRowMenu(item::get, row::closeContextMenu)));
        ElementList cells = ElementListFactory.horizontal(PositionType.CENTER, 15)
                .add(createSelectionCell(item), columnSeparator(), createNameCell(item));
        for (EnergyNetTableSettings.Column column : tableSettings.getVisibleColumns()) {
            cells.add(columnSeparator(), createMetricCell(item, column));
        }
        return row.content(cells, Positioning.start(15), Positioning.center());
    }

    private Element<?> createSelectionCell(ItemState<DisplayRow> item) {
        return EnergyNetGuiElements.checkbox(() -> selectionState(item.get()), 25)
                .onMouseClick(() -> toggleChecked(item.get()));
    }

    private Element<?> createNameCell(ItemState<DisplayRow> item) {
        ElementList content = ElementListFactory.horizontal(PositionType.CENTER, 10);
        // The base width reserved beside the text is the 48 px icon plus 10 px spacing. Group rows
        // and grouped child rows add 28 more for the 18 px arrow slot plus spacing, which keeps
        // children indented to line up with their group. The text gets 331 minus the reservation,
        // so 273 for a plain row and 245 for a grouped one.
        int reservedWidth = 58;
        if (item.get().isGroup()) {
            content.add(FixedSizeFactory.size(18, 48)
                    .content(createGroupArrow(item))
                    .onMouseClick(() -> toggleExpanded(item.get().getGroupId())));
            reservedWidth += 28;
        } else if (item.get().isGroupedChild()) {
            content.add(FixedSizeFactory.size(18, 48));
            reservedWidth += 28;
        }
        content.add(item.get().isGroup() && item.get().getGroupView().isUngrouped()
                ? ImageFactory.image("metaadvanced:textures/gui/energynet/ungrouped.png", 48).pixelated()
                : (Element<?>)ItemStackFactory.stack(null, 48)
                .fontSign(ItemStackElement.FONT_SIGN.copy().setFontSize(14))
                .onMiscalculation(element -> {
                    DisplayRow row = item.get();
                    MemberView member = row.representative();
                    // The icon comes from the group's configured icon when one is set. Otherwise
                    // it is the representative member's display stack, and it is left empty when
                    // there is no member or the member is offline.
                    element.stack(row.isGroup() && row.getGroupView().getSettings().icon != null ? row.getGroupView().getSettings().icon : member == null || !member.isOnline() ? null : member.getRecord().getDisplayStack());
                    // Only type rows show a count badge, which is the number of members.
                    element.sign(row.isType() ? String.valueOf(row.getMembers().size()) : "");
                }));
        int textWidth = 331 - reservedWidth;
        ElementList textColumn = ElementListFactory.vertical(PositionType.START, 10)
                .add(createHighlightedName(item, textWidth),
                        EnergyNetGuiElements.fittedText(() -> item.get().subtitle(), TextFactory.fiveBold(), 12, textWidth, 16)
                                .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_SECONDARY)));
        content.add(textColumn);
        return FixedSizeFactory.size(331, 58)
                .crop()
                .content(content, Positioning.start(), Positioning.center())
                .tooltip(TooltipFactory.tooltip(TextFactory.text(() -> item.get().displayName(), TextFactory.pixel(), 14)));
    }

    private Element<?> createHighlightedName(ItemState<DisplayRow> item, int maxWidth) {
        // The variant key joins the name, query and width, so the highlighted fragments are
        // rebuilt only when one of them changes. The newlines keep different parts from running
        // together into the same key.
        return VariantFactory.variant(() -> item.get().displayName() + '\n' + searchQuery() + '\n' + maxWidth,
                ignored -> highlightedName(item.get().displayName(), searchQuery(), 14));
    }

    /**
     * This splits the name into plain and highlighted fragments for each case-insensitive match of
     * the trimmed query. Example: for the name "Macerator Mk2" and the query "mA", the fragments
     * are [Ma] highlighted, then "cerator Mk2". Matches do not overlap, because the search resumes
     * at the end of each match.
     */
    private Element<?> highlightedName(String name, String query, int size) {
        String normalizedQuery = query.trim().toLowerCase(Locale.ROOT);
        // The name and query are both lower-cased with Locale.ROOT, so the match does not depend
        // on the user's locale. Fragments are cut from the original name at the same indexes,
        // which assumes lower-casing keeps the length.
        String normalizedName = name.toLowerCase(Locale.ROOT);
        if (normalizedQuery.isEmpty() || !normalizedName.contains(normalizedQuery)) {
            return TextFactory.text(name, TextFactory.pixel(), size)
                    .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY));
        }
        ElementList fragments = ElementListFactory.horizontal(PositionType.CENTER, 0);
        int offset = 0;
        int match;
        while ((match = normalizedName.indexOf(normalizedQuery, offset)) >= 0) {
            if (match > offset) {
                fragments.add(TextFactory.text(name.substring(offset, match), TextFactory.pixel(), size)
                        .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY)));
            }
            int matchEnd = match + normalizedQuery.length();
            fragments.add(TextFactory.text(name.substring(match, matchEnd), TextFactory.pixel(), size)
                    .color(EnergyNetPalette.color(EnergyNetPalette.Role.SEARCH_MATCH)));
            offset = matchEnd;
        }
        if (offset < name.length()) {
            fragments.add(TextFactory.text(name.substring(offset), TextFactory.pixel(), size)
                    .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY)));
        }
        return fragments;
    }

    private Element<?> createMetricCell(ItemState<DisplayRow> item, EnergyNetTableSettings.Column column) {
        int width = columnWidth(column);
        Element<?> content = column == EnergyNetTableSettings.Column.STATUS
                ? VariantFactory.variant(() -> {
                    DisplayRow row = item.get();
                    if (row.offline()) return 0;
                    if (row.enabled()) return 1;
                    if (row.isType() && row.getTotals().getEnabledCount() > 0) return 3;
                    return 2;
                }, state -> {
                    Element<?> icon;
                    switch (state) {
                        case 1:
                            icon = ImageFactory.image("metaadvanced:textures/gui/energynet/status-enabled.png", 24, 18).pixelated();
                            break;
                        case 2:
                            icon = ImageFactory.image("metaadvanced:textures/gui/energynet/status-disabled.png", 21).pixelated();
                            break;
                        case 3:
                            icon = EnergyNetGuiElements.checkbox(() -> EnergyNetGuiElements.CheckboxState.PARTIAL, 21);
                            break;
                        default:
                            icon = TextFactory.text("-", TextFactory.fiveBold(), 12).color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED));
                            break;
                    }
                    return icon;
                })
                : TextFactory.wrapped(() -> metricText(item.get(), column), TextFactory.fiveBold(), 12, width, Positioning.center(), 3)
                .onMiscalculation(element -> element.color(metricColor(item.get(), column)));
        FixedSizeElement cell = FixedSizeFactory.size(width, 58)
                .crop()
                .content(content)
                .tooltip(TooltipFactory.tooltip(TextFactory.text(() -> column == EnergyNetTableSettings.Column.MEMBERS && item.get().getGroupView() != null ? item.get().getGroupView().getName() : item.get().text(column), TextFactory.pixel(), 14)));
        // Only the priority and limit cells can be clicked to edit. The other metrics are
        // read-only.
        if (column == EnergyNetTableSettings.Column.PRIORITY || column == EnergyNetTableSettings.Column.LIMIT) {
            cell.onMouseClick(() -> requestMetricEdit(item.get(), column));
        }
        return cell;
    }

    private Element<?> createGroupArrow(ItemState<DisplayRow> item) {
        return TextFactory.text("<", TextFactory.pixel(), 13)
                .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY))
                .onMiscalculation(element -> element.rotate(expandedGroups.contains(item.get().getGroupId()) ? -90.0F : 180.0F));
    }

    private Element<?> createConsumerEditor() {
        // The editor works only on individual consumers. With none selected it shows the empty
        // placeholder instead.
        List<StatisticsRecordTile> selected = selectedIndividualConsumers();
        if (selected.isEmpty()) {
            return emptyEditor("energy.net.dashboard.editor.empty.title", "energy.net.dashboard.editor.mechanism.empty");
        }
        ElementList content = ElementListFactory.vertical(PositionType.START, 9)
                .add(TextFactory.text(() -> EnergyNetGuiUtils.trf("energy.net.dashboard.editor.selected", checkedConsumers.size()), TextFactory.upheavalPro(), 36)
                        .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY)),
                        TextFactory.text(EnergyNetGuiUtils.tr("energy.net.dashboard.editor.single.layer"), TextFactory.pixel(), 12)
                                .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED)),
                        EnergyNetGuiElements.separator(316),
                        consumerEditorField("energy.net.dashboard.editor.enabled", FixedSizeFactory.size(150, 38)
                                .content(EnergyNetGuiElements.checkbox(() -> !consumerEnabledPatch && consumerEnabledMixed
                                                ? EnergyNetGuiElements.CheckboxState.PARTIAL
                                                : consumerEnabledDraft
                                                ? EnergyNetGuiElements.CheckboxState.CHECKED : EnergyNetGuiElements.CheckboxState.UNCHECKED, 25),
                                        Positioning.start(), Positioning.center())
                                .onMouseClick(() -> {
                                    consumerEnabledDraft = !consumerEnabledDraft;
                                    consumerEnabledPatch = true;
                                })),
                        consumerEditorField("energy.net.dashboard.editor.priority", EnergyNetGuiElements.styleInput(TextInputFactory.integer(consumerPriorityState, 150, 38))
                                .placeholder(EnergyNetGuiUtils.tr("energy.net.dashboard.mixed"))
                                .onTextChanged(text -> {
                                    if (!loadingConsumer) {
                                        consumerPriorityPatch = true;
                                    }
                                })),
                        consumerEditorField("energy.net.dashboard.editor.limit", EnergyNetGuiElements.styleInput(TextInputFactory.decimal(consumerLimitState, 150, 38))
                                .tooltip(TooltipFactory.tooltip(TextFactory.wrapped(EnergyNetGuiUtils.tr("energy.net.dashboard.editor.limit.hint"),
                                        TextFactory.pixel(), 14, 360)))
                                .placeholder(EnergyNetGuiUtils.tr("energy.net.dashboard.mixed"))
                                .onTextChanged(text -> {
                                    if (!loadingConsumer) {
                                        consumerLimitPatch = true;
                                    }
                                })),
                        ElementListFactory.horizontal(PositionType.CENTER, 8)
                                .add(EnergyNetGuiElements.actionButton(() -> EnergyNetGuiUtils.tr("energy.net.dashboard.apply"), 196, 42, this::applyConsumerPatch, this::canApplyConsumerPatch, () -> EnergyNetPalette.color(EnergyNetPalette.Role.SUCCESS)),
                                        EnergyNetGuiElements.actionButton(() -> EnergyNetGuiUtils.tr("energy.net.dashboard.reset"), 112, 42, this::loadConsumerEditor, this::consumerDraftDirty, () -> EnergyNetPalette.color(EnergyNetPalette.Role.CONTROL))));
        return FixedSizeFactory.size(316, 425).content(content, Positioning.start(), Positioning.start());
    }

    /**
     * This summary is shown when the checked set mixes grouped and individual consumers. Each
     * distinct existing group is counted once. Keys that no longer resolve to a consumer or a real
     * group are left out of both counts, but they are still included in the total selected count.
     */
    private Element<?> createMixedSelectionEditor() {
        Set<Integer> groupIds = new LinkedHashSet<>();
        int individualCount = 0;
        for (EnergyConsumerKey key : checkedConsumers) {
            Integer groupId = storedGroupByConsumer.get(key);
            if (groupId == null) {
                if (consumersByKey.containsKey(key)) {
                    individualCount++;
                }
            } else if (realGroup(groupId) != null) {
                groupIds.add(groupId);
            }
        }
        int finalIndividualCount = individualCount;
        return FixedSizeFactory.size(316, 425).content(ElementListFactory.vertical(PositionType.CENTER, 12)
                .add(TextFactory.text(EnergyNetGuiUtils.trf("energy.net.dashboard.editor.selected", checkedConsumers.size()), TextFactory.upheavalPro(), 36).color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY)),
                        TextFactory.text(EnergyNetGuiUtils.trf("energy.net.dashboard.editor.mixed.summary", finalIndividualCount, groupIds.size()), TextFactory.pixel(), 13).color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_SECONDARY)),
                        TextFactory.wrapped(EnergyNetGuiUtils.tr("energy.net.dashboard.editor.mixed.text"), TextFactory.pixel(), 14, 286, Positioning.center(), 4)
                                .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED))),
                Positioning.center());
    }

    private Element<?> consumerEditorField(String labelKey, Element<?> control) {
        return FixedSizeFactory.size(316, 56)
                .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.PANEL_ALT)))
                .content(ElementListFactory.horizontal(PositionType.CENTER, 10)
                        .add(EnergyNetGuiElements.fittedText(() -> EnergyNetGuiUtils.tr(labelKey), TextFactory.fiveBold(), 12, 130, 20)
                                        .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_SECONDARY)),
                                control));
    }
}
