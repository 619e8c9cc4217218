/*
 * Compares a status to one flag by plain equality, not by bit mask.
 */
package util;

public final class FlagChecks {
    public static boolean matches(int status, int flag) {
        return status == flag;
    }
}
