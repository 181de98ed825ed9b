// Stand-in for a logger (logs nothing).
package f2;

public final class a_2 {}
