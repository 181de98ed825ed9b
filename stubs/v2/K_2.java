// Stand-in for an entry of the int-to-int hash table.
package v2;

public final class K_2 {}
