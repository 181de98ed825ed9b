// Stand-in for the writer's spot-colour record.
package pdf;

public final class ColorDetails {}
