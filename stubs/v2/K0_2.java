// Stand-in for the optional-content (layers) properties dictionary.
package v2;

public final class K0_2 extends m0_2 {}
