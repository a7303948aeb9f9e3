/*
 * A RuntimeException whose message names the int case that had no branch.
 */
package exceptions;

/** Thrown where a choice over an enum meets a value it has no branch for. */
public final class IllegalBranchException extends RuntimeException {
    public IllegalBranchException(int branch) {
        // For example, case 5 gives "No branch for case 5".
        super("No branch for case " + branch);
    }
}
