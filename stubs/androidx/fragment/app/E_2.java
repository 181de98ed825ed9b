// Stand-in for the fragment library's loader manager owner.
package androidx.fragment.app;

public class E_2 {}
