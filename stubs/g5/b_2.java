// Stand-in for the message digest, used as a byte sink.
package g5;

public interface b_2 {
  void b(byte in);
}
