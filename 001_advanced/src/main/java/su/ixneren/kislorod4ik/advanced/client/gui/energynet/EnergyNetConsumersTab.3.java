package su.ixneren.kislorod4ik.advanced.client.gui.energynet;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.item.ItemStack;
import su.ixneren.kislorod4ik.advanced.common.energynet.AbstractStatisticsRecord;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerGroup;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyNetworkStatistics;
import su.ixneren.kislorod4ik.advanced.common.energynet.StatisticsRecordTile;
import su.ixneren.metaui.animation.scroll.ScrollState;
import su.ixneren.metaui.element.ElementList;
import su.ixneren.metaui.element.TextInputElement;
import su.ixneren.metaui.element.api.Element;
import su.ixneren.metaui.element.input.TextInputState;
import su.ixneren.metaui.factory.ElementListFactory;
import su.ixneren.metaui.factory.FixedSizeFactory;
import su.ixneren.metaui.factory.TextFactory;
import su.ixneren.metaui.factory.TextInputFactory;
import su.ixneren.metaui.factory.TooltipFactory;
import su.ixneren.metaui.gui.AbstractModal;
import su.ixneren.metaui.misc.PositionType;
import su.ixneren.metaui.misc.Positioning;

final class EnergyNetConsumersTab {

    private enum UnitFilter {

        ALL("energy.net.dashboard.filter.all"),
        EU("EU"),
        RF("RF");

        private final String key;

        UnitFilter(String key) {
            this.key = key;
        }

        UnitFilter next() {
            // Cycling wraps from the last constant back to the first, so adding constants changes
            // the cycle order.
            return values()[(ordinal() + 1) % values().length];
        }

        @Override
        public String toString() {
            // Only ALL is a translation key; EU and RF are shown literally.
            return this == ALL ? EnergyNetGuiUtils.tr(key) : key;
        }
    }

    private enum ViewMode {
        MECHANISMS("energy.net.dashboard.view.mechanisms"),
        GROUPS("energy.net.dashboard.view.groups"),
        TYPES("energy.net.dashboard.view.types");

        private final String key;

        ViewMode(String key) {
            this.key = key;
        }

        ViewMode next() {
            return values()[(ordinal() + 1) % values().length];
        }

        @Override
        public String toString() {
            return EnergyNetGuiUtils.tr(key);
        }
    }

    private final Consumer<AbstractModal> modalSink;
    private final TextInputState groupNameState = TextInputState.of();
    private final TextInputState groupPriorityState = TextInputState.of();
    private final TextInputState groupLimitState = TextInputState.of();
    private final ScrollState editorScroll = ScrollState.create();
    private final Set<EnergyConsumerKey> checkedConsumers = new LinkedHashSet<>();
    private final Set<Integer> expandedGroups = new HashSet<>();
    private final Set<EnergyConsumerKey> groupDraftMembers = new LinkedHashSet<>();
    private final Map<EnergyConsumerKey, StatisticsRecordTile> consumersByKey = new HashMap<>();
    private final Map<EnergyConsumerKey, Integer> storedGroupByConsumer = new HashMap<>();
    private final Map<Integer, GroupView> groupsById = new HashMap<>();
    private final List<StatisticsRecordTile> consumers = new ArrayList<>();
    private final List<GroupView> groups = new ArrayList<>();
    private final List<DisplayRow> visibleRows = new ArrayList<>();
    private final Map<Long, String> mechanismNames = new HashMap<>();
    private final Map<String, Integer> frozenTypeRanks = new HashMap<>();
    private final Map<Integer, Integer> frozenGroupRanks = new HashMap<>();
    private final Map<EnergyConsumerKey, Integer> frozenMemberRanks = new HashMap<>();
    private EnergyNetworkStatistics snapshot;
    private ViewMode viewMode = rememberedViewMode;
    /**
     * Integer.MIN_VALUE means nothing is selected; it never matches a real group id or the
     * ungrouped id -1.
     */
    private int selectedGroupId = Integer.MIN_VALUE;
    private String groupDataSignature = "";
    private boolean groupEnabledDraft = true;
    private ItemStack groupIconDraft;
    private boolean groupDirty;
    private String consumerDataSignature = "";
    private Element<?> groupIconDropTarget;
    private Consumer<ItemStack> groupIconDropHandler;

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

}
