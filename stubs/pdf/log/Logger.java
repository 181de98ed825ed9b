// Stand-in for a logger (logs nothing).
package pdf.log;

public final class Logger {}
