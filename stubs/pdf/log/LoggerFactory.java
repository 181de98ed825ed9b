// Stand-in for the logger factory.
package pdf.log;


public final class LoggerFactory {
  public static Logger getLogger() {
    return new Logger();
  }
}
