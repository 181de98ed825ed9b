// Stand-in for the document information dictionary.
package v2;

public final class p0_2 extends m0_2 {}
