// Stand-in for the two-argument function type.
package h4;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {}
