// Stand-in for the writer's object body: numbers objects, writes them and records their offsets.
package v2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class i1_2 {
  final b1_2 writer;
  final Map<Integer, Integer> offsets = new HashMap<>();
  int next;

  public i1_2(b1_2 writer) {
    this.writer = writer;
    next = writer.d0 == null ? 1 : writer.d0.d.size();
  }

  public static final class Obj {
    final E0_2 ref;

    Obj(E0_2 ref) {
      this.ref = ref;
    }

    public E0_2 a() {
      return ref;
    }
  }

  public Obj a(L0_2 o) {
    return b(o, d(), 0, true);
  }

  public Obj b(L0_2 o, int number, int generation, boolean inObjectStream) {
    try {
      offsets.put(number, writer.j.size());
      L0_2.text(writer.j, number + " 0 obj\n");
      o.out(writer.j);
      L0_2.text(writer.j, "\nendobj\n");
    } catch (IOException e) {
      throw new p2.h(e);
    }
    E0_2 ref = new E0_2(number, 0);
    ref.target = o;
    return new Obj(ref);
  }

  public int d() {
    return next++;
  }

  public E0_2 e() {
    return new E0_2(d(), 0);
  }
}
