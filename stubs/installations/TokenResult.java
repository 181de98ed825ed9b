// Stand-in for the installation token result: token, expiry timestamp and response code.
package installations;

public record TokenResult(String token, long tokenExpirationTimestamp, int responseCode) {}
