// Stand-in for the AcroForm builder.
package v2;

public final class Z_2 {}
