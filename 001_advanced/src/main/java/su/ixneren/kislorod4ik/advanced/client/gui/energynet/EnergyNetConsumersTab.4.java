package su.ixneren.kislorod4ik.advanced.client.gui.energynet;
import java.util.ArrayList;
import java.util.Collection;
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
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import su.ixneren.kislorod4ik.advanced.client.utils.EnergyNetClientUtils;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerKey;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyConsumerSettingsPatch;
import su.ixneren.kislorod4ik.advanced.common.energynet.EnergyNetworkStatistics;
import su.ixneren.kislorod4ik.advanced.common.energynet.StatisticsRecordTile;
import su.ixneren.kislorod4ik.advanced.common.packets.C2SApplyEnergyConsumerSettings;
import su.ixneren.metaui.animation.scroll.ScrollState;
import su.ixneren.metaui.element.input.TextInputState;
import su.ixneren.metaui.factory.NotifyFactory;
import su.ixneren.metaui.scale.ScaleManager;

final class EnergyNetConsumersTab {
    private static CopiedSettings clipboard;
    private final TextInputState searchState = TextInputState.of();
    private final ScrollState tableScroll = ScrollState.create();
    private final Set<EnergyConsumerKey> checkedConsumers = new LinkedHashSet<>();
    private EnergyConsumerKey selectionAnchor;
    private final Set<Integer> expandedGroups = new HashSet<>();
    private final Map<EnergyConsumerKey, StatisticsRecordTile> consumersByKey = new HashMap<>();
    private final Map<EnergyConsumerKey, Integer> storedGroupByConsumer = new HashMap<>();
    private final Map<Integer, GroupView> groupsById = new HashMap<>();
    private final List<DisplayRow> visibleRows = new ArrayList<>();
    private final List<DisplayRow> renderedRows = new ArrayList<>();
    private final Set<EnergyConsumerKey> visibleConsumerKeys = new LinkedHashSet<>();
    private final Map<EnergyConsumerKey, Integer> frozenMemberRanks = new HashMap<>();
    private final EnergyNetTableSettings tableSettings = EnergyNetTableSettings.INSTANCE;
    private String activeRowKey;
    private DisplayRow hoveredRow;
    private EnergyNetworkStatistics snapshot;
    private ViewMode viewMode = EnergyNetConsumersTab.rememberedViewMode;
    private UnitFilter unitFilter = EnergyNetConsumersTab.rememberedUnitFilter;
    private int selectedGroupId = Integer.MIN_VALUE;
    private boolean shiftHeld;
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
        // compared by hash only, so two different expansion sets with equal hashes would keep the
        // old rows.
        if (rowsSnapshot == snapshot
            && rowsViewMode == viewMode
            && rowsUnitFilter == unitFilter
            && Objects.equals(rowsQuery, query)
            && rowsSortColumn == sortColumn
            && rowsSortDirection == sortDirection
            && rowsExpandedHash == expandedHash
            && rowsFrozen == shiftHeld) return;

        rowsSnapshot = snapshot;
        rowsViewMode = viewMode;
        rowsUnitFilter = unitFilter;
        rowsQuery = query;
        rowsSortColumn = sortColumn;
        rowsSortDirection = sortDirection;
        rowsExpandedHash = expandedHash;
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
}
