// Stand-in for a usage counter (counts nothing).
package pdf.log;

public final class Counter {
  public void read() {}
}
