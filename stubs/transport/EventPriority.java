// Stand-in for the transport runtime's event priorities.
package transport;

public enum EventPriority {
  DEFAULT,
  HIGHEST,
  VERY_LOW
}
