// Stand-in for MineTweaker's IFormattedText: a formatted tooltip line.
package minetweaker.api.formatting;

public interface IFormattedText {
    String getText();
}
