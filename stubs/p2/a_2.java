// Stand-in for the accessible element id.
package p2;

public final class a_2 {}
