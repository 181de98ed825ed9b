// Stand-in for the usage counter factory.
package pdf.log;

public final class CounterFactory {
  public static final CounterFactory INSTANCE = new CounterFactory();
  public final Counter counter = new Counter();
}
