// Stand-in for Gendustry's NEI ExtractorHandler: only its class name is used, as an NEI recipe id.
package team.luxinfine.javagendustry.compat.nei;

public class ExtractorHandler {
}
