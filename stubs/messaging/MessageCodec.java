// Stand-in for the Flutter standard message codec: decodes one value from the buffer.
package messaging;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MessageCodec {
  public static Object read(ByteBuffer buffer) {
    buffer.order(ByteOrder.nativeOrder());
    int type = buffer.get();
    switch (type) {
      case 0:
        return null;
      case 1:
        return Boolean.TRUE;
      case 2:
        return Boolean.FALSE;
      case 3:
        return buffer.getInt();
      case 4:
        return buffer.getLong();
      case 6:
        buffer.position((buffer.position() + 7) & ~7);
        return buffer.getDouble();
      case 7:
        byte[] bytes = new byte[readSize(buffer)];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
      case 12:
        int count = readSize(buffer);
        List<Object> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
          list.add(read(buffer));
        }
        return list;
      case 13:
        int entries = readSize(buffer);
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < entries; i++) {
          map.put(read(buffer), read(buffer));
        }
        return map;
      default:
        throw new IllegalArgumentException("Message corrupted");
    }
  }

  private static int readSize(ByteBuffer buffer) {
    int size = buffer.get() & 0xff;
    return size < 254 ? size : size == 254 ? buffer.getChar() : buffer.getInt();
  }
}
