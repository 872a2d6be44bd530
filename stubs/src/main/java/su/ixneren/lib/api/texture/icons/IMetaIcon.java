// Stand-in for the maker's lib IMetaIcon: an icon of the lib's icon atlas.
package su.ixneren.lib.api.texture.icons;

public interface IMetaIcon {
    void render(float x, float y, float width, float height);
}
