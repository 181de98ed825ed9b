// Stand-in for the viewer preferences.
package C2;

public final class c_2 {}
