// Stand-in for the transport runtime's scheduler flags.
package scheduling;

public enum SchedulingFlag {
  DEVICE_IDLE
}
