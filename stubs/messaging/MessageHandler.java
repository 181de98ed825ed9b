// Stand-in for the Flutter binary message handler.
package messaging;

import java.nio.ByteBuffer;

import replies.Reply;

public interface MessageHandler {
  void onMessage(ByteBuffer message, Reply reply);
}
