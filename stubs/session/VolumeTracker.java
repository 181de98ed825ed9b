// Stand-in for the Open Measurement SDK's device volume listener.
package session;

public final class VolumeTracker {
  public float deviceVolume;
  public SessionRegistry registry;
}
