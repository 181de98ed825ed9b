// Stand-in for the lifecycle library's empty view model creation extras.
package extras;

public final class EmptyExtras {
  public static final EmptyExtras INSTANCE = new EmptyExtras();
}
