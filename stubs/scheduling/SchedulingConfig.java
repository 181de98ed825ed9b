// Stand-in for the transport runtime's scheduler configuration: a clock and the settings by priority.
package scheduling;

import clock.TimeSource;

import java.util.Map;

public final class SchedulingConfig {
  public final TimeSource clock;
  public final Map values;

  public SchedulingConfig(TimeSource clock, Map values) {
    this.clock = clock;
    this.values = values;
  }
}
