// Stand-in for an entry of the int-to-int hash table.
package pdf;

public final class IntHashtableEntry {}
