// Stand-in for the Flutter binary reply.
package replies;

public interface Reply {}
