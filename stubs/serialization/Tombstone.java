// Stand-in for the JSON path tombstone: marks a token that prints nothing.
package serialization;

public final class Tombstone {
  public static final Tombstone INSTANCE = new Tombstone();
}
