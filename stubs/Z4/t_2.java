// Stand-in for the ASN.1 SET (the attributes of a private key info).
package Z4;

import org.bouncycastle.asn1.DERSet;

public class t_2 extends DERSet {}
