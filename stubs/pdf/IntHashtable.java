// Stand-in for the int-to-int hash table.
package pdf;

public final class IntHashtable {
  public IntHashtableEntry[] table = new IntHashtableEntry[0];
  public int count;
}
