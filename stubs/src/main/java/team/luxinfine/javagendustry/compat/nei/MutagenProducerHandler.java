// Stand-in for Gendustry's NEI MutagenProducerHandler: only its class name is used, as an NEI recipe id.
package team.luxinfine.javagendustry.compat.nei;

public class MutagenProducerHandler {
}
