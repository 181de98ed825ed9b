// Stand-in for the ASN.1 tagged object.
package Z4;

public interface u_2 extends d_2 {}
