// Stand-in for the Open Measurement SDK's registry of active ad sessions.
package session;

import ads.AdSession;

import java.util.ArrayList;

public final class SessionRegistry {
  public static final SessionRegistry INSTANCE = new SessionRegistry();
  public final ArrayList<AdSession> sessions = new ArrayList<>();
}
