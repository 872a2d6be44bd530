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
import appeng.api.util.DimensionalCoord;
import appeng.api.util.WorldCoord;
import appeng.client.render.BlockPosHighlighter;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;
import java.util.function.Predicate;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Generated;
import lombok.Getter;
import lombok.ToString;
import lombok.Value;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentTranslation;
import org.lwjgl.input.Keyboard;
import su.ixneren.kislorod4ik.advanced.client.utils.EnergyNetClientUtils;
import su.ixneren.kislorod4ik.advanced.common.energynet.AbstractStatisticsRecord;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerGroup;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerSettingsPatch;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SApplyEnergyConsumerSettings;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SEditEnergyConsumerGroup;
import su.ixneren.kislorod4ik.advanced.utils.Utils;
import su.ixneren.metaui.element.ItemStackElement;
import su.ixneren.metaui.element.WindowElement;
import su.ixneren.metaui.element.api.ItemState;
import su.ixneren.metaui.factory.ImageFactory;
import su.ixneren.metaui.factory.ItemStackFactory;
import su.ixneren.metaui.factory.NotifyFactory;
import su.ixneren.metaui.factory.TooltipFactory;
import su.ixneren.metaui.factory.WindowFactory;

/**
 * Client-side state for the consumers tab of the energy net dashboard: row selection, expanded
 * groups and a draft of enabled, priority and limit edits. Each *Patch flag marks a field the user
 * actually touched, so an apply changes only those fields on the checked consumers.
 */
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
    /**
     * Static so the chosen view carries over to the next instance of this tab.
     */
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
    /**
     * Integer.MIN_VALUE means no group is selected. Rows treat only group ids of zero or more as
     * selectable, so no real group can match this sentinel.
     */
    private int selectedGroupId = Integer.MIN_VALUE;
    private int editorRevision;
    private String groupDataSignature = "";
    private boolean groupEnabledDraft = true;
    private ItemStack groupIconDraft;
    private boolean groupDirty;
    private boolean loadingGroup;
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
    private String consumerDataSignature = "";
    private boolean shiftHeld;
    private int lastGroupClickId = Integer.MIN_VALUE;
    private long lastGroupClickMillis;
    private String lastMetricClickKey = "";
    private long lastMetricClickMillis;
    /**
     * This counter is bumped on every right click. The row context menu variant is keyed on it, so
     * the menu is rebuilt for the row that was just clicked and does not reuse a stale one.
     */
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
    private final Set<Integer> rowsExpandedGroups = new HashSet<>();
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
                .onHover((element, hovered) -> onRowHoverChanged(item, (FixedSizeElement)element, hovered))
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

    private Element<?> createGroupEditor() {
        GroupView selected = groupsById.get(selectedGroupId);
        if (selected == null) {
            return createEmptyEditor();
        }
        String title = selected.getName();
        TextInputElement nameInput = EnergyNetGuiElements
            .styleInput(TextInputFactory.string(groupNameState, 316, 38))
            .placeholder(EnergyNetGuiUtils.tr("energy.net.dashboard.group.name"))
            .onTextChanged(text -> markGroupDirty());
        TextInputElement priorityInput = EnergyNetGuiElements
            .styleInput(TextInputFactory.integer(groupPriorityState, 150, 38))
            .onTextChanged(text -> markGroupDirty());
        TextInputElement limitInput = EnergyNetGuiElements
            .styleInput(TextInputFactory.decimal(groupLimitState, 150, 38))
            .tooltip(TooltipFactory.tooltip(
                TextFactory.wrapped(EnergyNetGuiUtils.tr("energy.net.dashboard.group.limit.shared"),
                    TextFactory.pixel(), 14, 360)))
            .onTextChanged(text -> markGroupDirty());
        ElementList settings = ElementListFactory.horizontal(PositionType.CENTER, 8).add(
            EnergyNetGuiElements.labeledInput("energy.net.dashboard.group.priority", priorityInput, 154),
            EnergyNetGuiElements.labeledInput("energy.net.dashboard.group.limit", limitInput, 154));
        ElementList compositionActions = ElementListFactory.horizontal(PositionType.CENTER, 8).add(
            EnergyNetGuiElements
                .actionButton(
                    () -> EnergyNetGuiUtils.trf("energy.net.dashboard.group.add.checked", countCheckedUngrouped()),
                    154, 38, this::addCheckedToDraft, () -> countCheckedUngrouped() > 0,
                    () -> EnergyNetPalette.color(EnergyNetPalette.Role.ACCENT_SECONDARY)),
            EnergyNetGuiElements
                .actionButton(
                    () -> EnergyNetGuiUtils
                        .trf("energy.net.dashboard.group.remove.checked", countCheckedDraftMembers()),
                    154, 38, this::removeCheckedFromDraft, () -> countCheckedDraftMembers() > 0,
                    () -> EnergyNetPalette.color(EnergyNetPalette.Role.WARNING)));
        ElementList saveActions = ElementListFactory.horizontal(PositionType.CENTER, 8).add(
            EnergyNetGuiElements
                .actionButton(() -> EnergyNetGuiUtils.tr("energy.net.dashboard.group.save"), 196, 42, this::saveGroup,
                    this::canSaveGroup, () -> EnergyNetPalette.color(EnergyNetPalette.Role.SUCCESS)),
            EnergyNetGuiElements
                .actionButton(() -> EnergyNetGuiUtils.tr("energy.net.dashboard.reset"), 112, 42,
                    this::reloadGroupDraft, () -> groupDirty,
                    () -> EnergyNetPalette.color(EnergyNetPalette.Role.CONTROL)));
        ElementList content = ElementListFactory.vertical(PositionType.START, 8).add(
            EnergyNetGuiElements.fittedText(() -> title, TextFactory.upheavalPro(), 36, 316, 32)
                .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY)),
            TextFactory.text(
                    () -> EnergyNetGuiUtils.trf("energy.net.dashboard.group.members.summary", groupDraftMembers.size(),
                        countOfflineDraftMembers()),
                    TextFactory.pixel(), 12)
                .color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED)).matchParentWidth(),
            nameInput,
            createGroupIconPicker(() -> groupIconDraft, stack -> {
                groupIconDraft = EnergyNetGuiUtils.copyIcon(stack);
                markGroupDirty();
            }, 316),
            EnergyNetGuiElements
                .actionButton(
                    () -> groupEnabledDraft ? EnergyNetGuiUtils.tr("energy.net.dashboard.group.enabled")
                        : EnergyNetGuiUtils.tr("energy.net.dashboard.group.disabled"),
                    316, 38, () -> {
                        groupEnabledDraft = !groupEnabledDraft;
                        markGroupDirty();
                    }, () -> true,
                    () -> groupEnabledDraft ? EnergyNetPalette.color(EnergyNetPalette.Role.SUCCESS)
                        : EnergyNetPalette.color(EnergyNetPalette.Role.WARNING)),
            settings, EnergyNetGuiElements.separator(316), compositionActions, saveActions);
        // Delete is offered only for stored groups; the ungrouped bucket has id -1 and cannot be
        // deleted.
        if (selectedGroupId >= 0) {
            content.add(
                EnergyNetGuiElements
                    .actionButton(() -> EnergyNetGuiUtils.tr("energy.net.dashboard.group.delete"),
                        316, 36,
                        () -> modalSink.accept(new DeleteGroupModal(selectedGroupId, this::deleteGroup)), () -> true,
                        () -> EnergyNetPalette.color(EnergyNetPalette.Role.DANGER)));
        }
        return FixedSizeFactory.size(316, 0).padding(0, 12, 0, 0).content(content.matchParentWidth(), Positioning.start(),
            Positioning.start()).scrollState(editorScroll).scrollableContentHeight(425).scrollbarY(true)
            .scrollbarYOffsetX(2);
    }

    private Element<?> createEmptyEditor() {
        return emptyEditor("energy.net.dashboard.group.empty.title", "energy.net.dashboard.group.empty.text");
    }

    private Element<?> emptyEditor(String titleKey, String descriptionKey) {
        return FixedSizeFactory.size(316, 425)
            .content(
                ElementListFactory.vertical(PositionType.CENTER, 15).add(
                    TextFactory
                        .wrapped(EnergyNetGuiUtils.tr(titleKey), TextFactory.upheavalPro(), 36, 290,
                            Positioning.center())
                        .lineHeight(36).color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_PRIMARY)),
                    TextFactory.wrapped(EnergyNetGuiUtils.tr(descriptionKey), TextFactory.pixel(), 16, 290,
                            Positioning.center())
                        .lineHeight(22).color(EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED))));
    }

    private Element<?> createGroupIconPicker(Supplier<ItemStack> icon, Consumer<ItemStack> setter, int width) {
        return EnergyNetGuiElements.groupIconPicker(icon, setter, width, this::registerGroupIconDropTarget);
    }

    private void registerGroupIconDropTarget(Element<?> target, Consumer<ItemStack> handler) {
        groupIconDropTarget = target;
        groupIconDropHandler = handler;
    }

    void update(EnergyNetworkStatistics current) {
        // Snapshots are compared by identity, so handing in the same object again skips all
        // rebuilding; a new object rebuilds everything even if its contents are equal.
        if (current == snapshot) {
            return;
        }
        snapshot = current;
        rebuildConsumers(current);
        // Checked keys survive while the consumer is either present in the snapshot or still
        // stored in a group, so offline group members stay selectable; only keys that vanished
        // from both are dropped.
        checkedConsumers.removeIf(key -> !consumersByKey.containsKey(key) && !storedGroupByConsumer.containsKey(key));
        tryApplyPendingFocus();
        // The mechanism editor follows the selection only outside the groups view and only when no
        // group or consumer draft holds unsaved edits, so a refresh never overwrites what the user
        // is typing.
        if (viewMode != ViewMode.GROUPS && !groupDirty && !consumerDraftDirty()
            && !mechanismEditorMatchesSelection()) {
            synchronizeMechanismEditor();
        }
        // Only real groups (id 0 or above) are reloaded from the snapshot; the ungrouped bucket
        // (-1) and the "no selection" value Integer.MIN_VALUE are skipped. A draft with unsaved
        // edits is never replaced.
        if (!groupDirty && selectedGroupId >= 0) {
            String signature = createGroupDataSignature(groupsById.get(selectedGroupId));
            // The signature captures the stored group's data; the draft is reloaded only when it
            // differs from the one recorded at the last load.
            if (!Objects.equals(signature, groupDataSignature)) {
                loadGroupDraft(selectedGroupId);
            }
        }
        if (viewMode != ViewMode.GROUPS && !consumerDraftDirty()) {
            String signature = createConsumerDataSignature(selectedIndividualConsumers());
            if (!Objects.equals(signature, consumerDataSignature)) {
                loadConsumerEditor();
            }
        }
    }

    private void rebuildConsumers(EnergyNetworkStatistics snapshot) {
        consumers.clear();
        consumersByKey.clear();
        if (snapshot != null) {
            for (AbstractStatisticsRecord record : snapshot.list) {
                if (record instanceof StatisticsRecordTile) {
                    StatisticsRecordTile tile = (StatisticsRecordTile) record;
                    consumers.add(tile);
                    consumersByKey.put(EnergyConsumerKey.of(tile), tile);
                }
            }
        }
        // Groups are rebuilt after the consumer maps because member views and the ungrouped bucket
        // look up consumersByKey and consumers.
        rebuildGroups(snapshot);
    }

    private void rebuildRows(ViewMode viewMode, UnitFilter unitFilter, String query, Set<Integer> expandedGroups,
        EnergyNetTableSettings tableSettings, boolean frozen) {
        if (viewMode == ViewMode.TYPES) {
            rebuildTypeRows(unitFilter, query, tableSettings, frozen);
            return;
        }
        if (viewMode == ViewMode.MECHANISMS) {
            rebuildMechanismRows(unitFilter, query, tableSettings, frozen, viewMode);
            return;
        }
        rebuildGroupRows(unitFilter, query, expandedGroups, tableSettings, frozen, viewMode);
    }

    private void freezeOrder(ViewMode viewMode, EnergyNetTableSettings tableSettings) {
        frozenGroupRanks.clear();
        frozenMemberRanks.clear();
        frozenTypeRanks.clear();
        // Type ranks come from the current visible rows, so they are only meaningful when the type
        // view was built last; group and member ranks are recomputed from all groups regardless of
        // filtering.
        for (int index = 0; index < visibleRows.size(); index++) {
            DisplayRow row = visibleRows.get(index);
            if (row.isType()) {
                frozenTypeRanks.put(row.getElementKey(), index);
            }
        }
        List<GroupView> orderedGroups = new ArrayList<>(groups);
        orderedGroups.sort(normalGroupComparator(tableSettings));
        for (int index = 0; index < orderedGroups.size(); index++) {
            frozenGroupRanks.put(orderedGroups.get(index).getId(), index);
        }
        List<MemberView> orderedMembers = new ArrayList<>();
        for (GroupView group : groups) {
            orderedMembers.addAll(group.getMembers());
        }
        orderedMembers.sort(normalMemberComparator(tableSettings, viewMode));
        for (int index = 0; index < orderedMembers.size(); index++) {
            frozenMemberRanks.put(orderedMembers.get(index).getKey(), index);
        }
    }

    private void clearFrozenOrder() {
        frozenGroupRanks.clear();
        frozenMemberRanks.clear();
        frozenTypeRanks.clear();
    }

    private void rebuildGroups(EnergyNetworkStatistics snapshot) {
        groups.clear();
        groupsById.clear();
        storedGroupByConsumer.clear();
        Set<EnergyConsumerKey> assigned = new HashSet<>();
        // Every stored member is recorded as assigned even when it is offline, so it never also
        // shows up in the ungrouped bucket.
        if (snapshot != null && snapshot.groups != null) {
            for (EnergyConsumerGroup group : snapshot.groups) {
                List<MemberView> members = new ArrayList<>();
                if (group.members != null) {
                    for (EnergyConsumerKey key : group.members) {
                        assigned.add(key);
                        storedGroupByConsumer.put(key, group.id);
                        members.add(memberView(key, consumersByKey.get(key)));
                    }
                }
                GroupView view = new GroupView(group.id, group.name, group, members, false);
                groups.add(view);
                groupsById.put(group.id, view);
            }
        }
        List<MemberView> ungrouped = new ArrayList<>();
        for (StatisticsRecordTile consumer : consumers) {
            EnergyConsumerKey key = EnergyConsumerKey.of(consumer);
            if (!assigned.contains(key)) {
                ungrouped.add(memberView(key, consumer));
            }
        }
        // The ungrouped bucket uses id -1 and is only created when at least one online consumer
        // has no stored group; lookups of -1 therefore return null when every consumer is grouped.
        if (!ungrouped.isEmpty()) {
            GroupView view = new GroupView(
                -1,
                EnergyNetGuiUtils.tr("energy.net.dashboard.group.ungrouped"),
                null,
                ungrouped,
                true);
            groups.add(view);
            groupsById.put(-1, view);
        }
    }

    private void rebuildMechanismRows(UnitFilter unitFilter, String query, EnergyNetTableSettings tableSettings,
        boolean frozen, ViewMode viewMode) {
        List<MemberView> mechanisms = new ArrayList<>();
        for (StatisticsRecordTile consumer : consumers) {
            MemberView member = memberView(EnergyConsumerKey.of(consumer), consumer);
            if (acceptsMember(member, false, unitFilter, query)) {
                mechanisms.add(member);
            }
        }
        mechanisms.sort(memberComparator(tableSettings, viewMode, frozen));
        visibleRows.clear();
        for (MemberView member : mechanisms) {
            // Consumers without a stored group map to -1, which yields the ungrouped view or null
            // if that bucket was not created.
            int groupId = storedGroupByConsumer.getOrDefault(member.getKey(), -1);
            visibleRows.add(DisplayRow.mechanism(groupsById.get(groupId), member));
        }
    }

    private MemberView memberView(EnergyConsumerKey key, StatisticsRecordTile record) {
        // Consumers listed in a stored group but absent from the snapshot have no record, so they
        // get an empty name. Names are cached per mechanism type, so every tile of one block id,
        // meta and unit shares the first display name seen.
        String name = record == null
            ? ""
            : mechanismNames.computeIfAbsent(mechanismTypeKey(record), ignored -> record.getDisplayNameWithoutColor());
        return new MemberView(key, record, name);
    }

    // Packs block id, block meta and the RF flag into a single key.
    private static long mechanismTypeKey(StatisticsRecordTile record) {
        // Block id and meta are each masked to 16 bits; meta fills bits 1-16 and id starts at bit
        // 17, so the fields never overlap and bit 0 holds the RF flag. Example: id 5, meta 3, RF
        // gives (5 << 17) | (3 << 1) | 1 = 655367.
        return ((record.getBlockId() & 0xffffL) << 17) | ((record.getBlockMeta() & 0xffffL) << 1)
            | (record.isRf() ? 1L : 0L);
    }

    private void rebuildTypeRows(UnitFilter unitFilter, String query, EnergyNetTableSettings settings,
        boolean frozen) {
        Map<Long, List<MemberView>> byType = new LinkedHashMap<>();
        for (StatisticsRecordTile consumer : consumers) {
            MemberView member = memberView(EnergyConsumerKey.of(consumer), consumer);
            if (acceptsMember(member, false, unitFilter, query)) {
                // LinkedHashMap keeps types in first-seen consumer order before sorting.
                byType.computeIfAbsent(mechanismTypeKey(consumer), ignored -> new ArrayList<>()).add(member);
            }
        }
        visibleRows.clear();
        for (Map.Entry<Long, List<MemberView>> entry : byType.entrySet()) {
            visibleRows.add(DisplayRow.type(entry.getKey(), entry.getValue()));
        }
        EnergyNetTableSettings.Column column = settings.getSortColumn();
        EnergyNetTableSettings.SortDirection direction = settings.getSortDirection();
        // With no sort column or direction, type rows fall back to ordering by element key;
        // descending reverses only the primary ordering, and the key tie-break after it stays
        // ascending.
        Comparator<DisplayRow> comparator = column == null || direction == null
            ? Comparator.comparing(DisplayRow::getElementKey)
            : (left, right) -> compareRows(left, right, column);
        if (direction == EnergyNetTableSettings.SortDirection.DESCENDING) {
            comparator = comparator.reversed();
        }
        comparator = comparator.thenComparing(DisplayRow::getElementKey);
        // While frozen, rows keep the rank recorded by freezeOrder; rows that were not visible
        // then get Integer.MAX_VALUE and fall to the end in normal order.
        if (frozen) {
            comparator = Comparator
                .<DisplayRow>comparingInt(
                    row -> frozenTypeRanks.getOrDefault(row.getElementKey(), Integer.MAX_VALUE))
                .thenComparing(comparator);
        }
        visibleRows.sort(comparator);
    }

    private void rebuildGroupRows(UnitFilter unitFilter, String query, Set<Integer> expandedGroups,
        EnergyNetTableSettings tableSettings, boolean frozen, ViewMode viewMode) {
        List<GroupView> filtered = new ArrayList<>();
        for (GroupView group : groups) {
            if (!acceptsGroup(group, unitFilter)) {
                continue;
            }
            boolean groupMatchesSearch = searchMatchesGroup(group, query);
            filtered.add(group.filtered(member -> acceptsMember(member, groupMatchesSearch, unitFilter, query)));
        }
        // Groups left with no matching members are hidden, except while searching when the group
        // name itself matches the query.
        boolean searching = !query.isEmpty();
        filtered.removeIf(group -> group.getMembers().isEmpty()
            && (!searching || !searchMatchesGroup(group, query)));
        filtered.sort(groupComparator(tableSettings, frozen));
        visibleRows.clear();
        for (GroupView group : filtered) {
            visibleRows.add(DisplayRow.group(group));
            // Collapsed groups contribute only their header row.
            if (!expandedGroups.contains(group.getId())) {
                continue;
            }
            List<MemberView> members = new ArrayList<>(group.getMembers());
            members.sort(memberComparator(tableSettings, viewMode, frozen));
            for (MemberView member : members) {
                visibleRows.add(DisplayRow.member(group, member));
            }
        }
    }

    private boolean acceptsGroup(GroupView group, UnitFilter unitFilter) {
        // The ungrouped bucket is never hidden by the unit filter. A real group passes EU or RF
        // only when rf() reports a single unit; a null result hides it under either filter.
        if (group.isUngrouped() || unitFilter == UnitFilter.ALL) {
            return true;
        }
        Boolean rf = group.rf();
        return rf != null && (unitFilter == UnitFilter.RF) == rf;
    }

    private boolean acceptsMember(MemberView member, boolean groupMatchesSearch, UnitFilter unitFilter,
        String query) {
        // Offline members have no record to check, so the unit filter lets them through.
        if (unitFilter != UnitFilter.ALL && member.isOnline()) {
            boolean needRf = unitFilter == UnitFilter.RF;
            if (member.getRecord().isRf() != needRf) {
                return false;
            }
        }
        // The query is matched as-is against lowercase text, so callers must pass it already
        // lowercased with Locale.ROOT; an empty query matches everything.
        return query.isEmpty() || groupMatchesSearch || member.searchText().contains(query);
    }

    private boolean searchMatchesGroup(GroupView group, String query) {
        return query.isEmpty() || group.getName().toLowerCase(Locale.ROOT).contains(query);
    }

    private Comparator<GroupView> groupComparator(EnergyNetTableSettings tableSettings, boolean frozen) {
        Comparator<GroupView> normal = normalGroupComparator(tableSettings);
        if (!frozen) {
            return normal;
        }
        return Comparator
            .<GroupView>comparingInt(group -> frozenGroupRanks.getOrDefault(group.getId(), Integer.MAX_VALUE))
            .thenComparing(normal);
    }

    private Comparator<GroupView> normalGroupComparator(EnergyNetTableSettings tableSettings) {
        EnergyNetTableSettings.Column sortColumn = tableSettings.getSortColumn();
        EnergyNetTableSettings.SortDirection direction = tableSettings.getSortDirection();
        // Without a sort setting, groups are ordered by id, which places the ungrouped bucket (-1)
        // first.
        if (sortColumn == null || direction == null) {
            return Comparator.comparingInt(GroupView::getId);
        }
        Comparator<GroupView> comparator = (left, right) -> compareRows(DisplayRow.group(left),
            DisplayRow.group(right), sortColumn);
        if (direction == EnergyNetTableSettings.SortDirection.DESCENDING) {
            comparator = comparator.reversed();
        }
        // Ties are broken by name without case, so equal sort values still give a stable visible
        // order.
        return comparator.thenComparing(GroupView::getName, String.CASE_INSENSITIVE_ORDER);
    }

    private Comparator<MemberView> memberComparator(EnergyNetTableSettings tableSettings, ViewMode viewMode,
        boolean frozen) {
        Comparator<MemberView> normal = normalMemberComparator(tableSettings, viewMode);
        if (!frozen) return normal;
        // While frozen, members keep the rank they had when the order was frozen
        return Comparator.comparingInt((MemberView member) -> frozenMemberRanks.getOrDefault(member.getKey(),
            Integer.MAX_VALUE)).thenComparing(normal);
    }

    private Comparator<MemberView> normalMemberComparator(EnergyNetTableSettings tableSettings, ViewMode viewMode) {
        EnergyNetTableSettings.Column sortColumn = tableSettings.getSortColumn();
        EnergyNetTableSettings.SortDirection direction = tableSettings.getSortDirection();
        Comparator<MemberView> comparator;
        if (sortColumn != null && direction != null) {
            comparator = (left, right) -> compareMembers(left, right, sortColumn, viewMode);
            if (direction == EnergyNetTableSettings.SortDirection.DESCENDING) comparator = comparator.reversed();
            // The key comparator breaks ties after the direction is applied, so equal rows keep a
            // stable key order in both ascending and descending sorts.
            comparator = comparator.thenComparing(MemberView::getKey, EnergyNetGuiUtils.keyComparator());
        } else {
            comparator = Comparator.comparing(MemberView::getKey, EnergyNetGuiUtils.keyComparator());
        }
        return comparator;
    }

    private static int compareRows(DisplayRow left, DisplayRow right, EnergyNetTableSettings.Column column) {
        if (column.numeric()) return Double.compare(left.numeric(column), right.numeric(column));
        return left.text(column).compareToIgnoreCase(right.text(column));
    }

    private int compareMembers(MemberView left, MemberView right, EnergyNetTableSettings.Column column,
        ViewMode viewMode) {
        // In mechanisms view the members column shows the group name, so it sorts by that name
        // instead of a count.
        if (column == EnergyNetTableSettings.Column.MEMBERS && viewMode == ViewMode.MECHANISMS) {
            return memberGroupName(left).compareToIgnoreCase(memberGroupName(right));
        }
        if (column.numeric()) return Double.compare(memberNumeric(left, column), memberNumeric(right, column));
        return memberText(left, column).compareToIgnoreCase(memberText(right, column));
    }

    private static double memberNumeric(MemberView member, EnergyNetTableSettings.Column column) {
        // Offline members have no usable record, so every numeric column sorts them as 0.
        if (!member.isOnline()) return 0.0;
        StatisticsRecordTile record = member.getRecord();
        switch (column) {
            case CONSUMPTION:
                return record.getTaken();
            case PRIORITY:
                return record.getPriority();
            case MEMBERS:
                return 1.0;
            case ENERGY:
                // Negative stored energy is treated as 0 for sorting.
                return Math.max(0.0, record.getHasEnergy());
            case LIMIT:
                return record.getLimit();
            default:
                return 0.0;
        }
    }

    private static String memberText(MemberView member, EnergyNetTableSettings.Column column) {
        // For offline members only coordinates are known, so every other text column is empty for
        // them.
        if (!member.isOnline()) {
            return column == EnergyNetTableSettings.Column.COORDINATES ? coordinates(member.getKey()) : "";
        }
        StatisticsRecordTile record = member.getRecord();
        switch (column) {
            case STATUS:
                return record.isEnabled() ? "1" : "0";
            case UNIT:
                return record.isRf() ? "RF" : "EU";
            case COORDINATES:
                return coordinates(member.getKey());
            case NAME:
                return member.getDisplayName();
            default:
                return "";
        }
    }

    private String memberGroupName(MemberView member) {
        Integer groupId = storedGroupByConsumer.get(member.getKey());
        GroupView group = groupId == null ? null : groupsById.get(groupId);
        // "-" stands for both no group and the ungrouped bucket, so these sort together.
        return group != null && !group.isUngrouped() ? group.getName() : "-";
    }

    private static String coordinates(EnergyConsumerKey key) {
        return key.getX() + "," + key.getY() + "," + key.getZ();
    }

    private void rebuildVisibleRows() {
        String query = searchQuery();
        EnergyNetTableSettings.Column sortColumn = tableSettings.getSortColumn();
        EnergyNetTableSettings.SortDirection sortDirection = tableSettings.getSortDirection();
        int expandedHash = expandedGroups.hashCode();
        // Rebuilding is skipped when nothing it depends on has changed. The snapshot is compared
        // by reference, so only a new snapshot object forces a rebuild. Expanded groups are
        // compared against a copy of the set used for the last rebuild.
        if (rowsSnapshot == snapshot
            && rowsViewMode == viewMode
            && rowsUnitFilter == unitFilter
            && Objects.equals(rowsQuery, query)
            && rowsSortColumn == sortColumn
            && rowsSortDirection == sortDirection
            && rowsExpandedHash == expandedHash
            && rowsExpandedGroups.equals(expandedGroups)
            && rowsFrozen == shiftHeld) return;

        rowsSnapshot = snapshot;
        rowsViewMode = viewMode;
        rowsUnitFilter = unitFilter;
        rowsQuery = query;
        rowsSortColumn = sortColumn;
        rowsSortDirection = sortDirection;
        rowsExpandedHash = expandedHash;
        rowsExpandedGroups.clear();
        rowsExpandedGroups.addAll(expandedGroups);
        // The frozen flag follows the shift key, so pressing or releasing shift alone is enough to
        // rebuild the rows in the other order.
        rowsFrozen = shiftHeld;
        rebuildRows(viewMode, unitFilter, query, expandedGroups, tableSettings, shiftHeld);

        // Visible keys are recomputed from the rebuilt rows. They feed select-all and its checkbox
        // state, so they must match what the table lists, collapsed or filtered rows included as
        // the rows list them.
        visibleConsumerKeys.clear();
        for (DisplayRow row : visibleRows) {
            for (MemberView member : row.getMembers()) visibleConsumerKeys.add(member.getKey());
        }
    }

    private void updateRenderedRows() {
        int windowSize = 10;
        // The first rendered row is the scroll offset divided by one scaled row height, minus two
        // rows of margin. With a 630 position and a 63 height this gives row 8. The divisor is at
        // least 1, so a tiny scale never divides by zero.
        int first = (int) (tableScroll.getY().position()
            / Math.max(1F, ScaleManager.get(63F))) - 2;
        // The start is clamped so a full window of 10 rows is shown near the end when possible,
        // and it never goes below 0. With 25 rows and a computed start of 20, rendering starts at
        // 15.
        firstRenderedRow = Math.max(0, Math.min(first, Math.max(0, visibleRows.size() - windowSize)));
        lastRenderedRow = Math.min(visibleRows.size(), firstRenderedRow + windowSize);
        renderedRows.clear();
        renderedRows.addAll(visibleRows.subList(firstRenderedRow, lastRenderedRow));
    }

    private String searchQuery() {
        return searchState.text().trim().toLowerCase(Locale.ROOT);
    }

    private void updateShiftState() {
        boolean held = GuiScreen.func_146272_n();
        if (held == shiftHeld) return;

        shiftHeld = held;
        // Entering shift captures the current order. Releasing shift drops it, so the next rebuild
        // re-sorts normally.
        if (held) freezeOrder(viewMode, tableSettings);
        else clearFrozenOrder();
    }

    private void cycleSort(EnergyNetTableSettings.Column column) {
        tableSettings.cycleSort(column);
    }

    private String columnLabel(EnergyNetTableSettings.Column column) {
        if (column == null) return "";
        if (column == EnergyNetTableSettings.Column.MEMBERS && viewMode == ViewMode.MECHANISMS) {
            return EnergyNetGuiUtils.tr("energy.net.dashboard.column.group");
        }
        return EnergyNetGuiUtils.tr(column.getKey());
    }

    private void toggleExpanded(int groupId) {
        // Removing or adding in a single step toggles the group's expansion.
        if (!expandedGroups.remove(groupId)) expandedGroups.add(groupId);
    }

    private boolean hasAnyChecked(DisplayRow row) {
        return selectionState(row) != EnergyNetGuiElements.CheckboxState.UNCHECKED;
    }

    private void toggleChecked(DisplayRow row) {
        activeRowKey = row.getElementKey();
        requestSelectionChange(() -> toggleSelection(row));
    }

    private Set<EnergyConsumerKey> visibleSelectableConsumers() {
        return visibleSelectionKeys();
    }

    private void toggleVisibleSelection() {
        if (visibleSelectableConsumers().isEmpty()) return;
        requestSelectionChange(this::toggleVisibleSelectionKeys);
    }

    private EnergyNetGuiElements.CheckboxState selectionState(DisplayRow row) {
        if (checkedConsumers.isEmpty()) return EnergyNetGuiElements.CheckboxState.UNCHECKED;
        int selected = 0;
        for (MemberView member : row.getMembers()) {
            if (checkedConsumers.contains(member.getKey())) selected++;
        }
        return selected == 0
            ? EnergyNetGuiElements.CheckboxState.UNCHECKED
            : selected == row.getMembers().size()
                ? EnergyNetGuiElements.CheckboxState.CHECKED
                : EnergyNetGuiElements.CheckboxState.PARTIAL;
    }

    private EnergyNetGuiElements.CheckboxState selectionState(Set<EnergyConsumerKey> keys) {
        if (keys.isEmpty() || checkedConsumers.isEmpty()) return EnergyNetGuiElements.CheckboxState.UNCHECKED;
        int selected = 0;
        for (EnergyConsumerKey key : keys) {
            if (checkedConsumers.contains(key)) selected++;
        }
        if (selected == 0) return EnergyNetGuiElements.CheckboxState.UNCHECKED;
        return selected == keys.size()
            ? EnergyNetGuiElements.CheckboxState.CHECKED
            : EnergyNetGuiElements.CheckboxState.PARTIAL;
    }

    private void toggleSelection(DisplayRow row) {
        Set<EnergyConsumerKey> keys = new LinkedHashSet<>();
        for (MemberView member : row.getMembers()) {
            EnergyConsumerKey key = member.getKey();
            keys.add(key);
        }
        // A row whose members are all checked gets unchecked as a whole. Any partial or empty
        // selection checks all of its members. An empty row adds nothing.
        if (!keys.isEmpty() && checkedConsumers.containsAll(keys)) checkedConsumers.removeAll(keys);
        else checkedConsumers.addAll(keys);
    }

    private Set<EnergyConsumerKey> visibleSelectionKeys() {
        return visibleConsumerKeys;
    }

    private void toggleVisibleSelectionKeys() {
        Set<EnergyConsumerKey> visible = visibleSelectionKeys();
        if (visible.isEmpty()) return;
        // Select-all clears the whole selection, including keys that are not visible, and resets
        // the anchor.
        if (checkedConsumers.containsAll(visible)) {
            checkedConsumers.clear();
            selectionAnchor = null;
        } else {
            checkedConsumers.addAll(visible);
        }
    }

    private EnergyConsumerKey preferredSelectionKey() {
        // The anchor wins only while it is still checked. Otherwise the earliest checked key is
        // used, since the set keeps insertion order.
        if (selectionAnchor != null && checkedConsumers.contains(selectionAnchor)) return selectionAnchor;
        return checkedConsumers.isEmpty() ? null : checkedConsumers.iterator().next();
    }

    private void selectConsumer(EnergyConsumerKey key, List<DisplayRow> rows, boolean control, boolean shift) {
        // A shift range needs an anchor. Without one, shift falls through to control or plain
        // selection. The clicked key always becomes the new anchor.
        if (shift && selectionAnchor != null) {
            selectRange(selectionAnchor, key, rows, control);
        } else if (control) {
            if (!checkedConsumers.remove(key)) checkedConsumers.add(key);
        } else {
            checkedConsumers.clear();
            checkedConsumers.add(key);
        }
        selectionAnchor = key;
    }

    private void selectRange(EnergyConsumerKey from, EnergyConsumerKey to,
        List<DisplayRow> rows, boolean additive) {
        int fromIndex = visibleMechanismIndex(rows, from);
        int toIndex = visibleMechanismIndex(rows, to);
        // If either end is not in the given rows, the click selects just the target, replacing the
        // selection unless additive.
        if (fromIndex < 0 || toIndex < 0) {
            if (!additive) checkedConsumers.clear();
            checkedConsumers.add(to);
            return;
        }
        if (!additive) checkedConsumers.clear();
        // Ranges cover row indices in either direction and skip group header rows, so only
        // mechanism members get selected.
        for (int index = Math.min(fromIndex, toIndex);
             index <= Math.max(fromIndex, toIndex); index++) {
            DisplayRow row = rows.get(index);
            if (!row.isGroup()) {
                for (MemberView member : row.getMembers())
                    checkedConsumers.add(member.getKey());
            }
        }
    }

    private static int visibleMechanismIndex(List<DisplayRow> rows, EnergyConsumerKey key) {
        for (int index = 0; index < rows.size(); index++) {
            DisplayRow row = rows.get(index);
            if (row.isGroup()) continue;
            for (MemberView member : row.getMembers()) {
                if (Objects.equals(member.getKey(), key)) return index;
            }
        }
        return -1;
    }

    private void copyActiveSettings() {
        DisplayRow row = activeSettingsRow();
        if (row != null && canCopySettings(row)) copySettings(row);
    }

    private void pasteActiveSettings() {
        DisplayRow row = activeSettingsRow();
        if (clipboard == null || row == null || !canPasteSettings(row)) return;
        requestStateChange(() -> pasteSettings(row));
    }

    private DisplayRow activeSettingsRow() {
        // The source row is chosen in this order: the hovered row, the last toggled row if still
        // visible, the preferred selected mechanism, then the selected group.
        if (hoveredRow != null) return hoveredRow;
        if (activeRowKey != null) {
            for (DisplayRow row : visibleRows) {
                if (Objects.equals(row.getElementKey(), activeRowKey)) return row;
            }
        }
        DisplayRow mechanism = mechanismRow(preferredSelectionKey());
        if (mechanism != null) return mechanism;
        GroupView group = realGroup(selectedGroupId);
        return group == null ? null : DisplayRow.group(group);
    }

    private DisplayRow mechanismRow(EnergyConsumerKey key) {
        if (key == null) return null;
        Integer groupId = storedGroupByConsumer.get(key);
        GroupView group = groupId == null ? null : realGroup(groupId);
        MemberView member = null;
        if (group != null) {
            for (MemberView candidate : group.getMembers()) {
                if (Objects.equals(candidate.getKey(), key)) {
                    member = candidate;
                    break;
                }
            }
        }
        // A consumer not found among its group's members is built straight from its record. A key
        // with neither gives no row.
        if (member == null) {
            StatisticsRecordTile consumer = consumersByKey.get(key);
            if (consumer == null) return null;
            member = memberView(key, consumer);
        }
        return DisplayRow.mechanism(group, member);
    }

    private boolean canCopySettings(DisplayRow row) {
        if (row.isGroup()) return realGroup(row.getGroupId()) != null;
        // A type row can be copied only when every member shares enabled state, priority, limit
        // and group. Otherwise one copied value would misrepresent the rest.
        if (row.isType()) {
            MemberView first = row.representative();
            for (MemberView member : row.getMembers()) {
                if (member.enabled() != first.enabled()
                    || member.getRecord().getPriority() != first.getRecord().getPriority()
                    || Double.compare(member.getRecord().getLimit(), first.getRecord().getLimit()) != 0
                    || member.getRecord().getGroupId() != first.getRecord().getGroupId()) return false;
            }
        }
        MemberView member = row.representative();
        // An offline mechanism can still be copied through its real group's settings.
        return member != null && (member.isOnline() || realGroup(row.getGroupId()) != null);
    }

    private void copySettings(DisplayRow row) {
        CopiedSettings settings;
        if (row.isGroup()) {
            GroupView group = realGroup(row.getGroupId());
            // Group copies carry group id -1 and the group icon. Mechanism copies carry no icon.
            settings = group == null ? null : new CopiedSettings(false, group.enabled(),
                group.priority(), group.limit(), -1, currentNetworkKey(),
                EnergyNetGuiUtils.copyIcon(group.getSettings().icon));
        } else {
            MemberView member = row.representative();
            int groupId = member == null ? -1
                : storedGroupByConsumer.getOrDefault(member.getKey(), -1);
            GroupView group = realGroup(groupId);
            // A mechanism that is offline and has no real group has nothing to copy, so the
            // clipboard is left unchanged.
            if (member == null || !member.isOnline() && group == null) {
                settings = null;
            } else if (member.isOnline()) {
                StatisticsRecordTile record = member.getRecord();
                settings = new CopiedSettings(true, record.isEnabled(),
                    record.getPriority(), record.getLimit(), groupId, currentNetworkKey(), null);
            } else {
                settings = new CopiedSettings(true, group.enabled(),
                    group.priority(), group.limit(), groupId, currentNetworkKey(), null);
            }
        }
        if (settings == null) return;
        clipboard = settings;
        notifySettingsCopied(settings.isMechanism());
    }

    private void notifySettingsCopied(boolean mechanism) {
        NotifyFactory.add(EnergyNetGuiUtils.tr("energy.net.dashboard.clipboard.copied.title"),
            EnergyNetGuiUtils.tr(mechanism
                ? "energy.net.dashboard.clipboard.copied.mechanism"
                : "energy.net.dashboard.clipboard.copied.group"));
    }

    private boolean canPasteSettings(DisplayRow row) {
        return row.isGroup() ? realGroup(row.getGroupId()) != null : !settingTargets(row).isEmpty();
    }

    private void pasteSettings(DisplayRow row) {
        CopiedSettings settings = clipboard;
        if (settings == null || !canPasteSettings(row)) return;
        if (row.isGroup()) {
            GroupView group = realGroup(row.getGroupId());
            // Pasting a mechanism copy onto a group keeps the group's own icon, because a
            // mechanism copy has none.
            ItemStack icon = settings.isMechanism()
                ? group.getSettings().icon : settings.getIcon();
            sendGroupSettings(group, settings.isEnabled(), settings.getPriority(),
                settings.getLimit(), icon);
            return;
        }
        List<EnergyConsumerKey> mechanisms = contextMechanismKeys(row);
        if (settings.isMechanism()) {
            // A copy taken from an ungrouped mechanism first pulls the targets out of their
            // groups, then applies the values to each one individually.
            if (settings.getGroupId() < 0) {
                removeCopiedConsumersFromGroups(mechanisms);
                applyCopiedSettings(mechanisms, settings);
                return;
            }
            // The copied group is reused only when the copy came from the same network. Otherwise
            // the group id may name a different group, so the paste falls back to plain settings.
            GroupView copiedGroup = currentNetworkKey() != null
                && Objects.equals(currentNetworkKey(), settings.getNetworkKey())
                ? realGroup(settings.getGroupId()) : null;
            if (copiedGroup != null) {
                sendGroupSettings(copiedGroup, settings.isEnabled(),
                    settings.getPriority(), settings.getLimit(), copiedGroup.getSettings().icon);
                // Joining the copied group makes the targets inherit its settings, which were just
                // updated to the copied values.
                changeGroupMembers(copiedGroup.getId(), mechanisms, (byte) 1);
                return;
            }
        }
        applyCopiedSettings(settingTargets(row), settings);
    }

    private void applyCopiedSettings(SettingTargets targets, CopiedSettings settings) {
        // Grouped targets are updated through their group. Only the remaining keys get
        // per-consumer settings.
        for (int groupId : targets.getGroupIds()) {
            GroupView group = realGroup(groupId);
            if (group != null) sendGroupSettings(group, settings.isEnabled(),
                settings.getPriority(), settings.getLimit(), group.getSettings().icon);
        }
        applyCopiedSettings(targets.getIndividualKeys(), settings);
    }

    private void applyCopiedSettings(Collection<EnergyConsumerKey> keys, CopiedSettings settings) {
        // No packet is sent for an empty key set.
        if (keys.isEmpty()) return;
        new C2SApplyEnergyConsumerSettings(EnergyNetClientUtils.windowId(),
            EnergyConsumerKey.arrayToNBT(keys.toArray(new EnergyConsumerKey[0])),
            new EnergyConsumerSettingsPatch((byte) 7, settings.isEnabled(),
                settings.getPriority(), settings.getLimit())).sendToServer();
    }

    private void removeCopiedConsumersFromGroups(Collection<EnergyConsumerKey> mechanisms) {
        Map<Integer, List<EnergyConsumerKey>> grouped = new LinkedHashMap<>();
        for (EnergyConsumerKey key : mechanisms) {
            Integer groupId = storedGroupByConsumer.get(key);
            // Keys are batched per real group, in first-seen order, so each group gets one removal
            // request.
            if (groupId != null && realGroup(groupId) != null)
                grouped.computeIfAbsent(groupId, ignored -> new ArrayList<>()).add(key);
        }
        for (Map.Entry<Integer, List<EnergyConsumerKey>> entry : grouped.entrySet())
            changeGroupMembers(entry.getKey(), entry.getValue(), (byte) 0);
    }

    private String currentNetworkKey() {
        if (mc.field_71439_g == null) {
            return null;
        }
        ItemStack held = mc.field_71439_g.func_70694_bm();
        // Only a held item with a "link" compound tag (NBT type 10) names a network.
        if (held == null || !held.func_77942_o() || !held.func_77978_p().func_150297_b("link", 10)) {
            return null;
        }
        NBTTagCompound tag = held.func_77978_p().func_74775_l("link");
        // All four coordinates must be int tags (NBT type 3), otherwise there is no network key.
        if (!tag.func_150297_b("dim", 3) || !tag.func_150297_b("x", 3)
                || !tag.func_150297_b("y", 3) || !tag.func_150297_b("z", 3)) {
            return null;
        }
        // The network key joins dim, x, y and z with colons, for example dim 0 at 10, 64, -5 gives
        // "0:10:64:-5".
        return tag.func_74762_e("dim") + ":" + tag.func_74762_e("x") + ":"
                + tag.func_74762_e("y") + ":" + tag.func_74762_e("z");
    }

    private boolean contextEnabled(DisplayRow row) {
        SettingTargets targets = settingTargets(row);
        // Enabled only when every real target group and every individual consumer is enabled; one
        // disabled target makes the whole context read as disabled.
        for (int groupId : targets.getGroupIds()) {
            GroupView group = realGroup(groupId);
            if (group == null || group.enabled()) continue;
            return false;
        }
        for (EnergyConsumerKey key : targets.getIndividualKeys()) {
            StatisticsRecordTile consumer = consumersByKey.get(key);
            // An individual key with no loaded consumer counts as disabled, so toggling that
            // context always sends enabled = true.
            if (consumer != null && consumer.isIndividuallyEnabled()) continue;
            return false;
        }
        return true;
    }

    private void toggleContextEnabled(DisplayRow row) {
        SettingTargets targets = settingTargets(row);
        if (targets.isEmpty()) {
            return;
        }
        // The new state is the inverse of the combined state, so a mixed context becomes fully
        // enabled on the first toggle.
        boolean enabled = !this.contextEnabled(row);
        for (int groupId : targets.getGroupIds()) {
            GroupView group = this.realGroup(groupId);
            if (group == null) continue;
            // Group settings are resent in full with the current priority and limit, since the
            // group save packet carries every field, not only the enabled flag.
            this.sendGroupSettings(group, enabled, group.priority(), group.limit());
        }
        if (!targets.getIndividualKeys().isEmpty()) {
            new C2SApplyEnergyConsumerSettings(EnergyNetClientUtils.windowId(),
                    EnergyConsumerKey.arrayToNBT(targets.getIndividualKeys().toArray(new EnergyConsumerKey[0])),
                    new EnergyConsumerSettingsPatch((byte)1, enabled, 0, 0.0)).sendToServer();
        }
    }

    private void sendGroupSettings(GroupView group, boolean enabled, int priority, double limit) {
        // Without stored settings there is no id, name or member list to resend, so nothing is
        // sent.
        if (group == null || group.getSettings() == null) {
            return;
        }
        this.sendGroupSettings(group, enabled, priority, limit, group.getSettings().icon);
    }

    private void sendGroupSettings(GroupView group, boolean enabled, int priority, double limit, ItemStack icon) {
        if (group == null) return;
        EnergyConsumerGroup settings = group.getSettings();
        if (settings == null) return;
        C2SEditEnergyConsumerGroup.save(EnergyNetClientUtils.windowId(), settings.id, settings.name,
                settings.members.toArray(new EnergyConsumerKey[0]), enabled, priority, limit,
                EnergyNetGuiUtils.copyIcon(icon)).sendToServer();
    }

    private void highlightContext(DisplayRow row) {
        List<StatisticsRecordTile> consumersToHighlight = new ArrayList<>();
        for (EnergyConsumerKey key : this.contextMechanismKeys(row)) {
            StatisticsRecordTile consumer = this.consumersByKey.get(key);
            if (consumer != null) consumersToHighlight.add(consumer);
        }
        this.highlightConsumers(consumersToHighlight);
    }

    private boolean hasOnlineContextMembers(DisplayRow row) {
        for (EnergyConsumerKey key : this.contextMechanismKeys(row)) {
            if (this.consumersByKey.containsKey(key)) return true;
        }
        return false;
    }

    // A selected mechanism or type row acts on the whole selection, any other row on its own members.
    private List<EnergyConsumerKey> contextMechanismKeys(DisplayRow row) {
        // A LinkedHashSet keeps the first-seen order while dropping keys that appear both in the
        // selection and among the row's members.
        Set<EnergyConsumerKey> result = new LinkedHashSet<>();
        MemberView representative = row.representative();
        if (!row.isGroup() && representative != null) {
            boolean rowSelected = row.isType() ? this.selectionState(row) == EnergyNetGuiElements.CheckboxState.CHECKED
                    : this.checkedConsumers.contains(representative.getKey());
            if (rowSelected) result.addAll(this.checkedConsumers);
            else for (MemberView member : row.getMembers()) result.add(member.getKey());
        } else {
            for (MemberView member : row.getMembers()) result.add(member.getKey());
        }
        return new ArrayList<>(result);
    }

    private List<EnergyConsumerKey> contextUngroupedKeys(DisplayRow row) {
        List<EnergyConsumerKey> result = new ArrayList<>();
        for (EnergyConsumerKey key : this.contextMechanismKeys(row)) {
            if (!this.storedGroupByConsumer.containsKey(key) && this.consumersByKey.containsKey(key)) {
                result.add(key);
            }
        }
        return result;
    }

    private SettingTargets settingTargets(DisplayRow row) {
        Set<Integer> groupIds = new LinkedHashSet<>();
        List<EnergyConsumerKey> individualKeys = new ArrayList<>();
        // Copied into a set so that the returned mechanism count covers each key once, even when
        // the selection repeats a row's members.
        Set<EnergyConsumerKey> mechanismKeys = new LinkedHashSet<>(this.contextMechanismKeys(row));
        for (EnergyConsumerKey key : mechanismKeys) {
            Integer groupId = this.storedGroupByConsumer.get(key);
            // A consumer whose stored group is missing or is the ungrouped pseudo-group is treated
            // as individual, but only while it is still present in consumersByKey; offline keys in
            // that state are dropped.
            if (groupId != null && this.realGroup(groupId) != null) {
                groupIds.add(groupId);
            } else if (this.consumersByKey.containsKey(key)) {
                individualKeys.add(key);
            }
        }
        return new SettingTargets(groupIds, individualKeys, mechanismKeys.size());
    }

    private GroupView realGroup(int groupId) {
        GroupView group = this.groupsById.get(groupId);
        // The ungrouped pseudo-group is never a real group, so every caller that sends group
        // packets or reads group settings skips it through this null.
        return group == null || group.isUngrouped() ? null : group;
    }

    private void createGroupFromContext(DisplayRow row) {
        List<EnergyConsumerKey> keys = this.contextUngroupedKeys(row);
        if (keys.isEmpty()) {
            return;
        }
        // Stays null until the first loaded consumer, then holds that consumer's unit; a later
        // consumer with the other unit aborts before any modal opens.
        Boolean rf = null;
        for (EnergyConsumerKey key : keys) {
            StatisticsRecordTile consumer = this.consumersByKey.get(key);
            if (consumer == null) continue;
            boolean memberRf = consumer.isRf();
            if (rf != null && rf != memberRf) {
                this.notifyError("energy.net.dashboard.group.result.mixed_units");
                return;
            }
            rf = memberRf;
        }
        // The default group number is one past the current group count, so with 3 groups the modal
        // proposes number 4.
        this.requestStateChange(() -> this.modalSink.accept(new CreateGroupModal(keys, this.groups.size() + 1,
                (icon, setter) -> this.createGroupIconPicker(icon, setter, 500), this::createGroup)));
    }

    private void createGroup(GroupCreationDraft draft) {
        // Id -1 asks the server to create a new group instead of saving an existing one.
        C2SEditEnergyConsumerGroup.save(EnergyNetClientUtils.windowId(), -1, draft.getName(),
                draft.getMembers().toArray(new EnergyConsumerKey[0]), draft.isEnabled(), draft.getPriority(),
                draft.getLimit(), EnergyNetGuiUtils.copyIcon(draft.getIcon())).sendToServer();
        // The new members leave the selection locally at once, without waiting for the server to
        // confirm the group.
        this.checkedConsumers.removeAll(draft.getMembers());
        if (this.viewMode != ViewMode.GROUPS) {
            this.synchronizeMechanismEditor();
        }
    }

    private void disbandContextGroup(DisplayRow row) {
        // Negative ids mark rows with no real group, such as the ungrouped bucket, so no delete
        // packet is sent for them.
        if (row.getGroupId() < 0) {
            return;
        }
        C2SEditEnergyConsumerGroup.delete(EnergyNetClientUtils.windowId(), row.getGroupId()).sendToServer();
        if (this.selectedGroupId == row.getGroupId()) {
            this.clearGroupEditor();
        }
    }

    private boolean hasGroupedContextMembers(DisplayRow row) {
        return !this.contextMembersByGroup(row).isEmpty();
    }

    private Map<Integer, List<EnergyConsumerKey>> contextMembersByGroup(DisplayRow row) {
        Map<Integer, List<EnergyConsumerKey>> result = new LinkedHashMap<>();
        for (EnergyConsumerKey key : this.contextMechanismKeys(row)) {
            Integer groupId = this.storedGroupByConsumer.get(key);
            if (groupId == null || this.realGroup(groupId) == null) continue;
            result.computeIfAbsent(groupId, ignored -> new ArrayList<>()).add(key);
        }
        return result;
    }

    private void removeContextMembers(DisplayRow row) {
        for (Map.Entry<Integer, List<EnergyConsumerKey>> entry : this.contextMembersByGroup(row).entrySet()) {
            this.changeGroupMembers(entry.getKey(), entry.getValue(), (byte)0);
        }
    }

    private List<EnergyConsumerKey> contextMembersForSelectedGroup(DisplayRow row) {
        if (this.realGroup(this.selectedGroupId) == null) return Collections.emptyList();
        List<EnergyConsumerKey> result = new ArrayList<>();
        for (EnergyConsumerKey key : this.contextMechanismKeys(row)) {
            Integer groupId = this.storedGroupByConsumer.get(key);
            // Members already in the selected group are skipped; a key with no stored group is
            // offered only while its consumer is loaded.
            if (!Objects.equals(groupId, this.selectedGroupId)
                    && (groupId != null || this.consumersByKey.containsKey(key))) result.add(key);
        }
        return result;
    }

    private boolean canAddContextMembersToSelectedGroup(DisplayRow row) {
        return !this.contextMembersForSelectedGroup(row).isEmpty();
    }

    private void addContextMembersToSelectedGroup(DisplayRow row) {
        List<EnergyConsumerKey> members = this.contextMembersForSelectedGroup(row);
        if (members.isEmpty()) return;
        this.changeGroupMembers(this.selectedGroupId, members, (byte)1);
    }

    // Operation 0 removes the members from the group, any other value adds them.
    private void changeGroupMembers(int groupId, Collection<EnergyConsumerKey> members, byte operation) {
        if (groupId < 0 || members.isEmpty()) {
            return;
        }
        C2SEditEnergyConsumerGroup.changeMembers(EnergyNetClientUtils.windowId(), groupId,
                members.toArray(new EnergyConsumerKey[0]), operation).sendToServer();
        // The local draft is updated only when the edited group is the one open in the editor.
        if (this.selectedGroupId != groupId) return;
        if (operation == 0) {
            this.groupDraftMembers.removeAll(members);
            // Removing the last draft member closes the editor, since an empty draft has nothing
            // left to edit.
            if (this.groupDraftMembers.isEmpty()) this.clearGroupEditor();
            else this.editorRevision++;
        } else {
            this.groupDraftMembers.addAll(members);
            this.editorRevision++;
        }
    }

    private void requestRowAction(DisplayRow row) {
        this.activeRowKey = row.getElementKey();
        if (row.isGroup()) {
            long now = System.currentTimeMillis();
            // A second click on the same group within 350 ms toggles its expansion.
            if (this.lastGroupClickId == row.getGroupId() && now - this.lastGroupClickMillis <= 350L) {
                this.lastGroupClickId = Integer.MIN_VALUE;
                this.lastGroupClickMillis = 0L;
                this.toggleExpanded(row.getGroupId());
                return;
            }
            this.lastGroupClickId = row.getGroupId();
            this.lastGroupClickMillis = now;
            this.requestOpenGroup(row.getGroupId());
            return;
        }
        MemberView member = row.representative();
        if (member == null) return;
        // Modifier keys are read now, outside the deferred lambda, so the selection uses the keys
        // held at click time.
        boolean control = GuiScreen.func_146271_m();
        boolean shift = GuiScreen.func_146272_n();
        if (row.isType()) {
            this.requestSelectionChange(() -> {
                if (shift && this.selectionAnchor != null) {
                    this.selectRange(this.selectionAnchor, member.getKey(), this.visibleRows, control);
                } else if (control) {
                    this.toggleSelection(row);
                } else {
                    // A plain click on a type row replaces the selection with every member of that
                    // type.
                    this.checkedConsumers.clear();
                    for (MemberView typeMember : row.getMembers()) {
                        this.checkedConsumers.add(typeMember.getKey());
                    }
                }
                // The anchor moves to the clicked type's representative after every branch, so the
                // next shift-click ranges from here.
                this.selectionAnchor = member.getKey();
            });
            return;
        }
        this.requestSelectionChange(() -> this.selectConsumer(member.getKey(), this.visibleRows, control, shift));
    }

    private void requestSelectionChange(Runnable action) {
        Runnable selectionChange = () -> {
            action.run();
            if (this.viewMode != ViewMode.GROUPS) this.synchronizeMechanismEditor();
        };
        // Outside the groups view the change goes through requestStateChange, which can defer or
        // gate it; in the groups view it runs immediately.
        if (this.viewMode != ViewMode.GROUPS) this.requestStateChange(selectionChange);
        else selectionChange.run();
    }

    // Returns the group shared by all checked consumers, -1 if they are ungrouped, or null if they differ.
    private Integer commonSelectedGroupId() {
        Integer commonGroupId = null;
        boolean found = false;
        for (EnergyConsumerKey key : this.checkedConsumers) {
            // Keys that are neither loaded nor stored in a group say nothing about grouping and
            // are ignored.
            if (!this.consumersByKey.containsKey(key) && !this.storedGroupByConsumer.containsKey(key)) {
                continue;
            }
            // Ungrouped consumers map to -1, so a mix of grouped and ungrouped consumers yields
            // null.
            int groupId = this.storedGroupByConsumer.getOrDefault(key, -1);
            if (!found) {
                commonGroupId = groupId;
                found = true;
            } else if (commonGroupId != groupId) {
                return null;
            }
        }
        // An empty or fully ignored selection reports -1, the same as ungrouped.
        return found ? commonGroupId : -1;
    }

    private void synchronizeMechanismEditor() {
        Integer groupId = this.commonSelectedGroupId();
        // With no common real group the editor edits individual consumers, and any open group
        // editor is closed first.
        if (this.checkedConsumers.isEmpty() || groupId == null || groupId < 0) {
            if (this.selectedGroupId >= 0) {
                this.clearGroupEditor();
            }
            this.loadConsumerEditor();
            return;
        }
        // Reloading happens only when the common group changes; the same group just bumps the
        // revision to refresh the view.
        if (this.selectedGroupId != groupId) this.loadGroupDraft(groupId);
        else this.editorRevision++;
    }

    private boolean mechanismEditorMatchesSelection() {
        Integer groupId = this.commonSelectedGroupId();
        if (this.checkedConsumers.isEmpty() || groupId == null || groupId < 0) {
            // With no common real group the editor matches only when no group is open.
            return this.selectedGroupId < 0;
        }
        return this.selectedGroupId == groupId;
    }

    private void requestMetricEdit(DisplayRow row, EnergyNetTableSettings.Column column) {
        String clickKey = row.getElementKey() + ':' + column.name();
        long now = System.currentTimeMillis();
        // A second click on the same row and column within 350 ms opens the value editor instead
        // of changing the selection.
        if (Objects.equals(this.lastMetricClickKey, clickKey)
                && now - this.lastMetricClickMillis <= 350L) {
            this.lastMetricClickKey = "";
            this.lastMetricClickMillis = 0L;
            // Group click tracking is reset too, so the double click cannot also count toward a
            // group expand toggle.
            this.lastGroupClickId = Integer.MIN_VALUE;
            this.lastGroupClickMillis = 0L;
            this.requestStateChange(() -> {
                SettingTargets targets = this.settingTargets(row);
                if (!targets.isEmpty()) {
                    this.modalSink.accept(new MetricEditModal(column, targets,
                            this.commonTargetPriority(targets), this.commonTargetLimit(targets),
                            (priority, limit) -> this.applyMetricValue(targets, column, priority, limit)));
                }
            });
            return;
        }
        this.lastMetricClickKey = clickKey;
        this.lastMetricClickMillis = now;
        MemberView member = row.representative();
        boolean alreadySelected = !row.isGroup() && member != null && this.checkedConsumers.contains(member.getKey());
        // A single click on an already selected mechanism keeps the selection unless a modifier
        // key is held.
        if (!alreadySelected || GuiScreen.func_146271_m() || GuiScreen.func_146272_n()) {
            this.requestRowAction(row);
        }
    }

    private Integer commonTargetPriority(SettingTargets targets) {
        List<Integer> values = new ArrayList<>();
        for (int groupId : targets.getGroupIds()) {
            GroupView group = this.realGroup(groupId);
            if (group != null) values.add(group.priority());
        }
        for (EnergyConsumerKey key : targets.getIndividualKeys()) {
            StatisticsRecordTile consumer = this.consumersByKey.get(key);
            if (consumer != null) values.add(consumer.getIndividualPriority());
        }
        return EnergyNetGuiUtils.commonValue(values);
    }

    private Double commonTargetLimit(SettingTargets targets) {
        List<Double> values = new ArrayList<>();
        for (int groupId : targets.getGroupIds()) {
            GroupView group = this.realGroup(groupId);
            if (group != null) values.add(group.limit());
        }
        for (EnergyConsumerKey key : targets.getIndividualKeys()) {
            StatisticsRecordTile consumer = this.consumersByKey.get(key);
            if (consumer != null) values.add(consumer.getIndividualLimit());
        }
        return EnergyNetGuiUtils.commonValue(values);
    }

    private void applyMetricValue(SettingTargets targets, EnergyNetTableSettings.Column column, int priority, double limit) {
        for (int groupId : targets.getGroupIds()) {
            GroupView group = this.realGroup(groupId);
            if (group == null) continue;
            this.sendGroupSettings(group, group.enabled(),
                    column == EnergyNetTableSettings.Column.PRIORITY ? priority : group.priority(),
                    column == EnergyNetTableSettings.Column.LIMIT ? limit : group.limit());
        }
        List<EnergyConsumerKey> individualKeys = new ArrayList<>();
        for (EnergyConsumerKey key : targets.getIndividualKeys()) {
            // Keys that gained a group since the targets were built are dropped here so they are
            // not patched individually.
            if (!this.storedGroupByConsumer.containsKey(key) && this.consumersByKey.containsKey(key)) {
                individualKeys.add(key);
            }
        }
        if (individualKeys.isEmpty()) return;
        // Patch field 2 selects priority and 4 selects limit; both values are sent, and the unused
        // one is ignored by field choice.
        byte field = column == EnergyNetTableSettings.Column.PRIORITY ? (byte)2 : 4;
        new C2SApplyEnergyConsumerSettings(EnergyNetClientUtils.windowId(),
                EnergyConsumerKey.arrayToNBT(individualKeys.toArray(new EnergyConsumerKey[0])),
                new EnergyConsumerSettingsPatch(field, false, priority, limit)).sendToServer();
    }

    private List<StatisticsRecordTile> selectedIndividualConsumers() {
        List<StatisticsRecordTile> selected = new ArrayList<>();
        for (EnergyConsumerKey key : this.checkedConsumers) {
            if (this.storedGroupByConsumer.containsKey(key)) continue;
            StatisticsRecordTile consumer = this.consumersByKey.get(key);
            if (consumer != null) selected.add(consumer);
        }
        // Sorted by key so the data signature built from this list does not depend on selection
        // order.
        selected.sort(Comparator.comparing(EnergyConsumerKey::of, EnergyNetGuiUtils.keyComparator()));
        return selected;
    }

    private void loadConsumerEditor() {
        List<StatisticsRecordTile> selected = this.selectedIndividualConsumers();
        // The loading flag is set while the text fields are filled, marking these changes as loads
        // rather than user edits.
        this.loadingConsumer = true;
        this.consumerEnabledPatch = false;
        this.consumerPriorityPatch = false;
        this.consumerLimitPatch = false;
        Boolean enabled = EnergyNetGuiUtils.commonValue(selected, StatisticsRecordTile::isIndividuallyEnabled);
        Integer priority = EnergyNetGuiUtils.commonValue(selected, StatisticsRecordTile::getIndividualPriority);
        Double limit = EnergyNetGuiUtils.commonValue(selected, StatisticsRecordTile::getIndividualLimit);
        // A mixed enabled state shows as enabled, with the mixed flag set so the checkbox can show
        // it.
        this.consumerEnabledDraft = enabled == null || enabled;
        this.consumerEnabledMixed = enabled == null;
        // A mixed or empty value leaves the field blank.
        this.consumerPriorityState.text(priority == null ? "" : String.valueOf(priority));
        this.consumerLimitState.text(limit == null ? "" : EnergyNetGuiUtils.cleanDouble(limit));
        this.loadingConsumer = false;
        // The signature is taken after loading so later data changes can be detected against what
        // the editor shows.
        this.consumerDataSignature = this.createConsumerDataSignature(selected);
        this.editorRevision++;
    }

    private boolean consumerDraftDirty() {
        return this.consumerEnabledPatch || this.consumerPriorityPatch || this.consumerLimitPatch;
    }

    private boolean canApplyConsumerPatch() {
        if (!this.consumerDraftDirty()) return false;
        // A priority edit must parse as an integer, and a limit edit must be a non-negative
        // decimal, before anything is sent.
        if (this.consumerPriorityPatch && this.consumerPriorityState.integerValue() == null) return false;
        BigDecimal limit = this.consumerLimitState.decimalValue();
        if (this.consumerLimitPatch && (limit == null || limit.signum() < 0)) return false;
        // At least one checked consumer must be loaded and ungrouped; grouped consumers are edited
        // through their group instead.
        for (EnergyConsumerKey key : this.checkedConsumers) {
            if (!this.storedGroupByConsumer.containsKey(key) && this.consumersByKey.containsKey(key)) return true;
        }
        return false;
    }

    @Getter
    @AllArgsConstructor
    @ToString
    @EqualsAndHashCode
    private static final class ContextMenuEntry {

        private final Supplier<String> label;
        private final Runnable action;
        private final BooleanSupplier enabled;
    }

    private void applyConsumerPatch() {
        if (!canApplyConsumerPatch()) {
            return;
        }
        // Bit mask of which settings the patch carries: 1 = enabled, 2 = priority, 4 = limit.
        // Fields whose bit is clear are sent as 0 / 0.0 and are not meant to be applied.
        byte fields = 0;
        if (consumerEnabledPatch) fields |= 1;
        if (consumerPriorityPatch) fields |= 2;
        if (consumerLimitPatch) fields |= 4;
        int priority = consumerPriorityPatch ? consumerPriorityState.integerValue() : 0;
        double limit = consumerLimitPatch ? consumerLimitState.decimalValue().doubleValue() : 0.0d;
        List<EnergyConsumerKey> targets = new ArrayList<>();
        for (StatisticsRecordTile consumer : selectedIndividualConsumers()) {
            targets.add(EnergyConsumerKey.of(consumer));
        }
        new C2SApplyEnergyConsumerSettings(
            EnergyNetClientUtils.windowId(),
            EnergyConsumerKey.arrayToNBT(targets.toArray(new EnergyConsumerKey[0])),
            new EnergyConsumerSettingsPatch(fields, consumerEnabledDraft, priority, limit))
            .sendToServer();
        // Patch flags are cleared only after the packet is sent, so a later apply sends nothing
        // until the user edits again.
        consumerEnabledPatch = false;
        consumerPriorityPatch = false;
        consumerLimitPatch = false;
    }

    /**
     * Concatenates each consumer's key and individual settings. Any change in selection or values
     * changes the string.
     */
    private String createConsumerDataSignature(List<StatisticsRecordTile> selected) {
        StringBuilder signature = new StringBuilder();
        for (StatisticsRecordTile record : selected) {
            signature.append(EnergyConsumerKey.of(record)).append(':')
                .append(record.isIndividualSettings()).append(':')
                .append(record.isIndividuallyEnabled()).append(':')
                .append(record.getIndividualPriority()).append(':')
                .append(record.getIndividualLimit()).append(';');
        }
        return signature.toString();
    }

    /**
     * Counts only checked keys that are online now and not stored in any group.
     */
    private int countCheckedUngrouped() {
        int result = 0;
        for (EnergyConsumerKey key : checkedConsumers) {
            StatisticsRecordTile consumer = consumersByKey.get(key);
            if (consumer != null && !storedGroupByConsumer.containsKey(key)) {
                result++;
            }
        }
        return result;
    }

    private int countCheckedDraftMembers() {
        int result = 0;
        for (EnergyConsumerKey key : checkedConsumers) {
            if (groupDraftMembers.contains(key)) {
                result++;
            }
        }
        return result;
    }

    /**
     * Negative ids are not real groups. Reopening the group that is already shown is skipped so
     * its unsaved draft is not reloaded.
     */
    private void requestOpenGroup(int groupId) {
        if (groupId < 0) {
            return;
        }
        if (viewMode == ViewMode.GROUPS && selectedGroupId == groupId) {
            return;
        }
        // The change goes through transitionSink, which may defer or gate it, so draft loading is
        // not done directly here.
        requestStateChange(() -> {
            viewMode = ViewMode.GROUPS;
            rememberedViewMode = viewMode;
            expandedGroups.add(groupId);
            loadGroupDraft(groupId);
        });
    }

    /**
     * Missing or ungrouped ids reset the editor instead. loadingGroup is raised while the text
     * inputs are filled, so markGroupDirty does not treat the loading itself as a user edit.
     */
    private void loadGroupDraft(int groupId) {
        GroupView group = groupsById.get(groupId);
        if (group == null || group.isUngrouped()) {
            clearGroupEditor();
            return;
        }
        selectedGroupId = groupId;
        loadingGroup = true;
        groupNameState.text(group.getSettings().name);
        groupPriorityState.text(String.valueOf(group.getSettings().priority));
        groupLimitState.text(EnergyNetGuiUtils.cleanDouble(group.getSettings().limit));
        groupEnabledDraft = group.getSettings().enabled;
        groupIconDraft = EnergyNetGuiUtils.copyIcon(group.getSettings().icon);
        groupDraftMembers.clear();
        for (MemberView member : group.getMembers()) {
            groupDraftMembers.add(member.getKey());
        }
        loadingGroup = false;
        groupDirty = false;
        // The signature records the server state this draft was loaded from, for comparison with
        // later snapshots.
        groupDataSignature = createGroupDataSignature(group);
        // Bumping editorRevision marks the editor contents as replaced.
        editorRevision++;
    }

    private void reloadGroupDraft() {
        loadGroupDraft(selectedGroupId);
    }

    /**
     * Integer.MIN_VALUE marks that no group is selected; it is the same sentinel requestOpenGroup
     * rejects as negative.
     */
    private void clearGroupEditor() {
        selectedGroupId = Integer.MIN_VALUE;
        groupDraftMembers.clear();
        groupIconDraft = null;
        groupDirty = false;
        groupDataSignature = "";
        editorRevision++;
    }

    private void markGroupDirty() {
        if (!loadingGroup) {
            groupDirty = true;
        }
    }

    /**
     * A group may hold only one unit type. The first member found fixes it as RF or EU. Consumers
     * already stored in some group are skipped. A mismatch aborts the whole add, although keys
     * added earlier in the loop stay in the local draft and are not sent.
     */
    private void addCheckedToDraft() {
        Boolean rf = draftRf();
        List<EnergyConsumerKey> added = new ArrayList<>();
        for (EnergyConsumerKey key : checkedConsumers) {
            StatisticsRecordTile consumer = consumersByKey.get(key);
            if (consumer == null || storedGroupByConsumer.containsKey(key)) {
                continue;
            }
            boolean memberRf = consumer.isRf();
            if (rf != null && rf != memberRf) {
                notifyError("energy.net.dashboard.group.result.mixed_units");
                return;
            }
            rf = memberRf;
            if (groupDraftMembers.add(key)) {
                added.add(key);
            }
        }
        if (added.isEmpty()) {
            return;
        }
        // Only newly added keys are sent; mode byte 1 adds them and 0 removes them.
        changeGroupMembers(selectedGroupId, added, (byte) 1);
    }

    private void removeCheckedFromDraft() {
        List<EnergyConsumerKey> removed = new ArrayList<>();
        for (EnergyConsumerKey key : checkedConsumers) {
            if (groupDraftMembers.contains(key)) {
                removed.add(key);
            }
        }
        if (removed.isEmpty()) {
            return;
        }
        changeGroupMembers(selectedGroupId, removed, (byte) 0);
    }

    /**
     * Returns null when no draft member is currently online, so any unit is then accepted.
     */
    private Boolean draftRf() {
        for (EnergyConsumerKey key : groupDraftMembers) {
            StatisticsRecordTile consumer = consumersByKey.get(key);
            if (consumer != null) {
                return consumer.isRf();
            }
        }
        return null;
    }

    /**
     * Saving needs a real edit, a trimmed name of 1 to 32 characters, at least one member, an
     * integer priority, and a limit of zero or more.
     */
    private boolean canSaveGroup() {
        Integer priority = groupPriorityState.integerValue();
        BigDecimal limit = groupLimitState.decimalValue();
        String name = groupNameState.text().trim();
        return groupDirty
            && !name.isEmpty()
            && name.length() <= 32
            && !groupDraftMembers.isEmpty()
            && priority != null
            && limit != null
            && limit.signum() >= 0;
    }

    private void saveGroup() {
        if (!canSaveGroup()) {
            return;
        }
        C2SEditEnergyConsumerGroup.save(
            EnergyNetClientUtils.windowId(),
            selectedGroupId,
            groupNameState.text().trim(),
            groupDraftMembers.toArray(new EnergyConsumerKey[0]),
            groupEnabledDraft,
            groupPriorityState.integerValue(),
            groupLimitState.decimalValue().doubleValue(),
            groupIconDraft)
            .sendToServer();
        groupDirty = false;
    }

    private void deleteGroup(int groupId) {
        C2SEditEnergyConsumerGroup.delete(EnergyNetClientUtils.windowId(), groupId).sendToServer();
        // Members of the deleted draft are unchecked so they are not acted on again after the
        // editor is cleared.
        checkedConsumers.removeAll(groupDraftMembers);
        clearGroupEditor();
    }

    /**
     * Members missing from the current snapshot are counted as offline.
     */
    private int countOfflineDraftMembers() {
        int result = 0;
        for (EnergyConsumerKey key : groupDraftMembers) {
            if (!consumersByKey.containsKey(key)) {
                result++;
            }
        }
        return result;
    }

    private void highlightConsumers(Collection<StatisticsRecordTile> selected) {
        if (selected.isEmpty()) {
            return;
        }
        // Player coordinates are truncated toward zero by the int cast, not floored, so negative
        // positions round up by one block.
        WorldCoord playerPos = new WorldCoord(
            (int) mc.field_71439_g.field_70165_t,
            (int) mc.field_71439_g.field_70163_u,
            (int) mc.field_71439_g.field_70161_v);
        DimensionalCoord last = null;
        for (StatisticsRecordTile record : selected) {
            DimensionalCoord position = new DimensionalCoord(
                record.getX(),
                record.getY(),
                record.getZ(),
                mc.field_71439_g.field_71093_bK);
            BlockPosHighlighter.highlightBlock(
                position,
                System.currentTimeMillis() + 500L * WorldCoord.getTaxicabDistance(position, playerPos),
                last == null);
            last = position;
        }
        mc.field_71439_g.func_145747_a(new ChatComponentTranslation("chat.metaadvanced.TilesHighlighted"));
        // The screen is closed after highlighting so the highlighted blocks are visible in the
        // world.
        mc.field_71439_g.func_71053_j();
    }

    /**
     * Focus requests are kept in static fields so they survive until data arrives. While the
     * snapshot or the target entry is missing, the method returns and leaves them set, so a later
     * call can retry. Integer.MIN_VALUE means no request.
     */
    private void tryApplyPendingFocus() {
        int pendingGroupId = EnergyNetClientUtils.pendingGroupId;
        if (pendingGroupId == Integer.MIN_VALUE || snapshot == null) return;
        EnergyConsumerKey pendingConsumer = EnergyNetClientUtils.pendingConsumer;
        if (pendingConsumer != null) {
            if (!consumersByKey.containsKey(pendingConsumer)) {
                return;
            }
            activateSink.run();
            // A consumer stored in a group of id 0 or higher opens that group's editor. Otherwise
            // it is checked alone in mechanism view.
            Integer ownerId = storedGroupByConsumer.get(pendingConsumer);
            if (ownerId != null && ownerId >= 0) {
                viewMode = ViewMode.GROUPS;
                rememberedViewMode = viewMode;
                expandedGroups.add(ownerId);
                checkedConsumers.clear();
                loadGroupDraft(ownerId);
            } else {
                viewMode = ViewMode.MECHANISMS;
                rememberedViewMode = viewMode;
                checkedConsumers.clear();
                checkedConsumers.add(pendingConsumer);
                loadConsumerEditor();
            }
        } else if (pendingGroupId >= 0) {
            if (!groupsById.containsKey(pendingGroupId)) {
                return;
            }
            activateSink.run();
            viewMode = ViewMode.GROUPS;
            rememberedViewMode = viewMode;
            expandedGroups.add(pendingGroupId);
            loadGroupDraft(pendingGroupId);
        }
        // Reached only when the request was handled or ignored; the early returns above keep it
        // pending.
        EnergyNetClientUtils.pendingGroupId = Integer.MIN_VALUE;
        EnergyNetClientUtils.pendingConsumer = null;
    }

    private String createGroupDataSignature(GroupView group) {
        if (group == null || group.getSettings() == null) {
            return "";
        }
        StringBuilder signature = new StringBuilder()
            .append(group.getSettings().id).append(':')
            .append(group.getSettings().name).append(':')
            .append(group.getSettings().enabled).append(':')
            .append(group.getSettings().priority).append(':')
            .append(group.getSettings().limit).append(':')
            .append(EnergyNetGuiUtils.iconSignature(group.getSettings().icon)).append(':');
        for (EnergyConsumerKey member : group.getSettings().members) {
            signature.append(member).append(';');
        }
        return signature.toString();
    }

    /**
     * In mechanism view, the members column shows the owning group as "#id", or "-" when there is
     * none.
     */
    private String metricText(DisplayRow row, EnergyNetTableSettings.Column metric) {
        if (metric == EnergyNetTableSettings.Column.MEMBERS && viewMode == ViewMode.MECHANISMS) {
            GroupView group = row.getGroupView();
            return group == null || group.isUngrouped() ? "-" : "#" + group.getId();
        }
        if (metric == EnergyNetTableSettings.Column.CONSUMPTION) {
            // Consumption is shown as a compressed number with its unit on a second line.
            return Utils.compressNumber(row.numeric(metric)) + "\n" + row.unitText();
        }
        return row.text(metric);
    }

    private int metricColor(DisplayRow row, EnergyNetTableSettings.Column metric) {
        if (metric != EnergyNetTableSettings.Column.CONSUMPTION && metric != EnergyNetTableSettings.Column.UNIT) {
            return EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_SECONDARY);
        }
        Boolean rf = row.rf();
        int value = rf == null
            ? EnergyNetPalette.color(EnergyNetPalette.Role.TEXT_MUTED)
            : EnergyNetPalette.color(rf ? EnergyNetPalette.Role.RF : EnergyNetPalette.Role.EU);
        return metric == EnergyNetTableSettings.Column.CONSUMPTION && row.numeric(metric) == 0.0d
            ? (value & 0xFFFFFF) | 0x4D000000
            : value;
    }

    private void notifyError(String key) {
        NotifyFactory.add(
            EnergyNetGuiUtils.tr("energy.net.dashboard.group.result.error"),
            EnergyNetGuiUtils.tr(key));
    }

    void renderTick() {
        updateShiftState();
        rebuildVisibleRows();
        updateRenderedRows();
    }

    /**
     * Right click on the icon slot clears the icon. Left click uses the cursor-held stack, and
     * does nothing if the cursor is empty.
     */
    boolean mouseClicked(int mouseX, int mouseY, int button) {
        if (groupIconDropTarget == null || !groupIconDropTarget.isHovered()) return false;
        if (button == 1) {
            groupIconDropHandler.accept(null);
            return true;
        }
        ItemStack carried = mc.field_71439_g.field_71071_by.func_70445_o();
        if (button == 0 && carried != null) {
            groupIconDropHandler.accept(carried);
            return true;
        }
        return false;
    }

    boolean handleNeiItemDrop(ItemStack stack) {
        if (stack == null || groupIconDropTarget == null || groupIconDropHandler == null
            || !groupIconDropTarget.isHovered()) {
            return false;
        }
        groupIconDropHandler.accept(stack);
        return true;
    }

    boolean handleShortcut(int keyCode) {
        if (keyCode == Keyboard.KEY_C) {
            copyActiveSettings();
            return true;
        }
        if (keyCode == Keyboard.KEY_V) {
            pasteActiveSettings();
            return true;
        }
        return false;
    }

    void focusGroup(int groupId) {
        EnergyNetClientUtils.pendingGroupId = groupId;
        tryApplyPendingFocus();
    }

    void focusConsumerGroup(int groupId, EnergyConsumerKey consumer) {
        EnergyNetClientUtils.pendingGroupId = groupId;
        EnergyNetClientUtils.pendingConsumer = consumer;
        tryApplyPendingFocus();
    }

    void deactivate() {
        groupIconDropTarget = null;
        groupIconDropHandler = null;
        hoveredRow = null;
    }

    boolean isShiftHeld() {
        return shiftHeld;
    }

    int consumerCount() {
        return consumers.size();
    }

    int groupCount() {
        // The synthetic "ungrouped" bucket is not counted.
        return (int) groups.stream().filter(group -> !group.isUngrouped()).count();
    }

    boolean hasDirtyDraft() {
        return consumerDraftDirty() || groupDirty;
    }

    /**
     * Each part that is dirty must be valid; clean parts never block applying.
     */
    boolean canApplyDraft() {
        return (!consumerDraftDirty() || canApplyConsumerPatch()) && (!groupDirty || canSaveGroup());
    }

    boolean applyDraft() {
        if (!canApplyDraft()) {
            return false;
        }
        // The consumer patch is applied before the group save.
        if (consumerDraftDirty()) applyConsumerPatch();
        if (groupDirty) saveGroup();
        return true;
    }

    void discardDraft() {
        if (consumerDraftDirty()) loadConsumerEditor();
        if (groupDirty) reloadGroupDraft();
    }

    private void requestStateChange(Runnable action) {
        transitionSink.accept(action);
    }

    private void onRowHoverChanged(ItemState item, FixedSizeElement element, boolean hovered) {
        // Un-hover clears only when the element keys match, so a late un-hover from an older row
        // does not clear a newer one.
        if (hovered) hoveredRow = (DisplayRow) item.get();
        else if (hoveredRow != null && Objects.equals(hoveredRow.getElementKey(), ((DisplayRow) item.get()).getElementKey())) hoveredRow = null;
    }

    private static final class DisplayRow {
        private final String elementKey;
        private final int groupId;
        private final GroupView groupView;
        private final List<MemberView> members;
        private final boolean group;
        private final boolean groupedChild;
        private final boolean type;
        private final RowTotals totals;

        DisplayRow(String elementKey, int groupId, GroupView groupView, List<MemberView> members, boolean group, boolean groupedChild,
                   boolean type) {
            this.elementKey = elementKey;
            this.groupId = groupId;
            this.groupView = groupView;
            this.members = members;
            this.group = group;
            this.groupedChild = groupedChild;
            this.type = type;
            this.totals = group ? groupView.getTotals() : RowTotals.of(members);
        }

        static DisplayRow group(GroupView group) {
            return new DisplayRow("g:" + group.getId(), group.getId(), group, group.getMembers(), true, false, false);
        }

        static DisplayRow member(GroupView group, MemberView member) {
            return new DisplayRow("m:" + group.getId() + ":" + member.getKey(), group.getId(), group,
                    Collections.singletonList(member), false, true, false);
        }

        static DisplayRow mechanism(GroupView group, MemberView member) {
            return new DisplayRow("s:" + member.getKey(), group == null ? -1 : group.getId(), group,
                    Collections.singletonList(member), false, false, false);
        }

        static DisplayRow type(long key, List<MemberView> members) {
            return new DisplayRow("t:" + key, -1, null, members, false, false, true);
        }

        MemberView representative() {
            return group ? groupView.representative() : members.get(0);
        }

        String displayName() {
            if (group) {
                return groupView.getName();
            }
            MemberView member = representative();
            return member.isOnline() ? member.getDisplayName() : EnergyNetGuiUtils.tr("energy.net.dashboard.group.offline.mechanism");
        }

        String subtitle() {
            if (type) {
                return EnergyNetGuiUtils.trf("energy.net.dashboard.type.summary", members.size());
            }
            if (group) {
                return EnergyNetGuiUtils
                        .trf("energy.net.dashboard.group.row.summary", groupView.onlineCount(), groupView.offlineCount());
            }
            EnergyConsumerKey key = representative().getKey();
            return "#80828699X: #FF828699" + key.getX() + "  #80828699Y: #FF828699" + key.getY() + "  #80828699Z: #FF828699" + key.getZ();
        }

        boolean enabled() {
            if (group) {
                return groupView.enabled();
            }
            return totals.getEnabledCount() == totals.getOnlineCount();
        }

        boolean offline() {
            return totals.getOnlineCount() == 0;
        }

        Boolean rf() {
            if (group) {
                return groupView.rf();
            }
            return representative().isOnline() ? representative().getRecord().isRf() : null;
        }

        String text(EnergyNetTableSettings.Column metric) {
            switch (metric) {
                case NAME:
                    return displayName();
                case MEMBERS:
                    return String.valueOf(members.size());
                case CONSUMPTION:
                    return consumptionText();
                case ENERGY:
                    return energyText();
                case PRIORITY:
                    return priorityText();
                case LIMIT:
                    return limitText();
                case UNIT:
                    return unitText();
                case COORDINATES:
                    return coordinatesText();
                case STATUS:
                    return statusText();
                default:
                    throw new IncompatibleClassChangeError();
            }
        }

        double numeric(EnergyNetTableSettings.Column metric) {
            switch (metric) {
                case MEMBERS:
                    return members.size();
                case CONSUMPTION:
                    return totals.getTaken();
                case ENERGY:
                    return totals.getStored();
                case PRIORITY:
                    return group ? groupView.priority() : (groupedChild ? 0D : effectivePriority());
                case LIMIT:
                    return group ? groupView.limit() : (groupedChild ? 0D : effectiveLimit());
                default:
                    return 0D;
            }
        }

        private String statusText() {
            if (offline()) {
                return EnergyNetGuiUtils.tr("energy.net.dashboard.status.offline");
            }
            if (type && totals.getEnabledCount() > 0 && !enabled()) {
                return EnergyNetGuiUtils.tr("energy.net.dashboard.mixed");
            }
            if (!enabled()) {
                return EnergyNetGuiUtils.tr("energy.net.dashboard.disabled");
            }
            if (group && groupView.offlineCount() > 0) {
                return EnergyNetGuiUtils.trf("energy.net.dashboard.status.partial", groupView.offlineCount());
            }
            return EnergyNetGuiUtils.tr("energy.net.dashboard.enabled");
        }

        private String unitText() {
            Boolean rf = rf();
            return rf == null ? "-" : (rf ? "RF" : "EU");
        }

        private String consumptionText() {
            return Utils.compressNumber(totals.getTaken()) + " " + unitText();
        }

        private String energyText() {
            return totals.isKnownEnergy() ?
                    Utils.compressNumber(totals.getStored()) + "/" + Utils.compressNumber(totals.getCapacity()) : "-";
        }

        private String priorityText() {
            if (type) {
                return totals.getPriority() == null ? EnergyNetGuiUtils.tr("energy.net.dashboard.mixed") :
                        String.valueOf(totals.getPriority());
            }
            if (group) {
                return String.valueOf(groupView.priority());
            }
            return representative().isOnline() && !groupedChild ? String.valueOf(effectivePriority()) : "-";
        }

        private String limitText() {
            if (type && totals.getLimit() == null) {
                return EnergyNetGuiUtils.tr("energy.net.dashboard.mixed");
            }
            if (group) {
                if (groupView.isUngrouped()) {
                    return "-";
                }
                return groupView.limit() == 0D ? EnergyNetGuiUtils.tr("energy.net.dashboard.limit.unlimited") :
                        Utils.compressNumber(groupView.limit()) + " " + unitText();
            }
            if (representative().isOnline() && !groupedChild) {
                double limit = effectiveLimit();
                return limit == 0D ? EnergyNetGuiUtils.tr("energy.net.dashboard.limit.unlimited") :
                        Utils.compressNumber(limit) + " " + unitText();
            }
            return "-";
        }

        private String coordinatesText() {
            if (group || type) {
                return "-";
            }
            EnergyConsumerKey key = representative().getKey();
            return key.getX() + "," + key.getY() + "," + key.getZ();
        }

        private int effectivePriority() {
            return totals.getPriority() == null ? 0 : totals.getPriority();
        }

        private double effectiveLimit() {
            return totals.getLimit() == null ? 0D : totals.getLimit();
        }

        @Generated
        public String getElementKey() {
            return elementKey;
        }

        @Generated
        public int getGroupId() {
            return groupId;
        }

        @Generated
        public GroupView getGroupView() {
            return groupView;
        }

        @Generated
        public List<MemberView> getMembers() {
            return members;
        }

        @Generated
        public boolean isGroup() {
            return group;
        }

        @Generated
        public boolean isGroupedChild() {
            return groupedChild;
        }

        @Generated
        public boolean isType() {
            return type;
        }

        @Generated
        public RowTotals getTotals() {
            return totals;
        }

        @Generated
        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (!(o instanceof DisplayRow))
                return false;
            final DisplayRow other = (DisplayRow) o;
            if (this.getGroupId() != other.getGroupId())
                return false;
            if (this.isGroup() != other.isGroup())
                return false;
            if (this.isGroupedChild() != other.isGroupedChild())
                return false;
            if (this.isType() != other.isType())
                return false;
            final Object this$elementKey = this.getElementKey();
            final Object other$elementKey = other.getElementKey();
            if (this$elementKey == null ? other$elementKey != null : !this$elementKey.equals(other$elementKey))
                return false;
            final Object this$groupView = this.getGroupView();
            final Object other$groupView = other.getGroupView();
            if (this$groupView == null ? other$groupView != null : !this$groupView.equals(other$groupView))
                return false;
            final Object this$members = this.getMembers();
            final Object other$members = other.getMembers();
            if (this$members == null ? other$members != null : !this$members.equals(other$members))
                return false;
            final Object this$totals = this.getTotals();
            final Object other$totals = other.getTotals();
            if (this$totals == null ? other$totals != null : !this$totals.equals(other$totals))
                return false;
            return true;
        }

        @Generated
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getGroupId();
            result = result * PRIME + (this.isGroup() ? 79 : 97);
            result = result * PRIME + (this.isGroupedChild() ? 79 : 97);
            result = result * PRIME + (this.isType() ? 79 : 97);
            final Object $elementKey = this.getElementKey();
            result = result * PRIME + ($elementKey == null ? 43 : $elementKey.hashCode());
            final Object $groupView = this.getGroupView();
            result = result * PRIME + ($groupView == null ? 43 : $groupView.hashCode());
            final Object $members = this.getMembers();
            result = result * PRIME + ($members == null ? 43 : $members.hashCode());
            final Object $totals = this.getTotals();
            result = result * PRIME + ($totals == null ? 43 : $totals.hashCode());
            return result;
        }

        @Generated
        @Override
        public String toString() {
            return "EnergyNetConsumersTab.DisplayRow(elementKey=" + this.getElementKey() + ", groupId=" + this.getGroupId() +
                    ", groupView=" + this.getGroupView() + ", members=" + this.getMembers() + ", group=" + this.isGroup() +
                    ", groupedChild=" + this.isGroupedChild() + ", type=" + this.isType() + ", totals=" + this.getTotals() + ")";
        }
    }

    private static final class GroupView {
        private final int id;
        private final String name;
        private final EnergyConsumerGroup settings;
        private final List<MemberView> members;
        private final boolean ungrouped;
        private final RowTotals totals;

        GroupView(int id, String name, EnergyConsumerGroup settings, List<MemberView> members, boolean ungrouped) {
            this.id = id;
            this.name = name;
            this.settings = settings;
            this.members = members;
            this.ungrouped = ungrouped;
            this.totals = RowTotals.of(members);
        }

        GroupView filtered(Predicate<MemberView> predicate) {
            List<MemberView> filtered = new ArrayList<>();
            for (MemberView member : members) {
                if (predicate.test(member)) {
                    filtered.add(member);
                }
            }
            return new GroupView(id, name, settings, filtered, ungrouped);
        }

        boolean enabled() {
            return settings == null || settings.enabled;
        }

        int priority() {
            return settings == null ? 0 : settings.priority;
        }

        double limit() {
            return settings == null ? 0D : settings.limit;
        }

        int onlineCount() {
            return totals.getOnlineCount();
        }

        int offlineCount() {
            return members.size() - onlineCount();
        }

        Boolean rf() {
            if (settings != null && settings.unit != -1) {
                return settings.unit == 1;
            }
            Boolean result = null;
            for (MemberView member : members) {
                if (!member.isOnline()) {
                    continue;
                }
                boolean current = member.getRecord().isRf();
                if (result != null && result != current) {
                    return null;
                }
                result = current;
            }
            return result;
        }

        double consumption() {
            return totals.getTaken();
        }

        double storedEnergy() {
            return totals.getStored();
        }

        MemberView representative() {
            for (MemberView member : members) {
                if (member.isOnline()) {
                    return member;
                }
            }
            return members.isEmpty() ? null : members.get(0);
        }

        @Generated
        public int getId() {
            return id;
        }

        @Generated
        public String getName() {
            return name;
        }

        @Generated
        public EnergyConsumerGroup getSettings() {
            return settings;
        }

        @Generated
        public List<MemberView> getMembers() {
            return members;
        }

        @Generated
        public boolean isUngrouped() {
            return ungrouped;
        }

        @Generated
        public RowTotals getTotals() {
            return totals;
        }

        @Generated
        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (!(o instanceof GroupView))
                return false;
            final GroupView other = (GroupView) o;
            if (this.getId() != other.getId())
                return false;
            if (this.isUngrouped() != other.isUngrouped())
                return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name))
                return false;
            final Object this$settings = this.getSettings();
            final Object other$settings = other.getSettings();
            if (this$settings == null ? other$settings != null : !this$settings.equals(other$settings))
                return false;
            final Object this$members = this.getMembers();
            final Object other$members = other.getMembers();
            if (this$members == null ? other$members != null : !this$members.equals(other$members))
                return false;
            final Object this$totals = this.getTotals();
            final Object other$totals = other.getTotals();
            if (this$totals == null ? other$totals != null : !this$totals.equals(other$totals))
                return false;
            return true;
        }

        @Generated
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getId();
            result = result * PRIME + (this.isUngrouped() ? 79 : 97);
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $settings = this.getSettings();
            result = result * PRIME + ($settings == null ? 43 : $settings.hashCode());
            final Object $members = this.getMembers();
            result = result * PRIME + ($members == null ? 43 : $members.hashCode());
            final Object $totals = this.getTotals();
            result = result * PRIME + ($totals == null ? 43 : $totals.hashCode());
            return result;
        }

        @Generated
        @Override
        public String toString() {
            return "EnergyNetConsumersTab.GroupView(id=" + this.getId() + ", name=" + this.getName() + ", settings=" +
                    this.getSettings() + ", members=" + this.getMembers() + ", ungrouped=" + this.isUngrouped() + ", totals=" +
                    this.getTotals() + ")";
        }
    }

    private static final class MemberView {
        @Getter
        private final EnergyConsumerKey key;
        @Getter
        private final StatisticsRecordTile record;
        @Getter
        private final String displayName;

        boolean isOnline() {
            return record != null;
        }

        boolean enabled() {
            return !isOnline() || record.isEnabled();
        }

        String searchText() {
            String coordinates = key.getX() + " " + key.getY() + " " + key.getZ();
            if (!isOnline()) {
                return coordinates;
            }
            return displayName.toLowerCase(Locale.ROOT) + " " + coordinates;
        }

        @Generated
        public MemberView(EnergyConsumerKey key, StatisticsRecordTile record, String displayName) {
            this.key = key;
            this.record = record;
            this.displayName = displayName;
        }

        @Generated
        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (!(o instanceof MemberView))
                return false;
            final MemberView other = (MemberView) o;
            final Object this$key = this.getKey();
            final Object other$key = other.getKey();
            if (this$key == null ? other$key != null : !this$key.equals(other$key))
                return false;
            final Object this$record = this.getRecord();
            final Object other$record = other.getRecord();
            if (this$record == null ? other$record != null : !this$record.equals(other$record))
                return false;
            final Object this$displayName = this.getDisplayName();
            final Object other$displayName = other.getDisplayName();
            if (this$displayName == null ? other$displayName != null : !this$displayName.equals(other$displayName))
                return false;
            return true;
        }

        @Generated
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $key = this.getKey();
            result = result * PRIME + ($key == null ? 43 : $key.hashCode());
            final Object $record = this.getRecord();
            result = result * PRIME + ($record == null ? 43 : $record.hashCode());
            final Object $displayName = this.getDisplayName();
            result = result * PRIME + ($displayName == null ? 43 : $displayName.hashCode());
            return result;
        }

        @Generated
        @Override
        public String toString() {
            return "EnergyNetConsumersTab.MemberView(key=" + this.getKey() + ", record=" + this.getRecord() + ", displayName=" +
                    this.getDisplayName() + ")";
        }
    }

    @Value
    private static class CopiedSettings {
        boolean mechanism;
        boolean enabled;
        int priority;
        double limit;
        int groupId;
        String networkKey;
        ItemStack icon;
    }

    @Value
    private static class SettingTargets {
        Set<Integer> groupIds;
        List<EnergyConsumerKey> individualKeys;
        int mechanismCount;

        boolean isEmpty() {
            return groupIds.isEmpty() && individualKeys.isEmpty();
        }
    }

    /**
     * This is a modal for grouping the chosen consumers. It collects a name, an icon, an enabled
     * flag, a priority and a shared limit. It hands the result to createHandler as a
     * GroupCreationDraft and then closes.
     */
    private static final class CreateGroupModal extends AbstractModal {
        private final List<EnergyConsumerKey> members;
        private final TextInputState nameState = TextInputState.of();
        private final TextInputState priorityState = TextInputState.of();
        private final TextInputState limitState = TextInputState.of();
        private final BiFunction<Supplier<ItemStack>, Consumer<ItemStack>, Element<?>> iconPicker;
        private final Consumer<GroupCreationDraft> createHandler;
        private boolean enabled = true;
        private ItemStack icon;

        CreateGroupModal(
            Collection<EnergyConsumerKey> members,
            int groupNumber,
            BiFunction<Supplier<ItemStack>, Consumer<ItemStack>, Element<?>> iconPicker,
            Consumer<GroupCreationDraft> createHandler
        ) {
            // The members are copied, so later changes to the caller's collection do not change
            // the member count or the draft.
            this.members = new ArrayList<>(members);
            this.iconPicker = iconPicker;
            this.createHandler = createHandler;
            // The default name is numbered by groupNumber so that consecutive new groups get
            // distinct suggested names.
            nameState.text(
                EnergyNetGuiUtils.trf(
                    "energy.net.dashboard.group.default.name",
                    groupNumber
                )
            );
            priorityState.text("0");
            limitState.text("0");
        }

        @Override
        protected Element<?> createContent() {
            var nameInput = EnergyNetGuiElements
                .styleInput(TextInputFactory.string(nameState, 500, 40))
                .placeholder(
                    EnergyNetGuiUtils.tr("energy.net.dashboard.group.name")
                );
            var priorityInput = EnergyNetGuiElements.styleInput(
                TextInputFactory.integer(priorityState, 246, 40)
            );
            // The cast is needed so that tooltip can be attached to the result of styleInput. The
            // tooltip explains that the limit is shared across the group.
            var limitInput = (TextInputElement) EnergyNetGuiElements
                .styleInput(TextInputFactory.decimal(limitState, 246, 40))
                .tooltip(
                    TooltipFactory.tooltip(
                        TextFactory.wrapped(
                            EnergyNetGuiUtils.tr(
                                "energy.net.dashboard.group.limit.shared"
                            ),
                            TextFactory.pixel(),
                            14,
                            360
                        )
                    )
                );
            return ((WindowElement) WindowFactory.window()
                .padding(15))
                .content(
                    ElementListFactory.vertical(PositionType.START, 14)
                        .add(
                            TextFactory.text(
                                EnergyNetGuiUtils.tr(
                                    "energy.net.dashboard.group.new"
                                ),
                                TextFactory.upheavalPro(),
                                36
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_PRIMARY
                                )
                            ),
                            TextFactory.text(
                                EnergyNetGuiUtils.trf(
                                    "energy.net.dashboard.group.create.members",
                                    members.size()
                                ),
                                TextFactory.pixel(),
                                13
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_MUTED
                                )
                            ),
                            nameInput,
                            iconPicker.apply(
                                () -> icon,
                                stack -> icon =
                                    EnergyNetGuiUtils.copyIcon(stack)
                            ),
                            ElementListFactory.horizontal(
                                PositionType.CENTER,
                                8
                            ).add(
                                EnergyNetGuiElements.labeledInput(
                                    "energy.net.dashboard.group.priority",
                                    priorityInput,
                                    246
                                ),
                                EnergyNetGuiElements.labeledInput(
                                    "energy.net.dashboard.group.limit",
                                    limitInput,
                                    246
                                )
                            ),
                            EnergyNetGuiElements.actionButton(
                                () ->
                                    enabled
                                        ? EnergyNetGuiUtils.tr(
                                              "energy.net.dashboard.group.enabled"
                                          )
                                        : EnergyNetGuiUtils.tr(
                                              "energy.net.dashboard.group.disabled"
                                          ),
                                500,
                                38,
                                () -> enabled = !enabled,
                                () -> true,
                                () ->
                                    enabled
                                        ? EnergyNetPalette.color(
                                              EnergyNetPalette.Role.SUCCESS
                                          )
                                        : EnergyNetPalette.color(
                                              EnergyNetPalette.Role.WARNING
                                          )
                            ),
                            EnergyNetGuiElements.separator(500),
                            ElementListFactory.horizontal(
                                PositionType.CENTER,
                                8
                            ).add(
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.group.create.confirm"
                                        ),
                                    246,
                                    42,
                                    this::createGroup,
                                    this::canCreate,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.SUCCESS
                                        )
                                ),
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.unsaved.back"
                                        ),
                                    246,
                                    42,
                                    () -> close(),
                                    () -> true,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.CONTROL
                                        )
                                )
                            )
                        ),
                    Positioning.start(),
                    Positioning.start()
                );
        }

        /**
         * Creation needs at least one member, a trimmed name of 1 to 32 characters, a parseable
         * integer priority and a non-negative decimal limit. The defaults "0" and "0" pass.
         */
        private boolean canCreate() {
            var name = nameState.text()
                .trim();
            var priority = priorityState.integerValue();
            var limit = limitState.decimalValue();
            return !members.isEmpty() &&
                !name.isEmpty() &&
                name.length() <= 32 &&
                priority != null &&
                limit != null &&
                limit.signum() >= 0;
        }

        /**
         * The check is repeated because the button's enabled state may lag behind the input.
         */
        private void createGroup() {
            if (!canCreate()) {
                return;
            }
            // The name is trimmed again so the stored name matches the one canCreate checked. The
            // limit is narrowed from decimal to double here.
            createHandler.accept(
                new GroupCreationDraft(
                    nameState.text()
                        .trim(),
                    new ArrayList<>(members),
                    enabled,
                    priorityState.integerValue(),
                    limitState.decimalValue()
                        .doubleValue(),
                    EnergyNetGuiUtils.copyIcon(icon)
                )
            );
            close();
        }
    }

    /**
     * This is a confirmation modal that passes the group id to deleteHandler only when Delete is
     * pressed. Back just closes it.
     */
    private static final class DeleteGroupModal extends AbstractModal {
        private final int groupId;
        private final IntConsumer deleteHandler;

        DeleteGroupModal(int groupId, IntConsumer deleteHandler) {
            this.groupId = groupId;
            this.deleteHandler = deleteHandler;
        }

        @Override
        protected Element<?> createContent() {
            return ((WindowElement) WindowFactory.window()
                .padding(20))
                .content(
                    ElementListFactory.vertical(PositionType.CENTER, 18)
                        .add(
                            TextFactory.text(
                                EnergyNetGuiUtils.tr(
                                    "energy.net.dashboard.group.delete.title"
                                ),
                                TextFactory.upheavalPro(),
                                36
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_PRIMARY
                                )
                            ),
                            TextFactory.wrapped(
                                EnergyNetGuiUtils.tr(
                                    "energy.net.dashboard.group.delete.text"
                                ),
                                TextFactory.pixel(),
                                14,
                                430,
                                Positioning.center(),
                                4
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_MUTED
                                )
                            ),
                            ElementListFactory.horizontal(
                                PositionType.CENTER,
                                10
                            ).add(
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.group.delete"
                                        ),
                                    180,
                                    42,
                                    this::delete,
                                    () -> true,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.DANGER
                                        )
                                ),
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.unsaved.back"
                                        ),
                                    140,
                                    42,
                                    () -> close(),
                                    () -> true,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.CONTROL
                                        )
                                )
                            )
                        ),
                    Positioning.center()
                );
        }

        /**
         * The modal closes before the handler runs, so the handler sees the modal already
         * dismissed.
         */
        private void delete() {
            close();
            deleteHandler.accept(groupId);
        }
    }

    /**
     * This is an immutable snapshot of the create form as it was validated when Create was
     * pressed.
     */
    @Value
    private static final class GroupCreationDraft {
        private final String name;
        private final List<EnergyConsumerKey> members;
        private final boolean enabled;
        private final int priority;
        private final double limit;
        private final ItemStack icon;
    }

    /**
     * These are per-row sums over online members. priority and limit are null when the online
     * members disagree, or when none are online.
     */
    @Value
    private static class RowTotals {
        int onlineCount;
        int enabledCount;
        double taken;
        double stored;
        double capacity;
        boolean knownEnergy;
        Integer priority;
        Double limit;

        /**
         * Only online members count toward every total; offline members are skipped entirely, so
         * an all-offline list yields zero counts, zero sums, known false and null priority and
         * limit.
         */
        static RowTotals of(List<MemberView> members) {
            int online = 0;
            int enabled = 0;
            double taken = 0;
            double stored = 0;
            double capacity = 0;
            boolean known = false;
            Integer priority = null;
            Double limit = null;
            for (MemberView member : members) {
                if (!member.isOnline()) {
                    continue;
                }
                var record = member.getRecord();
                // The first online member seeds the shared priority and limit that later members
                // are compared against.
                if (online == 0) {
                    priority = record.getPriority();
                    limit = record.getLimit();
                } else {
                    // Once two online members disagree, the value becomes null and stays null for
                    // the rest of the loop, which the editor shows as a mixed value. For example,
                    // priorities 5, 5, 3 give null, while 5, 5, 5 give 5.
                    if (priority != null &&
                        priority != record.getPriority()
                    ) {
                        priority = null;
                    }
                    // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0,
                    // unlike the == operator.
                    if (limit != null &&
                        Double.compare(limit, record.getLimit()) != 0
                    ) {
                        limit = null;
                    }
                }
                // online is incremented after the seeding check, so the seeding branch runs only
                // for the first online member.
                online++;
                if (record.isEnabled()) {
                    enabled++;
                }
                taken += record.getTaken();
                // A negative stored or maximum energy is read as unknown, so that member is left
                // out of both stored and capacity. The stored and capacity sums therefore always
                // cover the same members. known is true only if at least one member reported both
                // values.
                if (record.getHasEnergy() >= 0 &&
                    record.getMaxEnergy() >= 0
                ) {
                    stored += record.getHasEnergy();
                    capacity += record.getMaxEnergy();
                    known = true;
                }
            }
            return new RowTotals(
                online,
                enabled,
                taken,
                stored,
                capacity,
                known,
                priority,
                limit
            );
        }
    }

    /**
     * This modal edits a single column, PRIORITY or LIMIT, for all targets at once. The initial
     * value comes from the shared value computed for the row.
     */
    private static final class MetricEditModal extends AbstractModal {
        private final EnergyNetTableSettings.Column column;
        private final SettingTargets targets;
        private final TextInputState valueState = TextInputState.of();
        private final BiConsumer<Integer, Double> saveHandler;

        MetricEditModal(
            EnergyNetTableSettings.Column column,
            SettingTargets targets,
            Integer priority,
            Double limit,
            BiConsumer<Integer, Double> saveHandler
        ) {
            this.column = column;
            this.targets = targets;
            this.saveHandler = saveHandler;
            // A null priority or limit means the selected targets disagree. The field is then left
            // empty so the "mixed" placeholder shows, and Save stays disabled until a value is
            // typed.
            if (column ==
                EnergyNetTableSettings.Column.PRIORITY
            ) {
                valueState.text(
                    priority == null ? ""
                        : String.valueOf(priority)
                );
            } else {
                valueState.text(
                    limit == null
                        ? ""
                        : EnergyNetGuiUtils.cleanDouble(limit)
                );
            }
        }

        @Override
        protected Element<?> createContent() {
            // The label key is used for both the title and the field label, so the two always name
            // the same column.
            var labelKey =
                column ==
                    EnergyNetTableSettings.Column.PRIORITY
                    ? "energy.net.dashboard.editor.priority"
                    : "energy.net.dashboard.editor.limit";
            Element<?> valueInput =
                column ==
                    EnergyNetTableSettings.Column.PRIORITY
                    ? EnergyNetGuiElements.styleInput(
                          TextInputFactory.integer(valueState, 460, 40)
                      )
                          .placeholder(
                              EnergyNetGuiUtils.tr(
                                  "energy.net.dashboard.mixed"
                              )
                          )
                    : EnergyNetGuiElements.styleInput(
                          TextInputFactory.decimal(valueState, 460, 40)
                      )
                          .placeholder(
                              EnergyNetGuiUtils.tr(
                                  "energy.net.dashboard.mixed"
                              )
                          );
            // The limit column gets an extra hint in front of the common edit hint. Priority shows
            // only the common hint.
            valueInput.tooltip(
                TooltipFactory.tooltip(
                    TextFactory.wrapped(
                        column ==
                            EnergyNetTableSettings.Column.LIMIT
                            ? EnergyNetGuiUtils.tr(
                                  "energy.net.dashboard.editor.limit.hint"
                              ) +
                              " " +
                              EnergyNetGuiUtils.tr(
                                  "energy.net.dashboard.metric.edit.hint"
                              )
                            : EnergyNetGuiUtils.tr(
                                  "energy.net.dashboard.metric.edit.hint"
                              ),
                        TextFactory.pixel(),
                        14,
                        360
                    )
                )
            );
            return ((WindowElement) WindowFactory.window()
                .padding(15))
                .content(
                    ElementListFactory.vertical(PositionType.START, 14)
                        .add(
                            TextFactory.text(
                                EnergyNetGuiUtils.trf(
                                    "energy.net.dashboard.metric.edit.title",
                                    EnergyNetGuiUtils.tr(labelKey)
                                ),
                                TextFactory.upheavalPro(),
                                36
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_PRIMARY
                                )
                            ),
                            TextFactory.text(
                                EnergyNetGuiUtils.trf(
                                    "energy.net.dashboard.metric.edit.summary",
                                    targets.getMechanismCount(),
                                    targets.getGroupIds()
                                        .size()
                                    ),
                                TextFactory.pixel(),
                                13
                            ).color(
                                EnergyNetPalette.color(
                                    EnergyNetPalette.Role.TEXT_MUTED
                                )
                            ),
                            EnergyNetGuiElements.labeledInput(
                                labelKey,
                                valueInput,
                                460
                            ),
                            ElementListFactory.horizontal(
                                PositionType.CENTER,
                                8
                            ).add(
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.save"
                                        ),
                                    226,
                                    42,
                                    this::save,
                                    this::canSave,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.SUCCESS
                                        )
                                ),
                                EnergyNetGuiElements.actionButton(
                                    () ->
                                        EnergyNetGuiUtils.tr(
                                            "energy.net.dashboard.unsaved.back"
                                        ),
                                    226,
                                    42,
                                    () -> close(),
                                    () -> true,
                                    () ->
                                        EnergyNetPalette.color(
                                            EnergyNetPalette.Role.CONTROL
                                        )
                                )
                            )
                        ),
                    Positioning.start(),
                    Positioning.start()
                );
        }

        /**
         * Priority needs only a parseable integer. The limit must parse and must not be negative,
         * and zero is allowed.
         */
        private boolean canSave() {
            if (column ==
                EnergyNetTableSettings.Column.PRIORITY
            ) {
                return valueState.integerValue() != null;
            }
            var limit = valueState.decimalValue();
            return limit != null &&
                limit.signum() >= 0;
        }

        /**
         * canSave is checked again here, so a stale button state cannot pass an unparsed or
         * negative value to the handler.
         */
        private void save() {
            if (!canSave()) {
                return;
            }
            // Only the edited column carries a real value; the other argument is always 0. The
            // save handler must use the column to know which of the two values applies.
            var priority =
                column ==
                    EnergyNetTableSettings.Column.PRIORITY
                    ? valueState.integerValue()
                    : 0;
            var limit =
                column ==
                    EnergyNetTableSettings.Column.LIMIT
                    ? valueState.decimalValue()
                        .doubleValue()
                    : 0D;
            saveHandler.accept(priority, limit);
            close();
        }
    }
}
