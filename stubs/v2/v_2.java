// Stand-in for the writer's spot-colour record.
package v2;

public final class v_2 {}
