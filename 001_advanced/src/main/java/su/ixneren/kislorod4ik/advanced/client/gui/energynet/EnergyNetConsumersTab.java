package su.ixneren.kislorod4ik.advanced.client.gui.energynet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyNetworkStatistics;
import su.ixneren.kislorod4ik.advanced.common.energynet.StatisticsRecordTile;
import su.ixneren.metaui.animation.scroll.ScrollState;
import su.ixneren.metaui.element.ElementList;
import su.ixneren.metaui.element.FixedSizeElement;
import su.ixneren.metaui.element.ImageElement;
import su.ixneren.metaui.element.TextElement;
import su.ixneren.metaui.element.TextInputElement;
import su.ixneren.metaui.element.VariantElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.element.input.TextInputState;
import su.ixneren.metaui.factory.ElementListFactory;
import su.ixneren.metaui.factory.FixedSizeFactory;
import su.ixneren.metaui.factory.TextFactory;
import su.ixneren.metaui.factory.TextInputFactory;
import su.ixneren.metaui.factory.VariantFactory;
import su.ixneren.metaui.font.FontSettings;
import su.ixneren.metaui.gui.AbstractModal;
import su.ixneren.metaui.misc.PositionType;
import su.ixneren.metaui.misc.Positioning;
import su.ixneren.metaui.misc.rect.Rect;
import su.ixneren.metaui.scale.ScaleManager;
import su.ixneren.metaui.scale.ScaleSize;

final class EnergyNetConsumersTab {
    private static final int MIN_TABLE_WIDTH = 950;
    private static final int MIN_TABLE_INNER_WIDTH = 930;
    private static final int TABLE_HEIGHT = 415;
    private static final int TABLE_TOP_INSET = 10;
    private static final int TABLE_HEADER_HEIGHT = 35;
    private static final int EDITOR_CONTENT_HEIGHT = 425;
    private static final int SELECT_COLUMN_WIDTH = 25;
    private static final int NAME_COLUMN_WIDTH = 331;
    private static final int ROW_HEIGHT = 58;
    private static final int ROW_GAP = 5;
    private static final int LIST_HEIGHT = 365;
    private static final int ROW_PITCH = ROW_HEIGHT + ROW_GAP;
    private static final int ROW_OVERSCAN = 2;
    private static ViewMode rememberedViewMode = ViewMode.MECHANISMS;
    private static UnitFilter rememberedUnitFilter = UnitFilter.ALL;
    private static CopiedSettings clipboard;
    private final Minecraft mc = Minecraft.func_71410_x();
    private final Consumer<AbstractModal> modalSink;
    private final Consumer<Runnable> transitionSink;
    private final Runnable activateSink;
    private final TextInputState searchState = TextInputState.of();
    private final TextInputState groupNameState = TextInputState.of();
    private final TextInputState groupPriorityState = TextInputState.of();
    private final TextInputState groupLimitState = TextInputState.of();
    private final TextInputState consumerPriorityState = TextInputState.of();
    private final TextInputState consumerLimitState = TextInputState.of();
    private final ScrollState tableScroll = ScrollState.create();
    private final ScrollState columnsScroll = ScrollState.create();
    private final ScrollState editorScroll = ScrollState.create();
    private final Set<EnergyConsumerKey> checkedConsumers = new LinkedHashSet<>();
    private EnergyConsumerKey selectionAnchor;
    private final Set<Integer> expandedGroups = new HashSet<>();
    private final Set<EnergyConsumerKey> groupDraftMembers = new LinkedHashSet<>();
    private final Map<EnergyConsumerKey, StatisticsRecordTile> consumersByKey = new HashMap<>();
    private final Map<EnergyConsumerKey, Integer> storedGroupByConsumer = new HashMap<>();
    private final Map<Integer, GroupView> groupsById = new HashMap<>();
    private final List<StatisticsRecordTile> consumers = new ArrayList<>();
    private final List<GroupView> groups = new ArrayList<>();
    private final List<DisplayRow> visibleRows = new ArrayList<>();
    private final List<DisplayRow> renderedRows = new ArrayList<>();
    private final Set<EnergyConsumerKey> visibleConsumerKeys = new LinkedHashSet<>();
    private final Map<Long, String> mechanismNames = new HashMap<>();
    private final Map<String, Integer> frozenTypeRanks = new HashMap<>();
    private final Map<Integer, Integer> frozenGroupRanks = new HashMap<>();
    private final Map<EnergyConsumerKey, Integer> frozenMemberRanks = new HashMap<>();
    private final EnergyNetTableSettings tableSettings = EnergyNetTableSettings.INSTANCE;
    private String activeRowKey;
    private DisplayRow hoveredRow;
    private EnergyNetworkStatistics snapshot;
    private ViewMode viewMode = rememberedViewMode;
    private UnitFilter unitFilter = rememberedUnitFilter;
    private int selectedGroupId = Integer.MIN_VALUE;
    private int editorRevision;
    private String groupDataSignature = "";
    private boolean groupEnabledDraft = true;
    private ItemStack groupIconDraft;
    private boolean groupDirty;
    private boolean loadingGroup;
    private boolean consumerEnabledDraft = true;
    private boolean consumerEnabledMixed;
    private boolean consumerEnabledPatch;
    private boolean consumerPriorityPatch;
    private boolean consumerLimitPatch;
    private boolean loadingConsumer;
    private String consumerDataSignature = "";
    private boolean shiftHeld;
    private int lastGroupClickId = Integer.MIN_VALUE;
    private long lastGroupClickMillis;
    private String lastMetricClickKey = "";
    private long lastMetricClickMillis;
    private int rowMenuRevision;
    private Element<?> groupIconDropTarget;
    private Consumer<ItemStack> groupIconDropHandler;
    private EnergyNetworkStatistics rowsSnapshot;
    private ViewMode rowsViewMode;
    private UnitFilter rowsUnitFilter;
    private String rowsQuery;
    private EnergyNetTableSettings.Column rowsSortColumn;
    private EnergyNetTableSettings.SortDirection rowsSortDirection;
    private int rowsExpandedHash;
    private boolean rowsFrozen;
    private int firstRenderedRow;
    private int lastRenderedRow;

    EnergyNetConsumersTab(Consumer<AbstractModal> modalSink, Consumer<Runnable> transitionSink, Runnable activateSink) {
        this.modalSink = modalSink;
        this.transitionSink = transitionSink;
        this.activateSink = activateSink;
        // Group id -1 starts expanded, so the rows it holds are visible without a click.
        expandedGroups.add(-1);
    }

    Element<?> create() {
        // The table is rebuilt only when the column layout revision changes, so toggling a column
        // recreates header and rows together and their widths stay in step.
        VariantElement<Integer> table = VariantFactory.variant(tableSettings::getColumnsRevision, ignored -> createConsumersTable());
        // The editor key joins the view mode and editorRevision, so bumping editorRevision forces
        // a fresh editor even when the mode is unchanged.
        VariantElement<String> editor = VariantFactory.variant(
            () -> viewMode.name() + ':' + editorRevision,
            ignored -> {
                // A rebuilt editor starts scrolled to the top, and the icon drop target and
                // handler are cleared so a drop cannot reach an element that is no longer shown.
                editorScroll.reset();
                groupIconDropTarget = null;
                groupIconDropHandler = null;
                return createSideEditor();
            }
        );
        FixedSizeElement toolbar = (FixedSizeElement) FixedSizeFactory.size(MIN_TABLE_WIDTH, 44).content(
            ElementListFactory.horizontal(PositionType.CENTER, 10).matchParentSize().add(
                createSearchInput().weight(1F),
                createFilterControls()
            )
        );
        ElementList left = ElementListFactory.vertical(PositionType.START, 10)
            .add(toolbar, table);
        return ElementListFactory.horizontal(PositionType.START, 10).add(
            left,
            ((FixedSizeElement) FixedSizeFactory.size(360, 469)
                .highlight(Rect.noEdgeDouble(EnergyNetPalette.color(EnergyNetPalette.Role.PANEL), 0, 3)))
                .content(editor)
        );
    }

    private Element<?> createFilterControls() {
        return ElementListFactory.horizontal(PositionType.CENTER, 8).add(
            EnergyNetGuiElements.enumChip(() -> viewMode.toString(), () -> requestStateChange(() -> {
                // The new mode is also stored in the static field, so the next tab instance opens
                // in the same mode.
                viewMode = viewMode.next();
                rememberedViewMode = viewMode;
                // The group view always gets a fresh editor through the revision bump; the other
                // views resynchronise the mechanism editor with the current selection.
                if (viewMode != ViewMode.GROUPS) {
                    synchronizeMechanismEditor();
                } else {
                    editorRevision++;
                }
            }), 146),
            EnergyNetGuiElements.enumChip(() -> unitFilter.toString(), () -> {
                // Switching the unit filter leaves the editor alone and only changes which rows
                // count as visible.
                unitFilter = unitFilter.next();
                rememberedUnitFilter = unitFilter;
            }, 146)
        );
    }

    private Element<?> createConsumersTable() {
        // Spacers stand in for the rows above and below the rendered window of the table
        FixedSizeElement leading = (FixedSizeElement) ((FixedSizeElement) FixedSizeFactory.empty().disableHover())
            .onMiscalculation(element -> element.size(ScaleSize.of(
                tableContentWidth(), firstRenderedRow * ROW_PITCH
            )));
        // The trailing spacer takes the height of the rows after lastRenderedRow. With 100 visible
        // rows and lastRenderedRow 20 it is 80 * 63 = 5040. The spacers and the rendered rows
        // together must cover every visible row.
        FixedSizeElement trailing = (FixedSizeElement) ((FixedSizeElement) FixedSizeFactory.empty().disableHover())
            .onMiscalculation(element -> element.size(ScaleSize.of(
                tableContentWidth(), (visibleRows.size() - lastRenderedRow) * ROW_PITCH
            )));
        ElementList rows = ElementListFactory.vertical(PositionType.START, ROW_GAP)
            .items(() -> renderedRows, DisplayRow::getElementKey, this::createTableRow);
        // Only the body scrolls vertically, at a content height of LIST_HEIGHT, so the header
        // stays in place. 365 plus the 35 header and a 5 gap matches the 415 table height minus
        // its 10 top inset.
        ElementList body = (ElementList) ((ElementList) ((ElementList) ElementListFactory.vertical(PositionType.START, 0)
            .add(leading, rows, trailing)
            .scrollState(tableScroll))
            .scrollableContentHeight(LIST_HEIGHT))
            .disableScrollbarY();
        // The outer list scrolls horizontally, so header and body move together when the columns
        // grow wider than MIN_TABLE_INNER_WIDTH.
        ElementList table = ((ElementList) ((ElementList) ElementListFactory.vertical(PositionType.START, ROW_GAP)
            .scrollState(columnsScroll))
            .scrollableContentWidth(MIN_TABLE_INNER_WIDTH))
            .add(createTableHeader(), body);
        return ((FixedSizeElement) FixedSizeFactory.size(MIN_TABLE_WIDTH, TABLE_HEIGHT).highlight(
            Rect.noEdgeDouble(EnergyNetPalette.color(EnergyNetPalette.Role.PANEL), 0, 3)
        )).content(table, Positioning.start(TABLE_TOP_INSET), Positioning.start(10));
    }

    private int tableContentWidth() {
        // Each cell sits in a row with 15 spacing, and a 2-wide separator follows it. The fixed
        // part is the select column, one separator gap, the name column and 15 padding on each
        // side: 25 + 32 + 331 + 30 = 418. Each visible column then adds 32 plus its own width.
        int width = SELECT_COLUMN_WIDTH + 15 + 2 + 15 + NAME_COLUMN_WIDTH + 15 * 2;
        for (EnergyNetTableSettings.Column column : tableSettings.getVisibleColumns()) {
            width += 15 + 2 + 15 + columnWidth(column);
        }
        // The width never drops below 930, so a table with few columns still fills the panel.
        return Math.max(MIN_TABLE_INNER_WIDTH, width);
    }

    /**
     * These widths must match the cells built for body rows, or the header and the rows will not
     * line up.
     */
    private int columnWidth(EnergyNetTableSettings.Column column) {
        switch (column) {
            case STATUS: return 57;
            case UNIT: return 50;
            case ENERGY: return 136;
            case CONSUMPTION: return 86;
            case PRIORITY: return 71;
            case LIMIT: return 100;
            case MEMBERS: return 47;
            case COORDINATES: return 150;
            case NAME: return NAME_COLUMN_WIDTH;
            // Every Column constant needs a case here; a new constant without one throws when it
            // is laid out.
            default: throw new IncompatibleClassChangeError();
        }
    }

    private Element<?> columnSeparator() {
        return FixedSizeFactory.size(2, 15).highlight(Rect.full(0x0DD5DDFF));
    }

    private Element<?> createSideEditor() {
        if (viewMode == ViewMode.GROUPS) {
            return createGroupEditor();
        }
        // A null group id with checked consumers means the selection spans more than one group, so
        // the mixed editor is shown.
        Integer groupId = commonSelectedGroupId();
        if (!checkedConsumers.isEmpty() && groupId == null) {
            return createMixedSelectionEditor();
        }
        // A negative group id counts as ungrouped and falls through to the per-consumer editor.
        if (groupId != null && groupId >= 0) {
            return createGroupEditor();
        }
        return createConsumerEditor();
    }

    private TextInputElement createSearchInput() {
        return EnergyNetGuiElements.styleInput(TextInputFactory.string(searchState, 0, 44))
            .placeholder(EnergyNetGuiUtils.tr("energy.net.dashboard.search.groups"));
    }

    private Element<?> createTableHeader() {
        ElementList columns = ElementListFactory.horizontal(PositionType.CENTER, 15).add(
            createHeaderSelectionCell(),
            columnSeparator(),
            headerCell(NAME_COLUMN_WIDTH, EnergyNetTableSettings.Column.NAME)
        );
        for (EnergyNetTableSettings.Column column : tableSettings.getVisibleColumns()) {
            columns.add(columnSeparator(), headerCell(columnWidth(column), column));
        }
        return ((FixedSizeElement) ((FixedSizeElement) FixedSizeFactory.size(tableContentWidth(), TABLE_HEADER_HEIGHT)
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.TABLE_HEADER))))
            .content(columns, Positioning.start(15), Positioning.center()))
            .contextMenu(createColumnMenu());
    }

    private Element<?> createHeaderSelectionCell() {
        return ((ImageElement) EnergyNetGuiElements.checkbox(SELECT_COLUMN_WIDTH)
            .onMiscalculation(element -> {
                // The header checkbox is recomputed on every layout from the rows currently
                // visible. It is disabled when none of them can be selected.
                Set<EnergyConsumerKey> selectable = visibleSelectableConsumers();
                ((ImageElement) element.canInteract(!selectable.isEmpty()))
                    .location(selectionState(selectable).getTexture());
            }))
            .onMouseClick(this::toggleVisibleSelection);
    }

    private Element<?> headerCell(int width, EnergyNetTableSettings.Column column) {
        TextElement label = EnergyNetGuiElements.fittedText(
                () -> columnLabel(column),
                TextFactory.fiveBold(),
                column == EnergyNetTableSettings.Column.NAME || column == EnergyNetTableSettings.Column.STATUS ? 12 : 10,
                width - 10,
                20
            )
            .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_SECONDARY));
        return ((FixedSizeElement) ((FixedSizeElement) FixedSizeFactory.size(width, TABLE_HEADER_HEIGHT)
            .content(label, column == EnergyNetTableSettings.Column.NAME ? Positioning.start() : Positioning.center(), Positioning.center()))
            .content(createSortArrow(column), Positioning.end(), Positioning.center()))
            .onMouseClick(() -> cycleSort(column));
    }

    private Element<?> createSortArrow(EnergyNetTableSettings.Column column) {
        TextElement arrow = (TextElement) TextFactory.text(
                () -> column == tableSettings.getSortColumn() && tableSettings.getSortDirection() != null
                    ? "<"
                    : "",
                TextFactory.pixel(),
                12
            )
            .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY))
            .onMiscalculation(element -> element.rotate(
                tableSettings.getSortDirection() == EnergyNetTableSettings.SortDirection.DESCENDING
                    ? -90F
                    : 90F
            ));
        return FixedSizeFactory.size(14, 18)
            .content(arrow, Positioning.center());
    }

    private Element<?> createColumnMenu() {
        ElementList rows = ElementListFactory.vertical(PositionType.START, 2)
            .add(createColumnMenuRow(EnergyNetTableSettings.Column.NAME));
        for (EnergyNetTableSettings.Column column : EnergyNetTableSettings.Column.OPTIONAL) {
            rows.add(createColumnMenuRow(column));
        }
        return ((FixedSizeElement) ((FixedSizeElement) ((FixedSizeElement) FixedSizeElement.of()
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.POPUP_BORDER))))
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.POPUP), -2)))
            .padding(6))
            .content(rows, Positioning.start(), Positioning.start());
    }

    private Element<?> createColumnMenuRow(EnergyNetTableSettings.Column column) {
        Rect<?> background = Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.TRANSPARENT));
        TextElement label = (TextElement) TextFactory.text(
                () -> columnLabel(column),
                TextFactory.pixel(),
                13
            )
            .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY))
            .onMiscalculation(element -> element.color(
                !tableSettings.canToggle(column) && column != EnergyNetTableSettings.Column.NAME
                    ? EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_DISABLED)
                    : EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY)
            ));
        return ((FixedSizeElement) ((FixedSizeElement) ((FixedSizeElement) ((FixedSizeElement) FixedSizeFactory.size(238, 30)
            .highlight(background)).content(
            EnergyNetGuiElements.checkbox(() -> tableSettings.isVisible(column)
                ? EnergyNetGuiElements.CheckboxState.CHECKED
                : EnergyNetGuiElements.CheckboxState.UNCHECKED, 18),
            Positioning.start(8),
            Positioning.center()))
            .content(label, Positioning.start(36), Positioning.center()))
            .onMiscalculation(element -> {
                // Clicks and hover highlight are allowed only for columns whose visibility may
                // change right now.
                boolean available = tableSettings.canToggle(column);
                element.canInteract(available);
                background.color(
                    element.isHovered() && available
                        ? EnergyNetPalette.color(EnergyNetPalette.Role.ROW_HOVER)
                        : EnergyNetPalette.color(EnergyNetPalette.Role.TRANSPARENT)
                );
            }))
            .onMouseClick(() -> tableSettings.toggleColumn(column));
    }

    /**
     * The row is passed as a supplier, so every menu action reads the row current at click time
     * rather than the one captured when the menu was built.
     */
    private Element<?> createRowMenu(Supplier<DisplayRow> row, Runnable closeMenu) {
        List<ContextMenuEntry> entries = contextMenuEntries(row);
        int width = contextMenuWidth(entries);
        ElementList actions = ElementListFactory.vertical(PositionType.START, 2);
        for (ContextMenuEntry entry : entries) {
            actions.add(createContextMenuRow(entry, width, closeMenu));
        }
        return ((FixedSizeElement) ((FixedSizeElement) ((FixedSizeElement) FixedSizeElement.of()
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.POPUP_BORDER))))
            .highlight(Rect.full(EnergyNetPalette.color(EnergyNetPalette.Role.POPUP), -2)))
            .padding(6))
            .content(actions, Positioning.start(), Positioning.start());
    }

    private List<ContextMenuEntry> contextMenuEntries(Supplier<DisplayRow> row) {
        List<ContextMenuEntry> entries = new ArrayList<>();
        entries.add(new ContextMenuEntry(() -> contextEnabled(row.get())
            ? EnergyNetGuiUtils.tr("energy.net.dashboard.context.disable")
            : EnergyNetGuiUtils.tr("energy.net.dashboard.context.enable"),
            () -> toggleContextEnabled(row.get()),
            () -> !settingTargets(row.get()).isEmpty()));
        entries.add(new ContextMenuEntry(
            () -> EnergyNetGuiUtils.tr("energy.net.dashboard.context.highlight"),
            () -> highlightContext(row.get()),
            () -> hasOnlineContextMembers(row.get())
        ));
        entries.add(new ContextMenuEntry(
            () -> EnergyNetGuiUtils.tr("energy.net.dashboard.context.copy"),
            () -> copySettings(row.get()),
            () -> canCopySettings(row.get())
        ));
        entries.add(new ContextMenuEntry(
            () -> EnergyNetGuiUtils.tr("energy.net.dashboard.context.paste"),
            () -> requestStateChange(() -> pasteSettings(row.get())),
            () -> clipboard != null && canPasteSettings(row.get())
        ));
        // Create group is offered only for ungrouped consumer rows; grouped rows get remove
        // instead.
        if (!row.get().isGroup() && row.get().getGroupId() < 0) {
            entries.add(new ContextMenuEntry(
                () -> EnergyNetGuiUtils.tr("energy.net.dashboard.context.create.group"),
                () -> createGroupFromContext(row.get()),
                () -> !contextUngroupedKeys(row.get()).isEmpty()
            ));
        }
        if (!row.get().isGroup() && hasGroupedContextMembers(row.get())) {
            entries.add(new ContextMenuEntry(
                () -> EnergyNetGuiUtils.tr("energy.net.dashboard.context.remove.from.group"),
                () -> removeContextMembers(row.get()),
                () -> hasGroupedContextMembers(row.get())
            ));
        }
        if (!row.get().isGroup() && canAddContextMembersToSelectedGroup(row.get())) {
            entries.add(new ContextMenuEntry(
                () -> EnergyNetGuiUtils.tr("energy.net.dashboard.context.add.to.selected.group"),
                () -> addContextMembersToSelectedGroup(row.get()),
                () -> canAddContextMembersToSelectedGroup(row.get())
            ));
        }
        // Disband appears only for group rows backed by a real group, and that is checked again
        // when the entry is used.
        if (row.get().isGroup() && realGroup(row.get().getGroupId()) != null) {
            entries.add(new ContextMenuEntry(
                () -> EnergyNetGuiUtils.tr("energy.net.dashboard.context.disband.group"),
                () -> disbandContextGroup(row.get()),
                () -> realGroup(row.get().getGroupId()) != null
            ));
        }
        return entries;
    }

    private int contextMenuWidth(List<ContextMenuEntry> entries) {
        FontSettings labels = TextFactory.pixel();
        float textSize = ScaleManager.get(13F);
        float topWidth = 0F;
        for (ContextMenuEntry entry : entries) {
            float labelWidth = labels.getStringWidth(entry.getLabel().get(), textSize);
            topWidth = Math.max(topWidth, labelWidth);
        }
        // The menu width is the widest label in unscaled units, rounded up, plus 24 for padding.
        // It is at least 1 even when there are no entries.
        return Math.max(1, (int) Math.ceil(ScaleManager.unGet(topWidth)) + 24);
    }

    private enum ViewMode {
        MECHANISMS("energy.net.dashboard.view.mechanisms"),
        GROUPS("energy.net.dashboard.view.groups"),
        TYPES("energy.net.dashboard.view.types");

        private final String key;
        ViewMode(String key) { this.key = key; }
        /**
         * next() wraps around, so the chip cycles mechanisms, groups, types and back again.
         */
        ViewMode next() { return values()[(ordinal() + 1) % values().length]; }
        @Override public String toString() { return EnergyNetGuiUtils.tr(key); }
    }

    private enum UnitFilter {
        ALL("energy.net.dashboard.filter.all"),
        EU("EU"),
        RF("RF");
        private final String key;
        UnitFilter(String key) { this.key = key; }
        UnitFilter next() { return values()[(ordinal() + 1) % values().length]; }
        @Override
        public String toString() { return this == ALL ? EnergyNetGuiUtils.tr(key) : key; }
    }

}
