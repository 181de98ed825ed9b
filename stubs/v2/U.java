// Stand-in for a reference read from the file: it resolves through its reader.
package v2;

public final class U extends E0_2 {
  final X0_2 reader;

  U(X0_2 reader, int number, int generation) {
    super(number, generation);
    this.reader = reader;
  }

  @Override
  L0_2 g() {
    return reader.h(l);
  }
}
