/*
 * Stores the client's settings for the energy net dashboard in one shared instance: which table
 * columns are visible, the sort column and direction, which visualizer layers are on, which chunk
 * display mode is active, and custom EU and RF HUD text templates. Column visibility and sorting
 * depend on each other: hiding the column being sorted sends sorting back to NAME ascending. HUD
 * templates are normalized before they are stored. A template equal to the default is stored as
 * null, so reads fall back to the built-in default.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.energynet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import lombok.Getter;

/**
 * Client-side visual preferences for the energy net dashboard: visible
 * columns, sorting, visualizer layers and HUD templates.
 */
public final class EnergyNetTableSettings {
    /**
     * The constructor is private, so every caller shares this one mutable instance.
     */
    public static final EnergyNetTableSettings INSTANCE = new EnergyNetTableSettings();
    public static final int MAX_HUD_TEMPLATE_LENGTH = 2048;
    public static final int MAX_HUD_TEMPLATE_LINES = 12;
    /**
     * The EU and RF defaults differ only in the first-line label. Both use '&' colour codes and
     * $-prefixed placeholders across two lines.
     */
    public static final String DEFAULT_EU_HUD_TEMPLATE = "&bEU: &f$energy &7/ &f$maxEnergy\n&7Вход: &a$input &7| Расход: &c$output &7| &f$percent";
    public static final String DEFAULT_RF_HUD_TEMPLATE = "&6RF: &f$energy &7/ &f$maxEnergy\n&7Вход: &a$input &7| Расход: &c$output &7| &f$percent";

    public enum Column {
        NAME("energy.net.dashboard.column.name", false, false),
        STATUS("energy.net.dashboard.column.status", false, false),
        UNIT("energy.net.dashboard.column.unit", false, false),
        CONSUMPTION("energy.net.dashboard.column.consumption", true, true),
        ENERGY("energy.net.dashboard.column.energy", true, true),
        PRIORITY("energy.net.dashboard.column.priority", true, true),
        LIMIT("energy.net.dashboard.column.limit", true, true),
        MEMBERS("energy.net.dashboard.column.members", true, true),
        COORDINATES("energy.net.dashboard.column.coordinates", false, false);

        /**
         * This array fixes the order in which getVisibleColumns reports columns. NAME is left out
         * because it cannot be hidden.
         */
        public static final Column[] OPTIONAL = { STATUS, UNIT, CONSUMPTION,
                ENERGY, PRIORITY, LIMIT, MEMBERS, COORDINATES };

        @Getter private final String key;
        @Getter private final boolean numeric;
        /**
         * Sets the direction of the first cycleSort click on this column. Numeric columns start
         * descending and text columns start ascending.
         */
        @Getter private final boolean defaultDescending;

        Column(String key, boolean numeric, boolean defaultDescending) {
            this.key = key;
            this.numeric = numeric;
            this.defaultDescending = defaultDescending;
        }

        public boolean numeric() {
            return numeric;
        }
    }

    public enum SortDirection {
        ASCENDING, DESCENDING;

        public SortDirection opposite() {
            return this == ASCENDING ? DESCENDING : ASCENDING;
        }
    }

    public enum ChunkDisplayMode {
        SURFACE("energy.net.dashboard.visualizer.chunks.mode.surface"),
        BORDERS("energy.net.dashboard.visualizer.chunks.mode.borders");

        @Getter private final String key;

        ChunkDisplayMode(String key) {
            this.key = key;
        }
    }

    // Name is always visible and is the default sort key; the remaining
    // columns are opt-in.
    private final Set<Column> visibleColumns = EnumSet.of(
            Column.STATUS, Column.CONSUMPTION, Column.PRIORITY, Column.MEMBERS
    );
    @Getter private Column sortColumn = Column.NAME;
    @Getter private SortDirection sortDirection =
            SortDirection.ASCENDING;
    /**
     * Increments on every real toggleColumn call, so comparing a stored value shows whether the
     * column layout has changed.
     */
    @Getter private int columnsRevision;
    private boolean visualizerChunksVisible = true;
    @Getter private ChunkDisplayMode visualizerChunkMode =
            ChunkDisplayMode.SURFACE;
    private boolean visualizerConsumersVisible = true;
    private boolean visualizerNetworkNodesVisible = true;
    private String euHudTemplate;
    private String rfHudTemplate;

    private EnergyNetTableSettings() {
    }

    /**
     * Returns a new read-only list that follows OPTIONAL order rather than the order columns were
     * toggled. It never contains NAME, even though isVisible(NAME) is true.
     */
    public List<Column> getVisibleColumns() {
        final List<Column> result = new ArrayList<>();
        for (final Column column : Column.OPTIONAL) {
            if (visibleColumns.contains(column))
                result.add(column);
        }
        return Collections.unmodifiableList(result);
    }

    public boolean isVisible(Column column) {
        return column == Column.NAME || visibleColumns.contains(column);
    }

    public boolean canToggle(Column column) {
        return column != Column.NAME;
    }

    /**
     * NAME is ignored. A hidden column is shown, and a visible one is hidden. Hiding the current
     * sort column resets sorting to NAME ascending, so the sort key always stays on a visible
     * column.
     */
    public void toggleColumn(Column column) {
        if (!canToggle(column))
            return;
        // Set.remove returns false when the column was absent, so this one call both tests for the
        // column and hides it.
        if (!visibleColumns.remove(column))
            visibleColumns.add(column);
        else if (sortColumn == column) {
            sortColumn = Column.NAME;
            sortDirection = SortDirection.ASCENDING;
        }
        columnsRevision++;
    }

    /**
     * Clicks cycle through three states: the column's default direction, then the opposite
     * direction, then no sort. For example, CONSUMPTION goes DESCENDING, then ASCENDING, then
     * null/null. NAME goes ASCENDING, then DESCENDING, then null/null. A null column or a hidden
     * column is ignored.
     */
    public void cycleSort(Column column) {
        if (column == null || !isVisible(column))
            return;
        // A null sortDirection is what the third click leaves behind, so the next click starts the
        // cycle again with the default direction.
        if (sortColumn != column || sortDirection == null) {
            sortColumn = column;
            sortDirection = column.defaultDescending
                    ? SortDirection.DESCENDING
                    : SortDirection.ASCENDING;
        } else {
            final SortDirection defaultDirection = column.defaultDescending
                    ? SortDirection.DESCENDING
                    : SortDirection.ASCENDING;
            if (sortDirection == defaultDirection) {
                sortDirection = defaultDirection.opposite();
            } else {
                // Both fields become null here, which is the unsorted state. Readers of
                // getSortColumn must handle null.
                sortColumn = null;
                sortDirection = null;
            }
        }
    }

    public boolean isVisualizerChunksVisible() {
        return visualizerChunksVisible;
    }

    public boolean toggleVisualizerChunks() {
        visualizerChunksVisible = !visualizerChunksVisible;
        return visualizerChunksVisible;
    }

    public void toggleVisualizerChunkMode() {
        visualizerChunkMode = visualizerChunkMode
                        == ChunkDisplayMode.SURFACE
                ? ChunkDisplayMode.BORDERS
                : ChunkDisplayMode.SURFACE;
    }

    public boolean isVisualizerConsumersVisible() {
        return visualizerConsumersVisible;
    }

    public boolean toggleVisualizerConsumers() {
        visualizerConsumersVisible = !visualizerConsumersVisible;
        return visualizerConsumersVisible;
    }

    public boolean isVisualizerNetworkNodesVisible() {
        return visualizerNetworkNodesVisible;
    }

    public boolean toggleVisualizerNetworkNodes() {
        visualizerNetworkNodesVisible = !visualizerNetworkNodesVisible;
        return visualizerNetworkNodesVisible;
    }

    public boolean areAllVisualizerLayersVisible() {
        return visualizerChunksVisible && visualizerConsumersVisible
                && visualizerNetworkNodesVisible;
    }

    public boolean isAnyVisualizerLayerVisible() {
        return visualizerChunksVisible || visualizerConsumersVisible
                || visualizerNetworkNodesVisible;
    }

    /**
     * If every layer is visible, all are turned off. In any other case, including a mix of on and
     * off layers, all are turned on.
     */
    public void toggleAllVisualizerLayers() {
        final boolean visible = !areAllVisualizerLayersVisible();
        visualizerChunksVisible = visible;
        visualizerConsumersVisible = visible;
        visualizerNetworkNodesVisible = visible;
    }

    /**
     * Returns the stored custom template, or the default one when nothing custom is stored.
     */
    public String getHudTemplate(boolean rf) {
        final String template = getCustomHudTemplate(rf);
        return template == null ? getDefaultHudTemplate(rf) : template;
    }

    public String getCustomHudTemplate(boolean rf) {
        return rf ? rfHudTemplate : euHudTemplate;
    }

    /**
     * A template that normalizes to the default is stored as null. So getCustomHudTemplate returns
     * null both after a reset and when the user types the default text exactly.
     */
    public void setHudTemplate(boolean rf, String template) {
        final String normalized = normalizeHudTemplate(rf, template);
        final String customTemplate = getDefaultHudTemplate(rf)
                .equals(normalized) ? null : normalized;
        if (rf)
            rfHudTemplate = customTemplate;
        else
            euHudTemplate = customTemplate;
    }

    public static String getDefaultHudTemplate(boolean rf) {
        return rf ? DEFAULT_RF_HUD_TEMPLATE : DEFAULT_EU_HUD_TEMPLATE;
    }

    /**
     * Null or whitespace-only input becomes the default template. CRLF and lone CR become LF, and
     * section signs become '&'.
     */
    public static String normalizeHudTemplate(boolean rf, String template) {
        String normalized = template == null ? "" : template
                .replace("\r\n", "\n").replace('\r', '\n')
                .replace('\u00a7', '&');
        if (normalized.trim().isEmpty())
            return getDefaultHudTemplate(rf);
        // Length is cut before lines are counted, so a line cut at the 2048-character limit may be
        // partial.
        if (normalized.length() > MAX_HUD_TEMPLATE_LENGTH) {
            normalized = normalized.substring(0, MAX_HUD_TEMPLATE_LENGTH);
        }
        // The -1 limit keeps trailing empty strings, so "a\n" counts as two lines. With 15 lines,
        // only the first 12 are kept, joined with '\n'.
        final String[] lines = normalized.split("\n", -1);
        if (lines.length <= MAX_HUD_TEMPLATE_LINES)
            return normalized;
        final StringBuilder result = new StringBuilder(normalized.length());
        for (int i = 0; i < MAX_HUD_TEMPLATE_LINES; i++) {
            if (i > 0)
                result.append('\n');
            result.append(lines[i]);
        }
        return result.toString();
    }
}
