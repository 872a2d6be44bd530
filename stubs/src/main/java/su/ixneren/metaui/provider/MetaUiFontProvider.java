// Stand-in for MetaUI's MetaUiFontProvider: font metrics service; its revision changes when metrics change.
package su.ixneren.metaui.provider;

public class MetaUiFontProvider {
    private long revision;

    public long metricsRevision() {
        return revision;
    }
}
