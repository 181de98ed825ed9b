// Stand-in for the installation token result: token, expiry timestamp and response code.
package X1;

public record b_2(String token, long tokenExpirationTimestamp, int responseCode) {}
